/*
 * GameSearchActivity shows name in each row and returns id and name for the tapped game.
 */
package com.torvenix.accounttransaction.bean

import java.io.Serializable

/** A game that accounts are traded for. */
class TradeGameBean : Serializable {
    var id: Int = 0
    var name: String? = null
}
