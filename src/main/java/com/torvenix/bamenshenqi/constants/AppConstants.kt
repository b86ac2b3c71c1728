package com.torvenix.bamenshenqi.constants

object AppConstants {
    const val RECHARGE_SWITCH = "yy_recharge_money_switch"

    /** receiveStatus of a voucher already received */
    const val STATUS_RECEIVED = 1

    /** receiveCondition of a voucher whose claim condition is met */
    const val CONDITION_MET = 1
}
