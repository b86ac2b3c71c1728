/*
 * Shows the download manager screen: a title with the update count, and the updates fragment in
 * its container. The title reads 0 until updateCount is called with a real count.
 */
package com.torvenix.bamenshenqi.mvp.ui.activity.download

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torvenix.bamenshenqi.R
import com.torvenix.downframework.ui.fragments.DownlodUpdateFragment

/** The download manager: its updates page (apps with a pending update) under a title with their count. */
class DownloadManagerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download_manager)
        // Fills the title before any count arrives, so it never starts empty.
        updateCount(0)
        // Added only on a fresh start, because after recreation the fragment manager restores the
        // fragment under tag "updates" and a second add would stack a copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.download_manager_container, DownlodUpdateFragment.newInstance(intent.extras), "updates")
                .commitNow()
        }
    }

    /** Shows how many apps can be updated. */
    fun updateCount(count: Int) {
        // For example, a count of 3 shows "可更新（3）".
        findViewById<TextView>(R.id.tv_download_update_count).text = "可更新（$count）"
    }
}
