/*
 * Drives an app-report screen's three network actions: submitting a report, loading report reasons
 * and updating the user's contact. Each method launches a coroutine in viewModelScope, collects a
 * Flow from AppRepo and publishes the outcome through LiveData or UserInfo.
 */
package com.torvenix.bamenshenqi.appcenter.vm.appdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.appcenter.repo.AppRepo
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.bean.ReportReasonEntity
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import com.torvenix.base.user.data.UserInfo
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class AppReportVM : BaseViewModel() {

    val reasonList = MutableLiveData<List<ReportReasonEntity>>()
    val reportResult = MutableLiveData<Boolean>()   // true表示举报成功, false表示失败
    /**
     * Created on first use, inside whichever of the three calls runs first.
     */
    private val repo by lazy { AppRepo() }

    /**
     * 提交举报
     */
    fun userReport(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.userReport(params = map)
                .catch {
                    it.printStackTrace()
                    // On failure the shared handleError runs and false is posted, so observers
                    // still get an outcome.
                    handleError(it)
                    reportResult.postValue(false)
                }
                .collect {
                    // The emitted payload is ignored; each emission posts true.
                    reportResult.postValue(true)
                }
        }
    }

    /**
     * 获取举报reason
     */
    fun reaSonList(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.reaSonList(params = map)
                .catch {
                    // Failures are only logged, leaving reasonList at its previous value.
                    it.printStackTrace()
                }
                .collect {
                    reasonList.postValue(it)
                }
        }
    }

    /**
     * 修改用户联系方式
     */
    fun modifyContact(contactInfo:String?) {
        viewModelScope.launch {
            val map = CommonParams
                .getParams(BaseApplication.getAppContext())
            // With no logged-in user, the request still goes out with an empty token.
            val token :String = UserInfo.getCurrentUser()?.token ?: ""
            map["token"] = token
            map["contact"] = contactInfo ?: ""
            repo.modifyContact(params = map)
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    // Stores the argument as given, so a null contact is saved as null though an
                    // empty string was sent.
                    UserInfo.setContact(contactInfo)
                    ToastUtils.show("用户联系方式已更新~")
                }
        }
    }

}
