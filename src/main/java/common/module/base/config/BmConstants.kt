/*
 * Holds the app's shared constants and two settable fields. The URL getters rebuild their address
 * from ConfigUtils on every read, so a domain set later is picked up, and an unset domain yields
 * just the path.
 */
package common.module.base.config

import core.app.config.ConfigUtils

/**
 * 运行时常量：当前渠道客服 QQ 与其图标
 */
object BmConstants {
    @JvmField
    var CURRENT_CHANNEL_QQ: String? = null

    @JvmField
    var CURRENT_CHANNEL_QQ_ICON: String? = null

    /** The VIP guide page, on the H5 domain of the settings. */
    @JvmStatic
    val VIPINTR_URL: String get() = core.app.config.ConfigUtils.getValue(core.app.config.ConfigUtils.H5_YY3_DOMAIN) + "vip/intro"
    /** Lists show their part only with more entries than this. */
    const val MIN_COUNT = 0

    /** Lines a long text shows while collapsed. */
    const val COLLAPSED_LINES = 3

    /** Game activities shown before "expand"; the rows after the limit index start hidden. */
    const val VISIBLE_ACTIVITY_COUNT = 2
    /**
     * With 2 visible activities the limit index is 1: rows 0 and 1 show, and row 2 onward starts
     * hidden.
     */
    const val VISIBLE_ITEM_LIMIT = VISIBLE_ACTIVITY_COUNT - 1

    /** The report's target user of an app (none), also the activity type the details leave out. */
    const val TARGET_USER_ID = 0

    const val FLAG_YES = 1

    /** The points (bean) page, on the H5 domain of the settings. */
    @JvmStatic
    val BMDOU_URL: String
        get() = ConfigUtils.getValue(ConfigUtils.H5_YY3_DOMAIN) + "bmdou/index.html"
}
