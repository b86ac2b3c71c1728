/*
 * Serializable home template item. It can carry an image with a jump target, an app with its
 * counts, package and tags, or a subList of BmAppSubInfoEntity. Ints default to zero and
 * references to null, so readers must check which parts are filled before using them.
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
 * 首页模板中的一项：广告图、应用或带子列表的栏目
 */
class BmHomeAppInfoEntity : Serializable {
    var id: Int = 0
    var name: String? = null
    var imgUrl: String? = null
    var jumpUrl: String? = null
    var jumpType: Int = 0
    var dataId: Int = 0
    var filter: String? = null
    var app: AppEntity? = null
    var appCount: AppCountEntity? = null
    var androidPackage: AppPackageEntity? = null
    var tags: List<TagsEntity>? = null
    var subList: List<BmAppSubInfoEntity?>? = null
    /**
     * appCornerMarks and appKeywords are private with only read-only getters, so code outside this
     * class cannot set them. transformAppInfoDatas therefore leaves both null on the entities it
     * builds.
     */
    private var appCornerMarks: List<AppCornerMarkEntity?>? = null
    private var appKeywords: List<AppKeywordsEntity>? = null

    fun getAppCornerMarks(): List<AppCornerMarkEntity?>? = appCornerMarks

    fun getAppKeywords(): List<AppKeywordsEntity>? = appKeywords
}
