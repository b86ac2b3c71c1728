/*
 * Loads the welfare list and the sign-task info through WelfareNetRepo inside viewModelScope, so
 * requests end when the ViewModel is cleared. Each load builds its request from the shared public
 * parameters and posts its result to a LiveData for observers. A failed list load posts an error
 * code, while a failed sign-task load posts null.
 */
package com.torvenix.bamenshenqi.welfarecenter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.network.ApiException
import com.torvenix.bamenshenqi.appcenter.data.bean.SignTaskInfoBean
import com.torvenix.bamenshenqi.welfarecenter.bean.WelfareListBean
import com.torvenix.bamenshenqi.welfarecenter.http.WelfareNetRepo
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class WelfareCenterVM : BaseViewModel() {

    private val welfareNetRepo = WelfareNetRepo.getInstance()
    val welfareListLiveData = MutableLiveData<List<WelfareListBean>>()
    /**
     * Written only by loadWelfareList when its request fails.
     */
    val errorCodeLiveData = MutableLiveData<Int>()
    val signTaskInfoLiveData = MutableLiveData<SignTaskInfoBean>()


    fun loadWelfareList() {
        viewModelScope.launch {
            // toMutableMap gives a copy, so the two fixed fields are added without changing the
            // map returned by getPublicParams.
            val params = CommonParams.getPublicParams(BaseApplication.getAppContext()).toMutableMap()
                .apply {
                    put("platformSource", "2")
                    put("appId", "0")
                }
            welfareNetRepo.requestWelfareList(params)
                .catch {
                    // API errors report their status code, anything else reports -1
                    if (it is ApiException) {
                        errorCodeLiveData.value = it.statusCode
                    } else {
                        errorCodeLiveData.value = -1
                    }
                }.collect {
                    // viewModelScope runs on the main dispatcher, which lets value be set directly
                    // here.
                    welfareListLiveData.value = it
                }

        }
    }

    fun getSignTaskInfo() {
        viewModelScope.launch {
            val params = CommonParams.getPublicParams(BaseApplication.getAppContext())
            // Observers must handle null, which marks a failed request.
            welfareNetRepo.getSignTaskInfo(params)
                .catch { signTaskInfoLiveData.value = null }
                .collect { signTaskInfoLiveData.value = it }
        }
    }
}
