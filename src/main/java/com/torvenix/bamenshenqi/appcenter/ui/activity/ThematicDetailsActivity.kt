/*
 * Puts the title extra in the action bar and hosts a ThematicCommentFragment for the topic in
 * fl_thematic_comment. The fragment gets the detailsId extra, 0 when absent, and the same title.
 */
package com.torvenix.bamenshenqi.appcenter.ui.activity

import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.databinding.ThematicDetailsActivityBinding
import com.torvenix.bamenshenqi.appcenter.ui.fragment.ThematicCommentFragment
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity

/** A topic's details: its comments (extras "detailsId" and "title"). */
class ThematicDetailsActivity : BmBaseActivity<ThematicDetailsActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.thematic_details_activity

    override fun initView() {
        val title = intent.getStringExtra("title")
        binding?.actionBar?.apply {
            setTitle(title, "#FF000000")
            setBackBtnResource(R.drawable.back_black)
            backBtn.setOnClickListener { finish() }
        }
        // Adds the fragment only when the container is empty. After recreation the fragment
        // manager restores the old one, and adding again would stack a second copy.
        if (supportFragmentManager.findFragmentById(R.id.fl_thematic_comment) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_thematic_comment, ThematicCommentFragment.newInstance(intent.getIntExtra("detailsId", 0), title))
                .commitAllowingStateLoss()
        }
    }
}
