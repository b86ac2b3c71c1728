/*
 * Loads the open-service day tabs and the games of one day. Each call creates a fresh LiveData,
 * launches the request in viewModelScope and returns the LiveData at once, before any value is
 * posted.
 */
package com.torvenix.bamenshenqi.appcenter.vm.openservice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.appcenter.data.bean.openservice.OpenServiceTimeEntity
import com.torvenix.bamenshenqi.appcenter.repo.AppRepo
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** The open-service days and each day's games; a failed request posts null. */
class OpenServiceListVM : BaseViewModel() {
    private val repo by lazy { AppRepo() }

    /**
     * A new LiveData per call, so the caller must observe the object this call returns, not one
     * kept from an earlier call.
     */
    fun getOpenServiceTimes(params: MutableMap<String, Any>): MutableLiveData<List<OpenServiceTimeEntity>?> {
        val data = MutableLiveData<List<OpenServiceTimeEntity>?>()
        viewModelScope.launch {
            repo.getOpenServiceDateTab(params).catch {
                // handleError reports the failure to errorLiveData, and the null below ends this
                // call's wait.
                handleError(it)
                data.postValue(null)
            }.collect { data.postValue(it) }
        }
        return data
    }

    fun getOpenServiceApps(params: MutableMap<String, Any>): MutableLiveData<MutableList<AppInfoEntity>?> {
        val data = MutableLiveData<MutableList<AppInfoEntity>?>()
        viewModelScope.launch {
            // The games are copied into a new mutable list, so the screen can change its copy
            // without touching the list the flow emitted.
            repo.getOpenServiceList(params).catch {
                handleError(it)
                data.postValue(null)
            }.collect { data.postValue(it.toMutableList()) }
        }
        return data
    }
}
