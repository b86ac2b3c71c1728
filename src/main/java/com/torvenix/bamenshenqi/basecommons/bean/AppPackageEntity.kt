package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

/**
 * 应用安装包信息
 */
class AppPackageEntity : Serializable {
    var packageName: String? = null
    var sizeStr: String? = null
    var downloadUrl: String? = null
}
