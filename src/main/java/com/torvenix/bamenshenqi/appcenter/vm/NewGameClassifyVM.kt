/*
 * Serves the classification page: getIndicatorData fetches the category tabs as a fresh LiveData
 * per call, and loadPageData pages the chosen category's apps with the current filter, data id and
 * size bounds. The setters only store values and load nothing; the next page request picks them
 * up.
 */
package com.torvenix.bamenshenqi.appcenter.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.bamenshenqi.appcenter.network.AppApiService
import com.torvenix.bamenshenqi.appcenter.network.IndicatorApiService
import com.torvenix.bamenshenqi.basecommons.base.BaseHttpFlowRepo
import com.torvenix.bamenshenqi.basecommons.base.BasePageLoadViewModel
import com.torvenix.bamenshenqi.basecommons.network.Api3DomainRetrofit
import com.torvenix.bamenshenqi.basecommons.network.BmLayoutDomainRetrofit
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The classification page: its category tabs (a layout page by code) and the app list of the
 * picked category, filter and size bounds (bytes), paged by [refresh] / [loadMore].
 */
class NewGameClassifyVM : BasePageLoadViewModel() {
    /**
     * Anonymous subclass used only for its requestFlow.
     */
    private val repo = object : BaseHttpFlowRepo() {}

    /**
     * The setters are private, so the set methods below are the only way to change these values
     * from outside.
     */
    var filter: String = ""
        private set
    var dataId: Int = 0
        private set
    var minSize: Long = 0
        private set
    var maxSize: Long = Long.MAX_VALUE
        private set

    fun setFilter(filter: String) {
        this.filter = filter
    }

    fun setDataId(dataId: Int) {
        this.dataId = dataId
    }

    fun setMinSize(minSize: Long) {
        this.minSize = minSize
    }

    fun setMaxSize(maxSize: Long) {
        this.maxSize = maxSize
    }

    /** The tabs of page [pageCode]; null when the request fails. */
    fun getIndicatorData(pageCode: String): LiveData<BmIndicatorEntity?> {
        val result = MutableLiveData<BmIndicatorEntity?>()
        viewModelScope.launch {
            repo.requestFlow {
                BmLayoutDomainRetrofit.getInstance().getApiService(IndicatorApiService::class.java)
                    .getIndicatorPage(pageCode)
            }.catch {
                handleException(it)
                // This uses value rather than postValue, since viewModelScope runs on the main
                // thread.
                result.value = null
            }.collect { result.value = it }
        }
        return result
    }

    override suspend fun loadPageData(): Any? {
        val params = CommonParams.getParams(getContext())
        // An empty filter is left out of the request.
        if (filter.isNotEmpty()) params["filter"] = filter
        params["dataId"] = dataId.toString()
        // Size bounds are always sent, so the defaults go out as 0 and 9223372036854775807.
        params["minSize"] = minSize.toString()
        params["maxSize"] = maxSize.toString()
        params["pageNum"] = getPageNum().toString()
        // The page size is fixed at 10 items.
        params["pageSize"] = "10"
        return Api3DomainRetrofit.getInstance().getApiService(AppApiService::class.java).getAppColumnList(params)
    }
}
