package com.torvenix.bamenshenqi.appcenter.ui.activity.appdetails

import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityGameLabelBinding
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity

/** Apps of a tag (extras title, tagList); layout activity_game_label. */
class GameLabelActivity : BmBaseActivity<ActivityGameLabelBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_game_label
}
