package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

class AppInfoEntity : Serializable {
    var app: AppEntity? = null
    var androidPackage: AppPackageEntity? = null
    var appCount: AppCountEntity? = null
    var tags: List<TagsEntity>? = null
    /** Open-service lists: 1 opened, 2 reminder can be added, 3 reminder added. */
    var openServiceStatus: Int = 0
    var kaifu: KaifuEntity? = null
    var openServiceDate: String? = null
}
