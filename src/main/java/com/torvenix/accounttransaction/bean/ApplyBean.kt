/*
 * Both fields are nullable text; BuyNowActivity hands orderNo on to payment, using an empty string
 * when it is null.
 */
package com.torvenix.accounttransaction.bean

import java.io.Serializable

/** The order placed for an account (buyGoods). */
class ApplyBean : Serializable {
    var orderNo: String? = null
    var price: String? = null
}
