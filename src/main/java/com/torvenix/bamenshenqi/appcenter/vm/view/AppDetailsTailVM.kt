/*
 * Supplies the tail of an app's detail page: unread rebate gift codes, rebate activity details and
 * the app's activity list, each posted to a public LiveData, plus an update request that only
 * shows toasts. Every request launches in viewModelScope and collects one repository flow.
 * Failures, except on the update request, are only reported through handleException and leave
 * their LiveData as it was.
 */
package com.torvenix.bamenshenqi.appcenter.vm.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.appcenter.data.bean.rebate.NoticeRebateBean
import com.torvenix.bamenshenqi.appcenter.repo.AppRepo
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.bean.GameActivityEntity
import com.torvenix.bamenshenqi.basecommons.bean.RebateDetailsEntity
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AppDetailsTailVM : BaseViewModel() {
    /** Whether rebate gift codes wait unread, and the codes. */
    val noticeRebate = MutableLiveData<NoticeRebateBean?>()
    /**
     * Details of a rebate activity; unchanged when the request fails.
     */
    val rebateDetails = MutableLiveData<RebateDetailsEntity?>()
    /**
     * The app's activities, as a mutable copy of what the repository emitted.
     */
    val activityList = MutableLiveData<MutableList<GameActivityEntity>?>()
    private val repo by lazy { AppRepo() }

    fun getRebateUnreadInfo(params: Map<String, Any>) {
        viewModelScope.launch {
            repo.getRebateUnreadInfo(params)
                .catch { handleException(it) }
                .collect { noticeRebate.postValue(it) }
        }
    }

    /** Marks the rebate gift codes read, then asks again what is unread. */
    fun rebateNotice(params: Map<String, Any>) {
        viewModelScope.launch {
            // The same params go to both requests, so they must hold what the unread query needs
            // as well as what the read mark needs. The unread query runs only after the mark
            // succeeds.
            repo.updateReadMark(params)
                .catch { handleException(it) }
                .collect { getRebateUnreadInfo(params) }
        }
    }

    fun askUpdate(params: Map<String, Any?>) {
        viewModelScope.launch {
            // Both outcomes are toasts: the failure's message, or a fixed confirmation once the
            // request succeeds.
            repo.askUpdate(params)
                .catch {
                    handleException(it)
                    ToastUtils.show(it.message)
                }
                .collect { ToastUtils.show("申请已提交") }
        }
    }

    fun rebateActivityDetails(params: MutableMap<String, Any>) {
        viewModelScope.launch {
            repo.rebateActivityDetails(params)
                .catch { handleException(it) }
                .collect { rebateDetails.postValue(it) }
        }
    }

    fun listActivityByAppId(params: MutableMap<String, Any>) {
        viewModelScope.launch {
            // Copied into a new mutable list before posting, so observers can change it.
            repo.listActivityByAppId(params)
                .catch { handleException(it) }
                .collect { activityList.postValue(it.toMutableList()) }
        }
    }
}
