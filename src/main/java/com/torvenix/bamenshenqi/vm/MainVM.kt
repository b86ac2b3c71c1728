/*
 * MainVM turns calls made through MainRepo and MineRepo into LiveData for the main screen, and
 * also does some local download and report bookkeeping. Most methods start a coroutine in
 * viewModelScope and collect the repo's flow. Failures go to handleException, or to handleError in
 * one case, and results are posted into a new MutableLiveData that is returned at once. Callers
 * therefore observe a LiveData that is empty at first and gets its value later. newUserWelfare and
 * plusCheckData are shared between calls, so each new result overwrites the last one for every
 * observer.
 */
package com.torvenix.bamenshenqi.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.bean.AdvContentData
import com.torvenix.bamenshenqi.basecommons.bean.BmRecurringUserEntity
import com.torvenix.bamenshenqi.basecommons.bean.SystemAbnormalityEntity
import com.torvenix.bamenshenqi.basecommons.bean.UpdateVersion
import com.torvenix.bamenshenqi.bean.BmNewUserWelfare
import com.torvenix.bamenshenqi.bean.CheckReceiveBean
import com.torvenix.bamenshenqi.bean.VipUnreadSumBean
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.torvenix.bamenshenqi.repo.MainRepo
import com.torvenix.bamenshenqi.usercenter.bean.PlusCheckBean
import com.torvenix.bamenshenqi.usercenter.repo.MineRepo
import com.torvenix.downframework.data.entity.CloseServiceNotice
import com.torvenix.downframework.service.BMDownloadService
import com.lidroid.xutils.exception.DbException
import com.tendcloud.tenddata.TCAgent
import lib.stats.report.ReportManager
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import lib.app.base.common.utils.DateUtils
import core.app.base.common.utils.DialogHelper
import app.common.base.helper.utils.IgnoredUpdateStore
import lib.app.download.db.DownloadDbManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MainVM : BaseViewModel() {

    /**
     * Created on first use, then shared by every method that calls MainRepo.
     */
    private val repo by lazy { MainRepo() }
    /**
     * rewardInfo posts into this single instance, so observers see whichever response arrived most
     * recently.
     */
    val newUserWelfare = MutableLiveData<BmNewUserWelfare>()

    /**
     * Each call returns its own LiveData; if the flow fails, nothing is posted and the observer
     * never receives a value.
     */
    fun recurringUser(map: Map<String, String>): MutableLiveData<BmRecurringUserEntity> {
        val recurringUser = MutableLiveData<BmRecurringUserEntity>()
        viewModelScope.launch {
            repo.recurringUser(map)
                .catch {
                    handleException(it)
                }.collect {
                    recurringUser.postValue(it)
                }
        }
        return recurringUser
    }

    fun rewardInfo(map: Map<String, String>) {
        viewModelScope.launch {
            repo.rewardInfo(map)
                .catch {
                    handleException(it)
                }.collect {
                    newUserWelfare.postValue(it)
                }
        }
    }

    /**
     * The response is ignored; collect is still needed because it is the terminal call that runs
     * the flow.
     */
    fun sendPushClientId(map: Map<String, String>) {
        viewModelScope.launch {
            repo.sendPushClientId(map)
                .catch { handleException(it) }
                .collect { }
        }
    }

    fun vipUnreadSum(map: Map<String, String>): MutableLiveData<VipUnreadSumBean> {
        val vipUnreadSum = MutableLiveData<VipUnreadSumBean>()
        viewModelScope.launch {
            repo.vipUnreadSum(map)
                .catch {
                    handleException(it)
                }
                .collect {
                    vipUnreadSum.postValue(it)
                }
        }
        return vipUnreadSum
    }

    /**
     * 获取退出时广告
     */
    fun getExitDialog(): MutableLiveData<AdvContentData> {
        val advContentData = MutableLiveData<AdvContentData>()
        viewModelScope.launch {
            repo.getExitDialog()
                .catch {
                    handleException(it)
                }
                .collect {
                    advContentData.postValue(it)
                }
        }
        return advContentData
    }

    fun errorInfo(map: Map<String, String>): MutableLiveData<SystemAbnormalityEntity> {
        val errorInfo = MutableLiveData<SystemAbnormalityEntity>()
        viewModelScope.launch {
            repo.errorInfo(map)
                .catch {
                    handleException(it)
                }
                .collect {
                    errorInfo.postValue(it)
                }
        }
        return errorInfo
    }

    /**
     * Built on the first plusCheck call and reused afterwards, so every call returns the same
     * LiveData.
     */
    private var plusCheckData: MutableLiveData<PlusCheckBean>? = null

    private val mineRepo = MineRepo()
    fun plusCheck(): MutableLiveData<PlusCheckBean>? {
        if (plusCheckData == null) {
            plusCheckData = MutableLiveData()
        }
        viewModelScope.launch {
            // The public params are copied into a HashMap<String?, Any?> to match what
            // MineRepo.plusCheck takes; errors are swallowed by the empty catch, which leaves the
            // previous value in place.
            val map = CommonParams.getPublicParams(BaseApplication.getBaseApplication())
            mineRepo.plusCheck(HashMap<String?, Any?>(map))
                .catch { }
                .collect {
                    // Sets the value directly rather than posting it; viewModelScope runs on the
                    // main dispatcher, which setValue requires.
                    plusCheckData?.value = it
                }
        }
        return plusCheckData
    }


    ////停止任务（4G状态下游戏正在下载中）
    fun stopDownloadsOn4G() {
        // When there is no context or no db manager, both passes below are skipped and no notice
        // is sent.
        val context = DownloadDbManager.context
        val dbManager = context?.let { BMDownloadService.getDbManager(it) }
        val boolean = BmNetWorkUtils.isMobileNetwork()
        // First pass, mobile network only: each record that has no appstatus 2 and has state 0, 1
        // or 2 gets is4GDownload cleared and is saved; a DbException on one record is printed and
        // the loop goes on.
        if (boolean && dbManager != null) {  /////如果是移动网络
            var list = dbManager?.findAll()
            if (list != null && list.size > 0) {
                for (index in list!!) {
                    if (index.appstatus != 2) {/////排除已经安装的应用
                        if (index.state == 0 || index.state == 2 || index.state == 1) {
                            try {
                                index.is4GDownload = false
                                dbManager.update(index)
                            } catch (e: DbException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }

        //////是否存在4G状态下载任务中的游戏
        var isExistence = false
        // Second pass runs on any network and reads the records again. Example: states [3, 4] find
        // no match, so a sticky CloseServiceNotice is posted; an empty or null list posts nothing.
        var list = dbManager?.findAll()
        if (list != null && list.size > 0) {
            for (index in list) {
                if (index.appstatus != 2) {
                    if (index.state == 0 || index.state == 2 || index.state == 1) {
                        isExistence = true
                        break
                    }
                }
            }
            if (!isExistence) {
                EventBus.getDefault().postSticky(CloseServiceNotice())
            }
        }
    }

    /**
     * Emits true only when earnMoneySwitch equals "on"; a null response, any other string such as
     * "off", or a failure all emit false.
     */
    fun earnMoneySwitch(): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()

        viewModelScope.launch {
            repo.earnMoneySwitch()
                .catch {
                    handleException(it)
                    liveData.postValue(false)
                }
                .collect {
                    if(it!=null){
                        liveData.postValue(it?.earnMoneySwitch == "on")
                    } else {
                        liveData.postValue(false)
                    }
                }
        }
        return liveData
    }

    /**
     * 检查是否需要重置上报状态
     */
    fun checkReportedDate() {
        // Nothing happens if reportedDate is null; this method never writes reportedDate itself.
        val reportedDate = IgnoredUpdateStore.getLong("reportedDate")
        val date = System.currentTimeMillis()
        if (reportedDate != null) {
            if (!DateUtils.isSameDay(reportedDate, date)) { //不是同一天则重置上报状态
                IgnoredUpdateStore.remove("UserList")
                IgnoredUpdateStore.getInstance().putBoolean("isReported", false)
                // The reset clears UserList, sets isReported to false and then starts a new
                // report.
                ReportManager.getInstance().report(BaseApplication.getBaseApplication())
            }
        }
    }

    /**
     * Uses handleError instead of handleException; the list is stored even when it is null.
     */
    fun commentLimit(map: Map<String, String>) {
        viewModelScope.launch {
            repo.commentLimit(map)
                .catch {
                    handleError(it)
                }
                .collect {
                    IgnoredUpdateStore.put("comment_authority_list", it?.comment_authority_list)
                }
        }
    }

    /**
     * On success, requestSuccess is set before posting; on failure, UpdateVersion(false) is posted
     * instead, so the observer always receives a value.
     */
    fun checkAppVersion(packageName: String, versionNo: Int, map: Map<String, String>): MutableLiveData<UpdateVersion> {
        val checkVer = MutableLiveData<UpdateVersion>()
        viewModelScope.launch {
            repo.checkAppVersion(packageName, versionNo, map)
                .catch {
                    handleException(it)
                    checkVer.postValue(UpdateVersion(false))
                }
                .collect {
                    it.requestSuccess = true
                    checkVer.postValue(it)
                }
        }
        return checkVer
    }

    /**
     * Uses setValue because the coroutine runs on the main dispatcher. Example: status 0, or a
     * null content, posts null.
     */
    fun checkReceive(map: Map<String, String>): MutableLiveData<CheckReceiveBean> {
        val checkReceive = MutableLiveData<CheckReceiveBean>()
        viewModelScope.launch {
            repo.checkReceive(map)
                .catch {
                    handleException(it)
                    // The failure message is sent to DialogHelper.onEvent as a parameter map
                    // before null is published.
                    val map = HashMap<String, String>()
                    map["is login"] = it.message + " --> " + it.localizedMessage
                    DialogHelper.onEvent(BaseApplication.getBaseApplication(), "新人专享页面", "服务端是否已领取 已登录接口 网络异常或接口错误", map)
                    checkReceive.value = null
                }
                .collect {
                    if (it != null && it.status == 1 && it.content!=null) {
                        TCAgent.onEvent(BaseApplication.getBaseApplication(), "新人专享页面", "服务端是否已领取 已登录接口 返回结果 $it")
                        checkReceive.value = it.content
                    }else{
                        checkReceive.value = null
                        TCAgent.onEvent(BaseApplication.getBaseApplication(), "新人专享页面", "服务端是否已领取 已登录接口 返回结果为空")
                    }
                }
        }
        return checkReceive
    }

    /**
     * Subclassing TypeToken keeps the generic type ArrayList<JsonObject> available at runtime
     * despite type erasure.
     */
    private class JsonListTypeToken : TypeToken<ArrayList<JsonObject>>()

    /**
     * Parses in two steps: first the JSON array into JsonObjects, then each object into clazz.
     * Example: "[]" gives an empty list, and two objects give two T values in the same order.
     */
    private fun <T> parseJsonList(json: String, clazz: Class<T>): List<T> {
        val type = JsonListTypeToken().type
        val jsonObjectList: ArrayList<JsonObject> = Gson().fromJson(json, type)

        val dataList: MutableList<T> = mutableListOf()
        for (jsonObject in jsonObjectList) {
            dataList.add(Gson().fromJson(jsonObject, clazz))
        }
        return dataList
    }

}
