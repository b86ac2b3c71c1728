/*
 * Holds a voucher's ids and display strings; ids default to 0 and strings to null.
 */
package com.torvenix.bamenshenqi.usercenter.bean.cashflow

/** A voucher (or coin card) of the coupon package. */
class VoucherBean {
    var id: Long = 0
    var relationId: Long = 0
    var name: String? = null
    var amount: String? = null
    var expireTime: String? = null
}
