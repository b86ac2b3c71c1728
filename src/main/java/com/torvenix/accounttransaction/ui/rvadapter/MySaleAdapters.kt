package com.torvenix.accounttransaction.ui.rvadapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.bamenshenqi.accounttransaction.R

private fun BaseViewHolder.bindSale(item: InAuditBean?) {
    setText(R.id.tv_title, item?.title ?: "")
    setText(R.id.tv_price, item?.newPrice?.takeIf { it.isNotEmpty() } ?: item?.price ?: "")
}

/** Closed listings: no actions on the row. */
class ClosedAdapter : BaseQuickAdapter<InAuditBean, BaseViewHolder>(R.layout.item_my_sale) {
    override fun convert(holder: BaseViewHolder, item: InAuditBean) {
        holder.bindSale(item)
        holder.setText(R.id.tv_status, "已关闭")
        holder.getView<View>(R.id.tv_cancel_transaction).visibility = View.GONE
        holder.getView<View>(R.id.tv_re_edit).visibility = View.GONE
    }
}

/** Listings in audit: cancel and re-edit while pending; a cancelled (4) or rejected (5) one has no actions. */
class InAuditAdapter : BaseQuickAdapter<InAuditBean, BaseViewHolder>(R.layout.item_my_sale) {
    override fun convert(holder: BaseViewHolder, item: InAuditBean) {
        holder.bindSale(item)
        val done = item.auditStatus == 4 || item.auditStatus == 5
        holder.setText(R.id.tv_status, when (item.auditStatus) { 4 -> "已取消"; 5 -> "审核未通过"; else -> "审核中" })
        holder.setText(R.id.tv_re_edit, "重新编辑")
        holder.getView<View>(R.id.tv_cancel_transaction).visibility = if (done) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.tv_re_edit).visibility = if (done) View.GONE else View.VISIBLE
    }
}

/** Listings on sale: cancel and edit price. */
class InSaleAdapter : BaseQuickAdapter<InAuditBean?, BaseViewHolder>(R.layout.item_my_sale) {
    override fun convert(holder: BaseViewHolder, item: InAuditBean?) {
        holder.bindSale(item)
        holder.setText(R.id.tv_status, "出售中")
        holder.setText(R.id.tv_re_edit, "修改售价")
    }
}
