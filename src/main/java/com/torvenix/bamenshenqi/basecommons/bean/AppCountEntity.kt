/*
 * Holds downloadNum, a nullable Int that starts at 0 rather than null.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

/**
 * 应用下载等统计数
 */
class AppCountEntity : Serializable {
    var downloadNum: Int? = 0
}
