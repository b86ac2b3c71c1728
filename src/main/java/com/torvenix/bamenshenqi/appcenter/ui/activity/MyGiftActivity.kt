package com.torvenix.bamenshenqi.appcenter.ui.activity

import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.databinding.MyGiftActivityBinding
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity

/** The user's gifts (layout my_gift_activity); opened from the gift tab's "my gifts". */
class MyGiftActivity : BmBaseActivity<MyGiftActivityBinding>() {
    override fun getLayoutId(): Int = R.layout.my_gift_activity
}
