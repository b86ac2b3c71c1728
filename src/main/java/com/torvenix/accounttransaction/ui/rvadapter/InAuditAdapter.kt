/*
 * Binds one listing per row, and the audit status decides both the label and whether the actions
 * show.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.bamenshenqi.accounttransaction.R

/** Listings in audit: cancel and re-edit while pending; a cancelled (4) or rejected (5) one has no actions. */
class InAuditAdapter : BaseQuickAdapter<InAuditBean, BaseViewHolder>(R.layout.item_my_sale) {
    override fun convert(holder: BaseViewHolder, item: InAuditBean) {
        holder.bindSale(item)
        // Only 4 and 5 are final; any other value counts as still pending and keeps both actions.
        val done = item.auditStatus == 4 || item.auditStatus == 5
        holder.setText(R.id.tv_status, when (item.auditStatus) { 4 -> "已取消"; 5 -> "审核未通过"; else -> "审核中" })
        holder.setText(R.id.tv_re_edit, "重新编辑")
        // Visibility is set both ways because rows are recycled. A row last used for a final
        // listing would otherwise keep its actions hidden.
        holder.getView<View>(R.id.tv_cancel_transaction).visibility = if (done) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.tv_re_edit).visibility = if (done) View.GONE else View.VISIBLE
    }
}
