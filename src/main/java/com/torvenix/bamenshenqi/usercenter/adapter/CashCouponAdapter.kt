/*
 * Shows each voucher's name, amount and expiry in the fixed item_cash_coupon layout.
 */
package com.torvenix.bamenshenqi.usercenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.bean.cashflow.VoucherBean

/** The vouchers of the coupon package; [type] is the package state the rows show. */
class CashCouponAdapter(data: MutableList<VoucherBean>?, type: Int) :
    BaseQuickAdapter<VoucherBean, BaseViewHolder>(R.layout.item_cash_coupon, data) {

    /**
     * Each setText returns the holder, so the three calls chain; a null field shows no text.
     */
    override fun convert(holder: BaseViewHolder, item: VoucherBean) {
        holder.setText(R.id.tv_coupon_name, item.name)
            .setText(R.id.tv_coupon_amount, item.amount)
            .setText(R.id.tv_coupon_expire, item.expireTime)
    }
}
