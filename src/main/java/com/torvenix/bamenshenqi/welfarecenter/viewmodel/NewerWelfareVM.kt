/*
 * Loads the new-user reward info and claims the new-user coupon through the shared WelfareNetRepo,
 * publishing results via LiveData. Both calls run in viewModelScope. Coupon outcomes are reported
 * several ways: a DialogHelper record, a toast, the couponReceived signal, and for one status a
 * sticky EventBus event. retryCount and errorMsg are mutable state shared across calls.
 */
package com.torvenix.bamenshenqi.welfarecenter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.base.lib.events.StatusEvent
import core.app.base.common.utils.DialogHelper
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.forum.bean.Message
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.welfarecenter.bean.RewardInfoBean
import com.torvenix.bamenshenqi.welfarecenter.http.WelfareNetRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class NewerWelfareVM : BaseViewModel() {
    val rewardInfoLiveData: MutableLiveData<RewardInfoBean> = MutableLiveData()
    private val repo: WelfareNetRepo = WelfareNetRepo.getInstance()

    /**
     * 根据回调值设置
     */
    val couponReceived = MutableLiveData<Unit>()
    /**
     * Each emitted bean replaces rewardInfoLiveData's value; errors are caught and ignored, so the
     * LiveData keeps its previous value.
     */
    fun loadRewardInfo() {
        viewModelScope.launch {
            repo.getRewardInfo(
                "newUser-Welfare"
            ).catch {

            }.collect {
                rewardInfoLiveData.value = it
            }
        }
    }

    /**
     * Counts retries made by receiveCoupon across all calls on this ViewModel instance, not per
     * call.
     */
    var retryCount = 0
    fun receiveCoupon(map: Map<String, Any>) {
        viewModelScope.launch {
            repo.receiveCoupon(map)
                .catch {
                    it.printStackTrace()
                    // 失败时最多重试 3 次
                    if (retryCount < 3) {
                        retryCount++
                        receiveCoupon(map)
                    } else {
                        val paramsMap = HashMap<String, Any>()
                        // Both message forms are joined into one entry for the error report.
                        paramsMap["is login"] = it.message + " --> " + it.localizedMessage
                        DialogHelper.showErrorData(
                            BaseApplication.getBaseApplication(),
                            "新用户专享",
                            "领取结果 网络异常或接口错误",
                            paramsMap
                        )
                        ToastUtils.show(R.string.network_err)

                    }
                }.collect { o: Message? ->
                    if (o != null) {
                        // Status 1 is treated as success and fires couponReceived with Unit for
                        // observers.
                        if (o.status == 1) {
                            DialogHelper.showErrorData(
                                BaseApplication.getBaseApplication(),
                                "新用户专享",
                                "领取成功"
                            )
                            couponReceived.value = Unit
                        } else {
                            DialogHelper.showErrorData(
                                BaseApplication.getBaseApplication(),
                                "新用户专享",
                                "领取失败 o = $o"
                            )
                            // A null server message becomes an empty string before being stored
                            // and toasted.
                            errorMsg = o.msg ?: ""
                            ToastUtils.show(errorMsg)
                            if (o.status == 20602015) {
                                // Posted sticky so subscribers that register later still receive
                                // the event.
                                EventBus.getDefault().postSticky(StatusEvent(5, ""))
                            }
                        }
                    } else {
                        DialogHelper.showErrorData(
                            BaseApplication.getBaseApplication(),
                            "新用户专享",
                            "领取失败 数据为空"
                        )
                        errorMsg = "返回数据错误"
                        ToastUtils.show(errorMsg)
                    }
                }
        }
    }

    var loading: MutableLiveData<Boolean> = MutableLiveData(false)
    var errorMsg = ""
}
