/*
 * A content string plus a list of KaiFu entries, each with area, areaName and a startTime string.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

class SurroundKaiFuVoEntity : Serializable {
    var kaiFuContent: String? = null
    var kaiFuList: List<KaiFu>? = null

    class KaiFu : Serializable {
        var area: String? = null
        var areaName: String? = null
        /** yyyy-MM-dd HH:mm:ss */
        var startTime: String? = null
    }
}
