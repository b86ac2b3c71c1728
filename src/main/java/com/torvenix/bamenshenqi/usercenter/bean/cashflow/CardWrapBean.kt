/*
 * Groups vouchers and coin cards, both as VoucherBean lists that stay null until assigned.
 */
package com.torvenix.bamenshenqi.usercenter.bean.cashflow

/** One page of the user's coupon package: vouchers (with their total) and coin cards. */
class CardWrapBean {
    var voucherTotal: Int = 0
    var vouchers: MutableList<VoucherBean>? = null
    var bmbCards: MutableList<VoucherBean>? = null
}
