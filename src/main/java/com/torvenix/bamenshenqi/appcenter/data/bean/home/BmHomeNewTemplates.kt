/*
 * Serializable home template: a display type, a statistics tag, randSort and hasEndModule ints,
 * and the mutable data list that HomeMultipleTypeModel hands on as an item's entries.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.home

import java.io.Serializable

/**
 * 首页模板：type 为展示样式（110 轮播、309 分类分页、400 双栏目）
 */
class BmHomeNewTemplates : Serializable {
    var type: Int = 0
    var statisticsType: String? = null
    var randSort: Int = 0
    var hasEndModule: Int = 0
    var data: MutableList<BmHomeAppInfoEntity>? = null
}
