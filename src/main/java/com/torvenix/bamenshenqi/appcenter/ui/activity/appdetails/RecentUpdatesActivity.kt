package com.torvenix.bamenshenqi.appcenter.ui.activity.appdetails

import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityRecentUpdatesBinding
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity

/** The version history of an app (extras versionRecords, startMode, jumpUrl); layout activity_recent_updates. */
class RecentUpdatesActivity : BmBaseActivity<ActivityRecentUpdatesBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_recent_updates
}
