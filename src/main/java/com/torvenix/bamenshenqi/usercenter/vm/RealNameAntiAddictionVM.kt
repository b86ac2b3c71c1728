/*
 * Fetches the user's real-name record from the user service and publishes it through the
 * realNameInfo LiveData. It also opens an FAQ web page through the router. The request runs on the
 * IO dispatcher inside viewModelScope. Results reach the LiveData through UserInfoCollector, and
 * failures are reported through handleException and then post null.
 */
package com.torvenix.bamenshenqi.usercenter.vm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.bean.BmUserIDInfo
import com.torvenix.bamenshenqi.basecommons.network.BmUserDomanRetrofit
import com.torvenix.bamenshenqi.basecommons.network.service.UserCommonService
import core.app.common.tool.utils.RouterUtils as RouterHelper
import com.torvenix.bamenshenqi.constants.AppConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RealNameAntiAddictionVM : BaseViewModel() {

    private val userService = BmUserDomanRetrofit.getInstance().getApiService(UserCommonService::class.java)

    /**
     * Holds null when the response or its data is null and after a failed request, so observers
     * cannot tell these cases apart.
     */
    val realNameInfo = MutableLiveData<BmUserIDInfo?>()

    fun getUserRealNameInfo(map: Map<String, Any>) {
        viewModelScope.launch {
            flow {
                val response = userService.getUserRealNameInfo(map)
                // A null response emits null instead of throwing.
                emit(response?.data())
            }.flowOn(Dispatchers.IO)
                .catch {
                    // Catches exceptions from the upstream request and its data extraction;
                    // posting null afterwards means observers still receive a value.
                    handleException(it)
                    realNameInfo.postValue(null)
                }
                .collect(UserInfoCollector(this@RealNameAntiAddictionVM))
        }
    }


    fun openFaqPage(view: View) {
        val bundle = Bundle()
        // The web screen reads its address and caption from the "url" and "title" bundle keys.
        bundle.putString("url", AppConstants.FAQ_URL)
        bundle.putString("title", "常见问题")
        RouterHelper.navigate(bundle, "/webModule/WebViewActivity")
    }
}
