package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

/** The user's member-center values: VIP growth so far, what the next level needs, and the recharge total. */
class MemberCenterBean : Serializable {
    var currentVipValue: Int = 0
    var nextNeedVipValue: Int = 0
    var totalRechargeAmountStr: String? = null
}
