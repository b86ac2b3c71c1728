/*
 * Drives the VIP gift bag screen with three independent requests: the VIP gift list, the user's
 * VIP status and receiving a free VIP gift bag. Each launches in viewModelScope, collects one
 * repository flow and posts the emission to its own LiveData. No call reads another's result, so
 * the screen decides the order.
 */
package com.torvenix.bamenshenqi.appcenter.vm.appdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.AppGiftCdkEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.AppVipGiftEntity
import com.torvenix.bamenshenqi.appcenter.repo.AppRepo
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.bean.BmUserVipStatusInfo
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppVipGiftVM : BaseViewModel() {
    /** The app's VIP gift bags; null when they could not be loaded. */
    val appVipGift = MutableLiveData<AppVipGiftEntity?>()
    /**
     * The user's VIP status. A failed check posts nothing here, so the last status stays in place
     * and only the error message is toasted.
     */
    val userVipStatus = MutableLiveData<BmUserVipStatusInfo?>()

    /** The CDK of a free VIP gift bag just received. */
    val giftCdk = MutableLiveData<AppGiftCdkEntity?>()
    private val repo by lazy { AppRepo() }

    fun requestAppVipGift(params: Map<String, Any?>) {
        viewModelScope.launch {
            repo.vipGiftList(params)
                .catch {
                    handleException(it)
                    // Null tells observers the list failed. The status and receive failures post
                    // nothing and only toast.
                    appVipGift.postValue(null)
                }
                .collect { appVipGift.postValue(it) }
        }
    }

    fun requestUserVipStatus(params: Map<String, Any?>) {
        viewModelScope.launch {
            repo.checkVip(params)
                .catch {
                    handleException(it)
                    ToastUtils.show(it.message)
                }
                .collect { userVipStatus.postValue(it) }
        }
    }

    fun receiveGift(params: Map<String, Any?>) {
        viewModelScope.launch {
            // The same repository call as the ordinary gift bag screen uses, so params decide
            // which gift bag is received.
            repo.getCdk(params)
                .catch {
                    handleException(it)
                    ToastUtils.show(it.message)
                }
                .collect { giftCdk.postValue(it) }
        }
    }
}
