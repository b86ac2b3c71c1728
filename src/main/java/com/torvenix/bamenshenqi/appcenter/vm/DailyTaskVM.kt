/*
 * Loads the daily, new and achievement task lists, the user's points and point claims, and gives
 * each result back as LiveData. Each method reads request parameters from CommonParams, creates a
 * new MutableLiveData and returns it at once. If UserInfo reports no login, that LiveData never
 * gets a value. Otherwise a viewModelScope coroutine collects the repo flow and posts each item,
 * or calls handleError and posts null if the flow fails.
 */
package com.torvenix.bamenshenqi.appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.appcenter.data.bean.AchievementTaskBean
import com.torvenix.bamenshenqi.appcenter.data.bean.DailyTaskBean
import com.torvenix.bamenshenqi.appcenter.data.bean.NewTaskBean
import com.torvenix.bamenshenqi.appcenter.repo.AppRepo
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.bean.UserPointBean
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import com.torvenix.base.user.data.UserInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DailyTaskVM: BaseViewModel() {

    /**
     * Created on first use, so constructing the view model does not build AppRepo.
     */
    private val repo by lazy {
        AppRepo()
    }

    fun getDailyTaskList(): MutableLiveData<DailyTaskBean> {
        val paramsMap = CommonParams.instance.getParams()
        val pointData = MutableLiveData<DailyTaskBean>()
        if (!UserInfo.instance.isLogin()) return pointData
        viewModelScope.launch {
            // A logged-in session can still use the Unlogin endpoint: a null user, or one whose
            // isValid is not true, selects it, and only isValid == true selects the logged-in
            // call.
            val user = UserInfo.instance.getUser()
            (if (user?.isValid != true) repo.getDailyTaskListUnlogin(paramsMap) else repo.getDailyTaskList(paramsMap))
                .catch {
                    handleError(it)
                    // Posting null lets observers tell a failed request apart from one still
                    // pending, which has no value yet.
                    pointData.postValue(null)
                }
                .collect {
                    // postValue may be called from any thread, and if several items arrive before
                    // delivery, observers may see only the latest.
                    pointData.postValue(it)
                }
        }
        return pointData
    }

    fun getNewTaskList(): MutableLiveData<NewTaskBean> {
        val paramsMap = CommonParams.instance.getParams()
        val pointData = MutableLiveData<NewTaskBean>()
        if (!UserInfo.instance.isLogin()) return pointData
        viewModelScope.launch {
            val user = UserInfo.instance.getUser()
            (if (user?.isValid != true) repo.newTaskListUnlogin(paramsMap) else repo.newTaskList(paramsMap))
                .catch {
                    handleError(it)
                    pointData.postValue(null)
                }
                .collect {
                    pointData.postValue(it)
                }
        }
        return pointData
    }

    fun getUserPoint(): MutableLiveData<UserPointBean> {
        val paramsMap = CommonParams.instance.getParams()
        val pointData = MutableLiveData<UserPointBean>()
        if (!UserInfo.instance.isLogin()) return pointData
        viewModelScope.launch {
            repo.getUserPoint(paramsMap)
                .catch {
                    handleError(it)
                    pointData.postValue(null)
                }
                .collect {
                    pointData.postValue(it)
                }
        }
        return pointData
    }

    fun receivePoint(id: Int): MutableLiveData<Int> {
        val paramsMap = CommonParams.instance.getParams()
        // The id is added as text, so 7 becomes "7"; the map is filled before the login check,
        // even when no request follows.
        paramsMap["id"] = id.toString()
        val pointData = MutableLiveData<Int>()
        if (!UserInfo.instance.isLogin()) return pointData
        viewModelScope.launch {
            repo.receivePoint(paramsMap)
                .catch {
                    handleError(it)
                    pointData.postValue(null)
                }
                .collect {
                    pointData.postValue(it)
                }
        }
        return pointData
    }

    fun getAchievementTaskList(): MutableLiveData<AchievementTaskBean> {
        val paramsMap = CommonParams.instance.getParams()
        val pointData = MutableLiveData<AchievementTaskBean>()
        if (!UserInfo.instance.isLogin()) return pointData
        viewModelScope.launch {
            val user = UserInfo.instance.getUser()
            (if (user?.isValid != true) repo.achievementTaskListUnlogin(paramsMap) else repo.achievementTaskList(paramsMap))
                .catch {
                    handleError(it)
                    pointData.postValue(null)
                }
                .collect {
                    pointData.postValue(it)
                }
        }
        return pointData
    }
}
