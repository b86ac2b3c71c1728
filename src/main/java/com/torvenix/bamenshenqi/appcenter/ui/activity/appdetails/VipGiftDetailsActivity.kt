package com.torvenix.bamenshenqi.appcenter.ui.activity.appdetails

import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityVipGiftDetailsBinding
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity

/** The details of a paid VIP gift bag (Int extras appId, giftBagId, receive; layout activity_vip_gift_details). */
class VipGiftDetailsActivity : BmBaseActivity<ActivityVipGiftDetailsBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_vip_gift_details
}
