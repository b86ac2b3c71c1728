/*
 * Fetches an indicator page's layout by page code from the layout domain and hands it out as
 * LiveData; each call starts its own request and returns a fresh LiveData for the caller to
 * observe.
 */
package com.torvenix.bamenshenqi.appcenter.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.bamenshenqi.appcenter.network.IndicatorApiService
import com.torvenix.bamenshenqi.basecommons.base.BaseHttpFlowRepo
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.network.BmLayoutDomainRetrofit
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** Loads the tabs of an indicator page (rank tab, MOD tab); an error gives null. */
class AppCommonIndicatorVM : BaseViewModel() {

    /**
     * An empty anonymous subclass, used only to reach requestFlow.
     */
    private val repo = object : BaseHttpFlowRepo() {}

    fun getAppListData(pageCode: String): LiveData<BmIndicatorEntity?> {
        val result = MutableLiveData<BmIndicatorEntity?>()
        viewModelScope.launch {
            repo.requestFlow {
                BmLayoutDomainRetrofit.getInstance().getApiService(IndicatorApiService::class.java)
                    .getIndicatorPage(pageCode)
            }.catch {
                // The error goes through the base handler first, and then null tells the observer
                // that the load failed.
                handleException(it)
                result.postValue(null)
            }.collect { result.postValue(it) }
        }
        return result
    }
}
