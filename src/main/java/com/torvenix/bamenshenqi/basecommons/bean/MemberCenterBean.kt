/*
 * The recharge total is a preformatted string, while the VIP values and levels are Ints defaulting
 * to 0, so an unset bean reads like the top level.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

/** The user's member-center values: VIP level and growth so far, what the next level needs, and the recharge total. */
class MemberCenterBean : Serializable {
    var currentVipValue: Int = 0
    var nextNeedVipValue: Int = 0
    var totalRechargeAmountStr: String? = null
    var currentLevel: Int = 0
    /** 0 (with nextNeedVipValue 0) at the top level. */
    var nextLevel: Int = 0
}
