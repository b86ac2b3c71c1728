package com.torvenix.bamenshenqi.constants

object AppConstants {
    const val RECHARGE_SWITCH = "yy_recharge_money_switch"
}
