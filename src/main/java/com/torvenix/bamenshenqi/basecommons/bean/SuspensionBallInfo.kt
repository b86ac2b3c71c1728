/*
 * Three nullable strings: an icon, a jump target and a title.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

/**
 * 首页活动悬浮球
 */
class SuspensionBallInfo : Serializable {
    var icon: String? = null
    var jumpUrl: String? = null
    var title: String? = null
}
