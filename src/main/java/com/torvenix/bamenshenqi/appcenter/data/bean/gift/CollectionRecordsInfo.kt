/*
 * Serializable page of UserGiftBagInfo records. The list is null until set, and the two int totals
 * default to zero.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.gift

import java.io.Serializable

/** One page of the user's gift records, with the totals of both record lists. */
class CollectionRecordsInfo : Serializable {
    var list: List<UserGiftBagInfo>? = null
    /** Received gifts with a code. */
    var count: Int = 0
    /** Applications without a code yet. */
    var noCdkTotal: Int = 0
}
