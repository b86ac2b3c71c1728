/*
 * Loads one VIP gift bag's details in loadData and fills three text views straight from the
 * response. The ids are Int extras sent as 0 when missing. A failed request only toasts its
 * message.
 */
package com.torvenix.bamenshenqi.appcenter.ui.activity.appdetails

import androidx.lifecycle.lifecycleScope
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityVipGiftDetailsBinding
import com.torvenix.bamenshenqi.appcenter.repo.AppRepo
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity
import com.torvenix.bamenshenqi.basecommons.utils.PublicParamsUtils
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** The details of a paid VIP gift bag (Int extras appId, giftBagId, receive; layout activity_vip_gift_details): its name, contents and remark. */
class VipGiftDetailsActivity : BmBaseActivity<ActivityVipGiftDetailsBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_vip_gift_details

    override fun loadData() {
        val params = PublicParamsUtils.getPublicParams(this).apply {
            // Read with getIntExtra, so a String extra under the same key reads as 0.
            put("appId", intent.getIntExtra("appId", 0))
            put("giftBagId", intent.getIntExtra("giftBagId", 0))
        }
        lifecycleScope.launch {
            // A new AppRepo per load, collected in lifecycleScope, so the result is dropped if the
            // activity is destroyed first.
            AppRepo().vipGiftDetail(params)
                .catch { ToastUtils.show(this@VipGiftDetailsActivity, it.message) }
                .collect {
                    binding.tvGiftName.text = it.name
                    binding.tvGiftContent.text = it.content
                    binding.tvGiftRemark.text = it.remark
                }
        }
    }
}
