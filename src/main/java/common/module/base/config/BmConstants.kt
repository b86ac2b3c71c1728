package common.module.base.config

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
}
