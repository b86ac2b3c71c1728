/*
 * Loads one gift bag's details in loadData and fills three text views from the response's giftBag.
 * appId and giftBagId are read as String extras and sent as "" when missing. A failed request only
 * toasts its message and leaves the views as laid out.
 */
package com.torvenix.bamenshenqi.appcenter.ui.activity.appdetails

import androidx.lifecycle.lifecycleScope
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityGiftDetailsBinding
import com.torvenix.bamenshenqi.appcenter.repo.AppRepo
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity
import com.torvenix.bamenshenqi.basecommons.utils.PublicParamsUtils
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** The details of a gift bag (String extras appId, giftBagId; layout activity_gift_details): its name, contents and remark. */
class GiftDetailsActivity : BmBaseActivity<ActivityGiftDetailsBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_gift_details

    override fun loadData() {
        val params = PublicParamsUtils.getPublicParams(this).apply {
            put("appId", intent.getStringExtra("appId") ?: "")
            put("giftBagId", intent.getStringExtra("giftBagId") ?: "")
        }
        lifecycleScope.launch {
            // A new AppRepo per load. The flow is collected in lifecycleScope, so the result is
            // dropped if the activity is destroyed first.
            AppRepo().giftDetails(params)
                .catch { ToastUtils.show(this@GiftDetailsActivity, it.message) }
                .collect {
                    // A null giftBag sets all three texts to null, which shows as empty.
                    binding.tvGiftName.text = it.giftBag?.name
                    binding.tvGiftContent.text = it.giftBag?.content
                    binding.tvGiftRemark.text = it.giftBag?.remark
                }
        }
    }
}
