package com.torvenix.bamenshenqi.basecommons.bean

/** One recharge-rebate grade: the amount and its daily, weekend and festival rebate rates as shown. */
data class RechargeRebateGradeEntity(
    var rechargeAmountText: String? = null,
    var dailyRebateRateText: String? = null,
    var weekendRebateRateText: String? = null,
    var festivalRebateRateText: String? = null
)
