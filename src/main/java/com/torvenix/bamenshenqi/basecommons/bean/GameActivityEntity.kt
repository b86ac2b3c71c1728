/*
 * One game activity: its numeric codes default to 0, with activityTypeStr stored beside type and a
 * jumpUrl.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

class GameActivityEntity : Serializable {
    var id: Int = 0
    var type: Int = 0
    var activityTypeStr: String? = null
    var activityName: String? = null
    var gainWay: Int = 0
    var applicationState: Int = 0
    var jumpUrl: String? = null
}
