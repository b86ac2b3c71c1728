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

    /** The points (bean) page, on the H5 domain of the settings. */
    @JvmStatic
    val BMDOU_URL: String
        get() = ConfigUtils.getValue(ConfigUtils.H5_YY3_DOMAIN) + "bmdou/index.html"

    /** The VIP introduction page, on the H5 domain of the settings. */
    @JvmStatic
    val VIPINTR_URL: String
        get() = ConfigUtils.getValue(ConfigUtils.H5_YY3_DOMAIN) + "vip/introduction.html"
}
