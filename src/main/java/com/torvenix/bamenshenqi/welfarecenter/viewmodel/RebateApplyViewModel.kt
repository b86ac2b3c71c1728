/*
 * Each public method fetches one kind of rebate data through RebateApiRepo and publishes it to its
 * own LiveData field for the UI to observe. A call launches a coroutine in viewModelScope,
 * collects the repository flow, and posts each emitted value. On error it posts null, or false for
 * batch apply, and passes the exception to handleException. No state is shared between methods, so
 * they can be called in any order.
 */
package com.torvenix.bamenshenqi.welfarecenter.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.utils.PublicParamsUtils as CommonParams
import com.torvenix.bamenshenqi.welfarecenter.bean.ApplicableActivitiesBean
import com.torvenix.bamenshenqi.welfarecenter.bean.GameCharacterInformationBean
import com.torvenix.bamenshenqi.welfarecenter.bean.RebateApplyBean
import com.torvenix.bamenshenqi.welfarecenter.bean.RebateApplyRecordNewBean
import com.torvenix.bamenshenqi.welfarecenter.http.RebateApiRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 *  返利申请专用类
 */
class RebateApplyViewModel : BaseViewModel() {

    /**
     * Every request in this class goes through this one repository reference.
     */
    private val apiRepo: RebateApiRepo = RebateApiRepo.instance

    /**
     * Used only as the context for building the common request parameters.
     */
    val application: Application = BaseApplication.baseApplication

    /**
     * 返利查询申请记录
     */
    val rebateApplyRecords = MutableLiveData<List<RebateApplyRecordNewBean>>()

    /**
     * 分组申请接口结果
     */
    val applicableActivities = MutableLiveData<List<ApplicableActivitiesBean>>()

    /**
     * 获取游戏角色信息接口结果
     */
    val gameCharacterInfo = MutableLiveData<GameCharacterInformationBean>()

    /**
     * 群申请结果
     */
    val batchApplyResult = MutableLiveData<Boolean>()

    /**
     * 返利申请数据
     */
    val rebateApplyOldList = MutableLiveData<List<RebateApplyBean>>()

    /**
     * 加载返利申请记录数据
     */
    fun getRebateApplyData() {

        viewModelScope.launch {
            apiRepo.canApply(CommonParams.getPublicParams(application))
                .catch {
                    // Posting null rather than an empty list signals failure, so observers must
                    // handle a null value.
                    rebateApplyRecords.postValue(null)
                    handleException(it)
                }
                .collect {
                    // postValue can be called off the main thread, but if several values are
                    // posted before the main thread runs, observers receive only the latest.
                    rebateApplyRecords.postValue(it)
                }
        }
    }

    /**
     * 加载返利申请历史数据
     */
    fun getRebateApplyOldData() {

        viewModelScope.launch {
            apiRepo.getRebateApplyData(CommonParams.getPublicParams(application))
                .catch {
                    rebateApplyOldList.postValue(null)
                    handleException(it)
                }
                .collect {
                    rebateApplyOldList.postValue(it)
                }
        }
    }

    /**
     *   获取分组申请数据
     */
    fun groupApplication() {
        // Unlike the first two loaders, the parameter map is built on the calling thread before
        // the coroutine starts.
        val map = CommonParams.getPublicParams(application)
        viewModelScope.launch {
            apiRepo.groupApplication(map)
                .catch {
                    it.printStackTrace()
                    handleException(it)
                    applicableActivities.postValue(null)
                }
                .collect {
                    applicableActivities.postValue(it)
                }
        }
    }

    /**
     *  获取游戏角色信息
     */
     fun getApplyGameRole(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            // The caller's map is sent as given, with no common parameters added here, so the
            // caller must include them.
            apiRepo.getApplyGameRole(map)
                .catch {
                    it.printStackTrace()
                    handleException(it)
                    gameCharacterInfo.postValue(null)
                }
                .collect {
                    gameCharacterInfo.postValue(it)
                }
        }
    }

    /**
     * 群申请接口
     */
    fun batchApplyReward(map: MutableMap<String, Any>) {

        viewModelScope.launch {
            apiRepo.batchApplyReward(map)
                .catch {
                    it.printStackTrace()
                    handleException(it)
                    // False covers every failure, whether from the network or from parsing.
                    batchApplyResult.postValue(false)
                }
                .collect {
                    // True is posted for each emitted value, whatever its content, so success here
                    // only means the flow emitted without throwing.
                    batchApplyResult.postValue(true)
                }
        }

    }

}
