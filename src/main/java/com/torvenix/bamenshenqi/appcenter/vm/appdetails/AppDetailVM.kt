/*
 * Requests one app's details through AppRepo and posts them to gameInfo; a failure goes to the
 * base handler and a toast, and gameInfo keeps its earlier value.
 */
package com.torvenix.bamenshenqi.appcenter.vm.appdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.appcenter.repo.AppRepo
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.bean.GameInfoEntity
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppDetailVM : BaseViewModel() {
    /** The details of the app on screen. */
    val gameInfo = MutableLiveData<GameInfoEntity>()
    private val repo by lazy { AppRepo() }

    /** [params] ask for the app, [flagParams] for whether it may be requested normally. */
    fun getAppInfo(params: Map<String, String>, flagParams: Map<String, String>) {
        // Each call launches a separate request, tied to the view model's lifetime.
        viewModelScope.launch {
            repo.getAppInfo(params, flagParams)
                .catch {
                    handleException(it)
                    ToastUtils.show(it.message)
                }
                .collect { gameInfo.postValue(it) }
        }
    }
}
