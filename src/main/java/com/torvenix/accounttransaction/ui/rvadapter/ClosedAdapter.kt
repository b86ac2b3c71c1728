/*
 * Binds closed listings with the shared title-and-price helper, sets a fixed status label and
 * hides both actions.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.bamenshenqi.accounttransaction.R

/** Closed listings: no actions on the row. */
class ClosedAdapter : BaseQuickAdapter<InAuditBean, BaseViewHolder>(R.layout.item_my_sale) {
    override fun convert(holder: BaseViewHolder, item: InAuditBean) {
        holder.bindSale(item)
        holder.setText(R.id.tv_status, "已关闭")
        // Rows are recycled, so both actions are hidden again on every bind.
        holder.getView<View>(R.id.tv_cancel_transaction).visibility = View.GONE
        holder.getView<View>(R.id.tv_re_edit).visibility = View.GONE
    }
}
