package com.torvenix.bamenshenqi.constants

import core.app.config.ConfigUtils

object AppConstants {
    const val RECHARGE_SWITCH = "yy_recharge_money_switch"

    /** The help page of real-name and anti-addiction questions, on the H5 domain. */
    @JvmStatic
    val FAQ_URL: String
        get() = ConfigUtils.getValue(ConfigUtils.H5_YY3_DOMAIN) + "help/real-name-faq.html"

    /** receiveStatus of a voucher already received */
    const val STATUS_RECEIVED = 1

    /** receiveCondition of a voucher whose claim condition is met */
    const val CONDITION_MET = 1

    /** The task center's rules page, on the H5 domain of the settings. */
    @JvmStatic
    val URL: String get() = ConfigUtils.getValue(ConfigUtils.H5_YY3_DOMAIN) + "task/rule"

    /** The page that explains how to earn points by tasks. */
    @JvmStatic
    val TASK_WEB_URL: String get() = ConfigUtils.getValue(ConfigUtils.H5_YY3_DOMAIN) + "task/earn-points"
    const val KEY_USERNAME = "key_username"
    const val KEY_PASSWORD = "key_password"

    /** How the last login was made: "phone" or "username". */
    @JvmField
    var loginType: String = "username"

    /** The session token of the signed-in user. */
    @JvmField
    var token: String? = null

    /** The user details last loaded; cleared when another user signs in. */
    @JvmField
    var cachedUserInfo: Any? = null

    /** Whether the comment tip / comment reward tip was shown since the task center was loaded. */
    @JvmField
    var firstCommentTipShown: Boolean = false

    @JvmField
    var commentRewardTipShown: Boolean = false

    /** The version code of the running app. */
    @JvmStatic
    val versionCode: Long
        get() {
            val app = com.torvenix.bamenshenqi.basecommons.base.BaseApplication.getAppContext()
            @Suppress("DEPRECATION")
            return app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toLong()
        }

    /** A count of none: no vouchers, no cards (the coupon package's empty state). */
    const val SINGLE = 0

    /** The first page / the voucher-details kind of an expired voucher. */
    const val ONE = 1
}
