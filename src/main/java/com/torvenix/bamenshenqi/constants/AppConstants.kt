package com.torvenix.bamenshenqi.constants

object AppConstants {
    const val RECHARGE_SWITCH = "yy_recharge_money_switch"

    /** receiveStatus of a voucher already received */
    const val STATUS_RECEIVED = 1

    /** receiveCondition of a voucher whose claim condition is met */
    const val CONDITION_MET = 1

    /** A rebate shows its grade table only with more grades than this. */
    const val GRADE_COUNT_MIN = 0

    /** containWeekendRebateFlag / containFestivalRebateFlag value of a rebate that has it. */
    const val REBATE_FLAG_ON = 1
}
