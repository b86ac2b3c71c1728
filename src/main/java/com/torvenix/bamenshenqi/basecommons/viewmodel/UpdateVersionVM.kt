/*
 * Asks the config API whether a newer version of the app exists and hands the answer back through
 * a LiveData that the caller observes. The request runs in a flow inside viewModelScope, so it is
 * cancelled along with the ViewModel.
 */
package com.torvenix.bamenshenqi.basecommons.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.bean.UpdateVersion
import com.torvenix.bamenshenqi.basecommons.network.Api3DomainRetrofit
import com.torvenix.bamenshenqi.basecommons.network.service.ConfigApiService
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class UpdateVersionVM : BaseViewModel() {

    fun checkAppVersion(packageName : String,versionNo : Int, map : Map<String,String>) : MutableLiveData<UpdateVersion> {
        // A new LiveData is made for each call and returned at once, still empty; the coroutine
        // fills it later with postValue.
        val checkVer = MutableLiveData<UpdateVersion>()
        viewModelScope.launch {
            flow {
                val versionService = Api3DomainRetrofit.getInstance().getApiService(ConfigApiService::class.java)
                val response = versionService.checkAppVersion(packageName,versionNo,map)
                emit(response)
            }.catch {
                handleError(it)
                // On failure the observer still receives a value: an UpdateVersion built with
                // false, posted after handleError has seen the throwable.
                checkVer.postValue(UpdateVersion(false))
            }.collect {
                // Marks a real server reply as successful before posting it, so observers can tell
                // it apart from the object posted on failure.
                it.requestSuccess = true
                checkVer.postValue(it)
            }
        }
        return checkVer
    }

}
