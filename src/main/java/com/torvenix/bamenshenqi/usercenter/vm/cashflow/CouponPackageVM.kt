/*
 * The view model fetches the coupon package through MineRepo after putting the token into the
 * caller's map, and posts the result, or null on failure, to packageData. flag and showAll are
 * public live data that other code sets and observes; nothing in this class reads them.
 */
package com.torvenix.bamenshenqi.usercenter.vm.cashflow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.usercenter.bean.cashflow.CardWrapBean
import com.torvenix.bamenshenqi.usercenter.repo.MineRepo
import com.torvenix.base.user.data.UserInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** The user's coupon package by state ([flag]: "3" expired); null is posted when it can't be read. */
class CouponPackageVM : BaseViewModel() {
    private val repo = MineRepo()

    val flag = MutableLiveData<String>()
    val showAll = MutableLiveData<Boolean>()

    private val cards = MutableLiveData<CardWrapBean?>()
    val packageData: LiveData<CardWrapBean?> get() = cards

    fun getCouponByUserId(params: MutableMap<String, String>) {
        // This writes into the map passed in, so the caller's map is changed too. When signed out,
        // the token is an empty string.
        params["token"] = UserInfo.token ?: ""
        viewModelScope.launch {
            // Each call launches a separate collection, and the results are posted in whatever
            // order they arrive.
            repo.getCouponByUserId(params)
                .catch {
                    handleException(it)
                    cards.postValue(null)
                }
                .collect { cards.postValue(it) }
        }
    }
}
