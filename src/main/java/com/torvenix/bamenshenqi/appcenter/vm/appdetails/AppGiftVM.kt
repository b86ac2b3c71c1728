/*
 * Holds the data of an app's gift bag screen. Each request launches in viewModelScope, collects
 * one repository flow and posts what it emits to a LiveData the screen observes. A failed list
 * load is reported through handleException and posts null, so observers can tell a failure from a
 * list. A failed receive is reported and shown as a toast, and giftCdk keeps its last value.
 */
package com.torvenix.bamenshenqi.appcenter.vm.appdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.AppGiftCdkEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.GameGiftEntity
import com.torvenix.bamenshenqi.appcenter.repo.AppRepo
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppGiftVM : BaseViewModel() {
    /** The app's gift bags; null when the list could not be loaded. */
    val giftList = MutableLiveData<GameGiftEntity?>()

    /** The CDK of the gift bag just received. */
    val giftCdk = MutableLiveData<AppGiftCdkEntity?>()
    /**
     * Created on first use, so an instance that never sends a request builds no repository.
     */
    private val repo by lazy { AppRepo() }

    fun loadGiftList(params: Map<String, Any?>) {
        viewModelScope.launch {
            repo.listByAppId(params)
                .catch {
                    handleException(it)
                    giftList.postValue(null)
                }
                .collect { giftList.postValue(it) }
        }
    }

    /** Receives a gift bag; a refusal is shown with the server's message and changes no row. */
    fun handleReceiveGiftEvents(params: Map<String, Any?>) {
        viewModelScope.launch {
            repo.getCdk(params)
                .catch {
                    handleException(it)
                    ToastUtils.show(it.message)
                }
                .collect { giftCdk.postValue(it) }
        }
    }
}
