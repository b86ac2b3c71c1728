/*
 * Backs the details gift tab with two independent requests. The gift counts go to
 * giftCountLiveData, with null on failure, and the red-dot cancel posts View.GONE only once it
 * succeeds.
 */
package com.torvenix.bamenshenqi.appcenter.vm.appdetails

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.GiftBagCountEntity
import com.torvenix.bamenshenqi.appcenter.repo.AppRepo
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppDetailsGiftTabVM : BaseViewModel() {
    /** The gift counts; null when they could not be had. */
    val giftCountLiveData = MutableLiveData<GiftBagCountEntity?>()

    /** The visibility of the "my gifts" red dot once its cancel went through. */
    val redDotLiveData = MutableLiveData<Int?>()
    private val repo by lazy { AppRepo() }

    fun getGiftCount(params: Map<String, Any?>) {
        viewModelScope.launch {
            repo.bagCount(params)
                .catch {
                    handleException(it)
                    // Posting null on failure means every call yields a value the observer can
                    // react to.
                    giftCountLiveData.postValue(null)
                }
                .collect { giftCountLiveData.postValue(it) }
        }
    }

    fun updateRedDot(params: Map<String, Any?>) {
        viewModelScope.launch {
            // On failure the error is only handled, and redDotLiveData keeps its value, so the dot
            // stays as it was.
            repo.redPointCancel(params)
                .catch { handleException(it) }
                .collect { redDotLiveData.postValue(View.GONE) }
        }
    }
}
