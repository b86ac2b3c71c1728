/*
 * Serializable app entry used inside a home item's subList. It holds the app plus its counts,
 * Android package, tags, corner marks and keywords, all as basecommons beans. Unlike
 * BmHomeAppInfoEntity, every field here is a public var. appCornerMarks may contain null entries
 * as well as being null itself.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.home

import com.torvenix.bamenshenqi.basecommons.bean.AppCornerMarkEntity
import com.torvenix.bamenshenqi.basecommons.bean.AppCountEntity
import com.torvenix.bamenshenqi.basecommons.bean.AppEntity
import com.torvenix.bamenshenqi.basecommons.bean.AppKeywordsEntity
import com.torvenix.bamenshenqi.basecommons.bean.AppPackageEntity
import com.torvenix.bamenshenqi.basecommons.bean.TagsEntity
import java.io.Serializable

/**
 * 首页双栏目中一个栏目下的应用
 */
class BmAppSubInfoEntity : Serializable {
    var app: AppEntity? = null
    var appCount: AppCountEntity? = null
    var androidPackage: AppPackageEntity? = null
    var tags: List<TagsEntity>? = null
    var appCornerMarks: List<AppCornerMarkEntity?>? = null
    var appKeywords: List<AppKeywordsEntity>? = null
}
