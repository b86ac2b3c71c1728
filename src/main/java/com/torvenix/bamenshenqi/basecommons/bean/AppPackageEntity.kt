/*
 * Holds an app's package details; versionCode is kept as a string, and appId is the only numeric
 * field, defaulting to 0.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

/**
 * 应用安装包信息
 */
class AppPackageEntity : Serializable {
    var packageName: String? = null
    var sizeStr: String? = null
    var downloadUrl: String? = null
    var appId: Int = 0
    var version: String? = null
    var versionCode: String? = null
    /** "1" when an accelerated version can be chosen besides the official one. */
    var sign: String? = null
}
