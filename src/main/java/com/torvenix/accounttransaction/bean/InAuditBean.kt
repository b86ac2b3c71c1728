/*
 * goodsId and auditStatus start at 0; prices and the service-charge proportion arrive as nullable
 * text, so any arithmetic needs parsing first.
 */
package com.torvenix.accounttransaction.bean

import java.io.Serializable

/** One of the user's own listings (in audit, on sale or closed). */
class InAuditBean : Serializable {
    var goodsId: Int = 0
    var title: String? = null
    var gameName: String? = null
    var price: String? = null
    var auditStatus: Int = 0
    var newPrice: String? = null
    var serviceChargeProportion: String? = null
}
