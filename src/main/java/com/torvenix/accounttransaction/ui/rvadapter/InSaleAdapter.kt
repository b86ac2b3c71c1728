/*
 * Binds listings that are on sale, with the second action labelled as a price change.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.bamenshenqi.accounttransaction.R

/** Listings on sale: cancel and edit price. */
class InSaleAdapter : BaseQuickAdapter<InAuditBean?, BaseViewHolder>(R.layout.item_my_sale) {
    /**
     * Items may be null; bindSale then shows an empty title and price.
     */
    override fun convert(holder: BaseViewHolder, item: InAuditBean?) {
        holder.bindSale(item)
        holder.setText(R.id.tv_status, "出售中")
        holder.setText(R.id.tv_re_edit, "修改售价")
    }
}
