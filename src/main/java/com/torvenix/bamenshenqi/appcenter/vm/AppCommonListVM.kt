/*
 * Builds the request for one page of a column's app list. The fragment sets code, dataId, filter
 * and size bounds before refresh, and BasePageLoadViewModel supplies the page number.
 */
package com.torvenix.bamenshenqi.appcenter.vm

import com.torvenix.bamenshenqi.appcenter.repo.AppRepo
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.base.BasePageLoadViewModel
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams

/** Pages of a column's app list: by data id and filter, optionally by app size (bytes). */
class AppCommonListVM : BasePageLoadViewModel() {
    var code: String? = null
    var dataId: Int = 0
    var filter: String? = null
    var minSize: Long = 0
    var maxSize: Long = Long.MAX_VALUE

    private val repo = AppRepo()

    override suspend fun loadPageData(): Any? {
        val params = CommonParams.getPublicParams(BaseApplication.getAppContext()).toMutableMap()
        code?.let { params["code"] = it }
        params["dataId"] = dataId.toString()
        if (!filter.isNullOrEmpty()) params["filter"] = filter!!
        // Size bounds are sent only when narrowed: the defaults 0 and Long.MAX_VALUE leave both
        // out.
        if (minSize > 0 || maxSize < Long.MAX_VALUE) {
            params["minSize"] = minSize.toString()
            params["maxSize"] = maxSize.toString()
        }
        params["pageNum"] = getPageNum().toString()
        params["pageSize"] = PAGE_SIZE.toString()
        return repo.getAppColumnList(params)
    }

    companion object {
        /**
         * The list fragment also reads this; a page shorter than it ends paging.
         */
        const val PAGE_SIZE = 10
    }
}
