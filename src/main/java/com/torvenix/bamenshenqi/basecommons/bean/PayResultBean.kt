/*
 * status defaults to 0, so an unset result never reads as paid.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

/** The state of a payment order as the pay service answers it; status 1 means paid. */
class PayResultBean : Serializable {
    var payOrderNo: String? = null
    var status: Int = 0
    var msg: String? = null
}
