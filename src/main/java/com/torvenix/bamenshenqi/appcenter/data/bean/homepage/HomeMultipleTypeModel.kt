/*
 * Turns home-page server data into flat items for a multi-type list, where each item has an
 * itemType and a mutable list of BmHomeAppInfoEntity. transformTemplatesDatas makes one item for
 * each supported, non-empty template and reuses that template's data list. transformAppInfoDatas
 * copies each app into a new BmHomeAppInfoEntity and wraps it in its own TYPE_APP item. Both
 * return new ArrayLists and keep the order of their input.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.homepage

import android.content.Context
import com.torvenix.bamenshenqi.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity

/**
 * 首页列表的一项：一个模板（轮播、分类分页、双栏目）或栏目列表中的一个应用
 */
class HomeMultipleTypeModel(
    val itemType: Int,
    var homeAppInfoDatas: MutableList<BmHomeAppInfoEntity>? = null,
    var statisticsType: String? = null
) {
    companion object {
        const val TYPE_BANNER = 110
        const val TYPE_CATEGORY_PAGE = 309
        const val TYPE_TAB_CATEGORY = 400
        const val TYPE_APP = 100

        /**
         * Only these three types become template items. TYPE_APP is not among them, because app
         * items come from transformAppInfoDatas.
         */
        private val TEMPLATE_TYPES = setOf(TYPE_BANNER, TYPE_CATEGORY_PAGE, TYPE_TAB_CATEGORY)

        /**
         * 模板转列表项，跳过不支持的样式和无数据的模板
         */
        fun transformTemplatesDatas(context: Context, templates: List<BmHomeNewTemplates>): MutableList<HomeMultipleTypeModel> {
            val models = ArrayList<HomeMultipleTypeModel>()
            for (template in templates) {
                val data = template.data
                // Example: templates typed 110 with two entries, 500 with one entry and 400 with
                // an empty list give a single item, the 110 one.
                if (template.type in TEMPLATE_TYPES && !data.isNullOrEmpty()) {
                    // The item holds the template's own data list, not a copy, so a change made
                    // through either one shows in both.
                    models.add(HomeMultipleTypeModel(template.type, data, template.statisticsType))
                }
            }
            return models
        }

        /**
         * 栏目应用转列表项，每个应用一项
         */
        fun transformAppInfoDatas(context: Context, apps: List<AppInfoEntity>): MutableList<HomeMultipleTypeModel> {
            val models = ArrayList<HomeMultipleTypeModel>()
            for (info in apps) {
                // Entries without an app are skipped, so the result can be shorter than the input.
                if (info.app == null) continue
                val entity = BmHomeAppInfoEntity().apply {
                    app = info.app
                    // The safe calls, with their 0 or null fallbacks, keep the copy from failing
                    // if app reads null here.
                    id = info.app?.id ?: 0
                    name = info.app?.name
                    jumpUrl = info.app?.jumpUrl
                    appCount = info.appCount
                    androidPackage = info.androidPackage
                    tags = info.tags
                }
                // Each app gets its own item holding a one-element list. Corner marks and keywords
                // are not copied.
                models.add(HomeMultipleTypeModel(TYPE_APP, mutableListOf(entity)))
            }
            return models
        }
    }
}
