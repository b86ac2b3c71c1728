/*
 * Shows the title extra and the names of the tagList extra joined by two spaces. A missing list
 * leaves the tag text null, and a tag without a name adds an empty string.
 */
package com.torvenix.bamenshenqi.appcenter.ui.activity.appdetails

import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityGameLabelBinding
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity
import com.torvenix.bamenshenqi.basecommons.bean.TagsEntity

/** Apps of a tag (extras title, tagList); layout activity_game_label: the title and the tags. */
class GameLabelActivity : BmBaseActivity<ActivityGameLabelBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_game_label

    override fun initView() {
        binding.tvTitle.text = intent.getStringExtra("title")
        // as? only checks that the extra is a List, not the type of its elements.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val tags = intent.getSerializableExtra("tagList") as? List<TagsEntity>
        binding.tvTags.text = tags?.joinToString("  ") { it.name.orEmpty() }
    }
}
