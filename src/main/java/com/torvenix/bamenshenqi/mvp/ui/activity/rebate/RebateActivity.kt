/*
 * Shows the rebate screen. It hosts the apply fragment in fl_rebate_content and opens the record
 * list from the records label. The count beside the title changes only when updateApplyCount is
 * called.
 */
package com.torvenix.bamenshenqi.mvp.ui.activity.rebate

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.welfarecenter.ui.activity.rebate.RebateApplyRecordActivity
import com.torvenix.bamenshenqi.welfarecenter.ui.fragment.rebate.RebateApplyFragment

/** Rebate applications: the applicable activities (RebateApplyFragment) under a title with their count. */
class RebateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rebate)
        // Runs only on a fresh start, because after recreation the restored fragment stays and
        // another add would overlap it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_rebate_content, RebateApplyFragment()).commit()
        }
        findViewById<TextView>(R.id.tv_rebate_records).setOnClickListener {
            startActivity(Intent(this, RebateApplyRecordActivity::class.java))
        }
    }

    /**
     * Formats count through the rebate_apply_count string resource, so a count of 5 fills that
     * resource's format argument with 5.
     */
    fun updateApplyCount(count: Int) {
        findViewById<TextView>(R.id.tv_rebate_apply_count).text = getString(R.string.rebate_apply_count, count)
    }
}
