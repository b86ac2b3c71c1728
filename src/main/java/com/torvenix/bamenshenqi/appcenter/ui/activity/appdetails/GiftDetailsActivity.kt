package com.torvenix.bamenshenqi.appcenter.ui.activity.appdetails

import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityGiftDetailsBinding
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity

/** The details of a gift bag (String extras appId, giftBagId; layout activity_gift_details). */
class GiftDetailsActivity : BmBaseActivity<ActivityGiftDetailsBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_gift_details
}
