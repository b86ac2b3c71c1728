/*
 * Each PriceSpace pairs a chip label with nullable start and end amounts; the list and banner stay
 * null until set.
 */
package com.torvenix.accounttransaction.bean

import java.io.Serializable

/** The market's header config: the price-range chips and the top banner. */
class SuperValueConfigBean : Serializable {
    var priceSpaces: List<PriceSpace>? = null
    var topBanner: String? = null

    class PriceSpace : Serializable {
        var text: String? = null
        var startAmount: Int? = null
        var endAmount: Int? = null
    }
}
