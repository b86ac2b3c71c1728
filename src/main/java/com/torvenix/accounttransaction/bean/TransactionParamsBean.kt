/*
 * Two serializable holders: the trading-home parameters with their nested switch object, and the
 * refund notice. accountRecycle is nullable, so an absent value stays distinct from 0, while
 * status starts at 0.
 */
package com.torvenix.accounttransaction.bean

import java.io.Serializable

/** The trading home's parameters; switchVo.accountRecycle == 0 turns the recovery entry off. */
class TransactionParamsBean : Serializable {
    var switchVo: SwitchVo? = null

    class SwitchVo : Serializable {
        var accountRecycle: Int? = null
    }
}

/** The refund-notice switch and its text. */
class RefundSwitchBean : Serializable {
    var status: Int = 0
    var content: String? = null
}
