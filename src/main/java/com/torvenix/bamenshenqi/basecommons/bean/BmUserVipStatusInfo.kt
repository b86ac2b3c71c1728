/*
 * condition defaults to 0, so an unset value reads as needing a recharge.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

/** Whether the user may take a VIP gift: condition 0 needs a recharge, 1 may take it; text explains other cases. */
class BmUserVipStatusInfo : Serializable {
    var condition: Int = 0
    var text: String? = null
}
