/*
 * Renders every record in the versionRecords extra into one text view as a single spannable block,
 * oldest or newest first exactly as the list is ordered.
 */
package com.torvenix.bamenshenqi.appcenter.ui.activity.appdetails

import android.text.Html
import android.text.SpannableStringBuilder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityRecentUpdatesBinding
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity

/** The version history of an app (extras versionRecords, startMode, jumpUrl); layout activity_recent_updates. */
class RecentUpdatesActivity : BmBaseActivity<ActivityRecentUpdatesBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_recent_updates

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun initView() {
        // Unchecked cast. A missing or wrongly typed extra leaves records null and the text empty.
        val records = intent.getSerializableExtra("versionRecords") as? List<AppInfoEntity.AppVersionRecordEntity>
        // Each record as the details page shows the latest one: version and day, then its notes.
        binding.tvVersionRecords.text = SpannableStringBuilder().apply {
            records?.forEach {
                // Only the part of publishTime before the first space is kept, e.g. "A B" becomes
                // "A". A missing version or time adds nothing.
                append("版本").append(it.version.orEmpty()).append("   ").append(it.publishTime?.split(" ")?.get(0).orEmpty()).append("\n")
                // The notes are HTML, so fromHtml keeps their formatting as spans. The blank line
                // separates records.
                append(Html.fromHtml(it.content.orEmpty())).append("\n\n")
            }
        }
    }
}
