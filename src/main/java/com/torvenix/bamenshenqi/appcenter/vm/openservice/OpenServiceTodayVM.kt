/*
 * Loads today's open-service schedule. Each call launches the repository request in viewModelScope
 * and returns a new LiveData at once. That LiveData later holds the result, or null after
 * handleError has reported the failure.
 */
package com.torvenix.bamenshenqi.appcenter.vm.openservice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.appcenter.data.bean.openservice.OpenServiceTodayEntity
import com.torvenix.bamenshenqi.appcenter.repo.AppRepo
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** Today's opening times and games; a failed request posts null. */
class OpenServiceTodayVM : BaseViewModel() {
    private val repo by lazy { AppRepo() }

    fun getOpenServiceToday(params: MutableMap<String, Any>): MutableLiveData<OpenServiceTodayEntity?> {
        // A new LiveData per call, so two calls never share a value.
        val data = MutableLiveData<OpenServiceTodayEntity?>()
        viewModelScope.launch {
            repo.getOpenServiceTodayList(params).catch {
                handleError(it)
                data.postValue(null)
            }.collect { data.postValue(it) }
        }
        return data
    }
}
