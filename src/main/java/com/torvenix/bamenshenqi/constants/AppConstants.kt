package com.torvenix.bamenshenqi.constants

import core.app.config.ConfigUtils

object AppConstants {
    const val RECHARGE_SWITCH = "yy_recharge_money_switch"

    /** app.startMode of an app that runs outside the MOD space, so no MOD prompt before its download. */
    const val START_MODE_NO_MOD_CHECK = 1

    /** type of a recharge-gift application record: issued (its cdk can be shown) or rejected (re-edit). */
    const val RECORD_TYPE_ISSUED = 2
    const val RECORD_TYPE_REJECTED = 4

    /** The help page of real-name and anti-addiction questions, on the H5 domain. */
    @JvmStatic
    val FAQ_URL: String
        get() = ConfigUtils.getValue(ConfigUtils.H5_YY3_DOMAIN) + "help/real-name-faq.html"

    /** receiveStatus of a voucher already received */
    const val STATUS_RECEIVED = 1

    /** receiveCondition of a voucher whose claim condition is met */
    const val CONDITION_MET = 1

    /** A rebate shows its grade table only with more grades than this. */
    const val GRADE_COUNT_MIN = 0

    /** containWeekendRebateFlag / containFestivalRebateFlag value of a rebate that has it. */
    const val REBATE_FLAG_ON = 1

    /** A count or id that is not there. */
    const val DEFAULT_VALUE = 0
    const val DEFAULT_NUMBER = 0

    /** giftBagRedDot.state of a gift list whose "my gifts" red dot shows. */
    const val GIFT_RED_DOT_STATE = 1

    /** Setting key of the transfer-welfare page; without it the page on the H5 domain. */
    const val PERIPHERAL_URL_KEY = "PERIPHERAL_URL"
    const val PERIPHERAL_URL_FALLBACK = "yy-h5/sdk-node/transfer-welfare/index?appId="

    /** The setting [key], else [fallback] on the H5 domain. */
    @JvmStatic
    fun resolveUrl(key: String, fallback: String): String =
        core.app.config.ConfigUtils.getValue(key).ifEmpty {
            core.app.config.ConfigUtils.getValue(core.app.config.ConfigUtils.H5_YY3_DOMAIN) + fallback
        }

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

    /** Binding variable ids of the welfare layouts: the click listener and the view model. */
    const val listener = com.torvenix.base.binding.BR.click
    const val viewModel = com.torvenix.base.binding.BR.viewModel
    /** Pages on the H5 domain the app-details header opens. */
    const val DISCOUNT_GAME = "yy-h5/discount-game/index"
    const val CLOUD_PHONE_APPOINTMENT = "yy-h5/cloud-phone/appointment"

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

    /** Rebates: an empty count, the apply tab of the old rebate screen, a record with gift codes, and
     *  the number of copied gift codes kept before their copied marks are shown. */
    const val ZERO = 0
    const val TAB_INDEX_APPLY = 0
    const val EXIST_CDK = 1
    const val GIFT_CDK_LIST_SIZE = 0
}
