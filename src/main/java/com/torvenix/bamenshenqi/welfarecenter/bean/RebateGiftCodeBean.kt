/*
 * getRebateGiftCodeData answers with a list of these for RebateGiftCodeActivity; all four fields
 * are nullable strings.
 */
package com.torvenix.bamenshenqi.welfarecenter.bean

import java.io.Serializable

/** A gift code handed out with a recharge rebate. */
class RebateGiftCodeBean : Serializable {
    var icon: String? = null
    var actTitle: String? = null
    var cardNo: String? = null
    var orderTime: String? = null
}
