/*
 * Loads the gift code list once in onCreate. The request runs in lifecycleScope, so it is
 * cancelled if the activity is destroyed, and its result replaces the adapter's data. A failure is
 * only printed, and the list stays empty.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.activity.rebate

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.bamenshenqi.basecommons.utils.PublicParamsUtils
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.welfarecenter.http.RebateApiRepo
import com.torvenix.bamenshenqi.welfarecenter.ui.rvadapter.RebateGiftCodeAdapter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** The gift codes the rebates gave. */
class RebateGiftCodeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rebate_gift_code)
        val adapter = RebateGiftCodeAdapter()
        findViewById<RecyclerView>(R.id.rv_rebate_gift_code).apply {
            layoutManager = LinearLayoutManager(this@RebateGiftCodeActivity)
            // this.adapter is the RecyclerView's property; the bare adapter is the local above,
            // because locals win over the members of the apply receiver.
            this.adapter = adapter
        }
        lifecycleScope.launch {
            // Uses the common request parameters, built with this activity as the context.
            RebateApiRepo.instance.getRebateGiftCodeData(PublicParamsUtils.getPublicParams(this@RebateGiftCodeActivity))
                .catch { it.printStackTrace() }
                .collect { adapter.setNewInstance(it.toMutableList()) }
        }
    }
}
