/*
 * Serializable gift record of plain strings and one int status. The strings default to null and
 * the status to zero, so a record without a code has a null cdk.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.gift

import java.io.Serializable

/** A gift bag the user received or applied for. */
class UserGiftBagInfo : Serializable {
    var giftBagName: String? = null
    var cdk: String? = null
    var validEndTime: String? = null
    var bagFormStr: String? = null
    /** Application state: 0/1 being handled, 2 granted, 3 failed, 4 to edit again. */
    var status: Int = 0
    var cancelReason: String? = null
}
