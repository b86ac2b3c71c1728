/*
 * One item of an AdvTemplatesData list: an id and name, a jump target with its jumpType, an image
 * url, and numeric fields defaulting to 0.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

class BmHomePeacockData : Serializable {
    var id: Int = 0
    var name: String? = null
    var jumpUrl: String? = null
    var jumpType: Int = 0
    var imgUrl: String? = null
    var overTime: Int = 0
    var openBamenSource: Int = 0
    var webchat: String? = null
    var groupKey: String? = null
}
