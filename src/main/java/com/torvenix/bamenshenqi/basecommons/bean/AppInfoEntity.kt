/*
 * Groups everything about one app into nullable parts: the AppEntity, its package, counts, tags,
 * screenshots, detail text, extension text and version records. Each part is Serializable, so the
 * whole tree serializes together, and the nested types only hold strings. openServiceStatus is the
 * only non-null Int; its default 0 is none of the documented states 1 to 3.
 */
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
    var appScreenshots: List<AppScreenshotsEntity>? = null
    var appDetail: AppDetailEntity? = null
    var appBtExtend: AppBtExtendEntity? = null
    var appVersionRecords: List<AppVersionRecordEntity>? = null
    var jumpUrl: String? = null

    class AppDetailEntity : Serializable {
        var introduction: String? = null
        var content: String? = null
    }

    class AppBtExtendEntity : Serializable {
        var welfareKeyword: String? = null
        var welfareDetails: String? = null
        var vipIntroduction: String? = null
    }

    class AppVersionRecordEntity : Serializable {
        var version: String? = null
        var publishTime: String? = null
        var content: String? = null
    }
}
