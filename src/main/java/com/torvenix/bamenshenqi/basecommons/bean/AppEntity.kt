/*
 * A Serializable app record whose strings default to null and numbers to 0, with taurusGameId a
 * Long; AppInfoEntity and InterestAppListEntity use it.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

/**
 * 应用基本信息
 */
class AppEntity : Serializable {
    var id: Int = 0
    var name: String? = null
    var icon: String? = null
    var summary: String? = null
    var jumpUrl: String? = null
    var startMode: Int = 0
    var masterName: String? = null
    var nameSuffix: String? = null
    var taurusGameId: Long = 0
}
