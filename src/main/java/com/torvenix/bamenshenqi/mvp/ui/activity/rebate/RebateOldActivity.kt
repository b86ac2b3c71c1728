/*
 * Shows the older rebate screen. It starts on the apply fragment and switches in place to a record
 * list when the records label is tapped. showRecords swaps the visible container, then fills the
 * list from RebateApiRepo when the request returns. Tapping a record's apply button opens a screen
 * chosen by that record's status.
 */
package com.torvenix.bamenshenqi.mvp.ui.activity.rebate

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.bamenshenqi.basecommons.utils.PublicParamsUtils
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.welfarecenter.http.RebateApiRepo
import com.torvenix.bamenshenqi.welfarecenter.ui.activity.rebate.RebateApplySubmitActivity
import com.torvenix.bamenshenqi.welfarecenter.ui.activity.rebate.RebateGiftCodeActivity
import com.torvenix.bamenshenqi.welfarecenter.ui.fragment.rebate.RebateApplyFragment
import com.torvenix.bamenshenqi.welfarecenter.ui.rvadapter.RebateApplyRecordOldAdapter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** The older rebate screen: its apply tab (RebateApplyFragment) with the tab's count, and its records (old form). */
class RebateOldActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rebate)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_rebate_content, RebateApplyFragment()).commit()
        }
        findViewById<TextView>(R.id.tv_rebate_records).setOnClickListener { showRecords() }
    }

    fun updateTabCount(tab: Int, count: Int) {
        // Writes count into the same label and format that RebateActivity uses.
        findViewById<TextView>(R.id.tv_rebate_apply_count).text = getString(R.string.rebate_apply_count, count)
    }

    private fun showRecords() {
        // Each call builds a fresh adapter and starts a new load, so a second tap replaces the
        // list and requests again.
        val adapter = RebateApplyRecordOldAdapter()
        // Child clicks reach the listener only for views registered here, so without this line the
        // apply button does nothing.
        adapter.addChildClickViewIds(R.id.bt_apply)
        adapter.setOnItemChildClickListener { _, _, position ->
            val target = if (adapter.data[position].rebateApplication?.status == 4) RebateApplySubmitActivity::class.java
            else RebateGiftCodeActivity::class.java
            startActivity(Intent(this, target))
        }
        findViewById<RecyclerView>(R.id.rv_rebate_records_old).apply {
            layoutManager = LinearLayoutManager(this@RebateOldActivity)
            this.adapter = adapter
            isVisible = true
        }
        // Hides the apply fragment's container so the record list takes its place; the fragment
        // itself stays added.
        findViewById<android.view.View>(R.id.fl_rebate_content).isVisible = false
        // Tied to the activity's lifecycle, so the load is cancelled on destroy. A failing request
        // only prints its stack trace and leaves the list empty.
        lifecycleScope.launch {
            RebateApiRepo.instance.getRebateRecordData(PublicParamsUtils.getPublicParams(this@RebateOldActivity))
                .catch { it.printStackTrace() }
                .collect { adapter.setNewInstance(it.toMutableList()) }
        }
    }
}
