/*
 * Lists the accounts the user bought in a RecyclerView built in code. onCreate starts a coroutine
 * tied to the activity lifecycle. It asks the repository for purchase records with the common
 * request parameters and hands the list to a quick adapter. A failed request or a null result
 * shows an empty list instead of an error.
 */
package com.torvenix.accounttransaction.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.GoodsDetailsBean
import com.torvenix.accounttransaction.http.AccountTransactionRepo
import com.torvenix.bamenshenqi.accounttransaction.R
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** The accounts the user bought. */
class PurchaseRecordActivity : AppCompatActivity() {
    private val adapter = object : BaseQuickAdapter<GoodsDetailsBean, BaseViewHolder>(R.layout.item_my_sale) {
        override fun convert(holder: BaseViewHolder, item: GoodsDetailsBean) {
            holder.setText(R.id.tv_title, item.title ?: "")
            holder.setText(R.id.tv_price, item.price ?: "")
            // Rows reuse the my-sale item layout, so the cancel and re-edit actions are hidden for
            // bought accounts.
            holder.setGone(R.id.tv_cancel_transaction, true)
            holder.setGone(R.id.tv_re_edit, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        setContentView(list)
        lifecycleScope.launch {
            // The common parameters are copied into a new map, so this request has a map of its
            // own.
            AccountTransactionRepo.getInstance().getPurchaseRecords(LinkedHashMap<String, Any>(CommonParams.getParams()))
                .catch { adapter.setList(emptyList()) }
                .collect { adapter.setList(it ?: emptyList()) }
        }
    }

    companion object {
        /**
         * Entry point for other screens; no extras are needed.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, PurchaseRecordActivity::class.java))
        }
    }
}
