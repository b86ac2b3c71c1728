/*
 * The rebate texts arrive preformatted; the weekend and festival flags are Ints defaulting to 0,
 * and rechargeRebateGrade lists the grades.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

class RebateDetailsEntity : Serializable {
    var gameActivityId: Int = 0
    var gainWayStr: String? = null
    var gainWay: Int = 0
    var state: Int = 0
    var rechargeRebateGrade: List<RechargeRebateGradeEntity>? = null
    var rechargeRuleText: String? = null
    var rechargeRebateText: String? = null
    var containWeekendRebateFlag: Int = 0
    var containFestivalRebateFlag: Int = 0
}
