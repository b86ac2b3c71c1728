package com.torvenix.bamenshenqi.appcenter.data.bean.cashflow

/** A voucher of a game as its voucher row shows it. */
data class AppExclusivesBean(
    var icon: String? = null,
    var name: String? = null,
    var validityStr: String? = null,
    var receiveTermStr: String? = null,
    var suitScopeStr: String? = null,
    var receiveConditionStr: String? = null,
    var receiveCondition: Int = 0,
    var receiveStatus: Int = 0
)
