/*
 * grantNum and num are separate Int counts, both 0 when absent; validTips holds the validity text.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

/** A reward handed out: coupon or gift, with its icon, how many and how long it is valid. */
class RewardEntity : Serializable {
    var icon: String? = null
    var name: String? = null
    var grantNum: Int = 0
    var num: Int = 0
    var validTips: String? = null
}
