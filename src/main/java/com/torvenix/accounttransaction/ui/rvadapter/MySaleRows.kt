/*
 * Row binding shared by the three my-sale adapters.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.bamenshenqi.accounttransaction.R

/** Title and price (the new price once edited) of one of the user's listings. */
internal fun BaseViewHolder.bindSale(item: InAuditBean?) {
    setText(R.id.tv_title, item?.title ?: "")
    // A null or empty new price falls back to price, then to an empty string. E.g. newPrice "90"
    // with price "100" shows "90", and newPrice "" shows "100".
    setText(R.id.tv_price, item?.newPrice?.takeIf { it.isNotEmpty() } ?: item?.price ?: "")
}
