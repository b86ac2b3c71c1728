package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

class AppInfoEntity : Serializable {
    var app: AppEntity? = null
    var androidPackage: AppPackageEntity? = null
    var appCount: AppCountEntity? = null
    var tags: List<TagsEntity>? = null
}
