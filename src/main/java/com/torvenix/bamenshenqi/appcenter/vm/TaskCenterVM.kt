/*
 * Task-center screen state: each method builds the common request parameters, creates a fresh
 * LiveData, and starts a coroutine in viewModelScope that collects one repository flow. Every
 * emitted value is posted to that LiveData. On a failure the error goes to handleError and the
 * LiveData receives null. Three methods return without starting a request when no user is logged
 * in. Each call starts a new request and returns a new LiveData, so callers must observe the
 * returned object.
 */
package com.torvenix.bamenshenqi.appcenter.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.appcenter.data.bean.SignTaskInfoBean
import com.torvenix.bamenshenqi.appcenter.data.bean.TaskCenterBean
import com.torvenix.bamenshenqi.appcenter.repo.AppRepo
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.bean.UserPointBean
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import com.torvenix.base.user.data.UserInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TaskCenterVM : BaseViewModel() {

    /**
     * Created on first use, then shared by every request this ViewModel makes.
     */
    private val repo by lazy { AppRepo() }

    fun getTaskList(): MutableLiveData<TaskCenterBean?> {
        val map = CommonParams.instance.buildParams()
        val data = MutableLiveData<TaskCenterBean?>()
        viewModelScope.launch {
            repo.getTaskList(map).catch { e ->
                handleError(e)
                // Observers get null on failure, so they can tell an error from a result.
                data.postValue(null)
            }.collect { data.postValue(it) }
        }
        // Returned at once, before the request finishes; the value arrives later through
        // postValue, which works from any thread.
        return data
    }

    /**
     * 非登录接口调用
     */
    fun getTaskListUnlogin(): MutableLiveData<TaskCenterBean?> {
        val map = CommonParams.instance.buildParams()
        val data = MutableLiveData<TaskCenterBean?>()
        viewModelScope.launch {
            repo.getTaskListUnlogin(map).catch { e ->
                handleError(e)
                data.postValue(null)
            }.collect { data.postValue(it) }
        }
        return data
    }

    /**
     * 获取用户积分信息
     */
    fun getUserPoint(): MutableLiveData<UserPointBean?> {
        val map = CommonParams.instance.buildParams()
        val data = MutableLiveData<UserPointBean?>()
        // When logged out, this LiveData is never set, so observers get no callback at all, not
        // even null.
        if (!UserInfo.instance.isLoggedIn()) return data
        viewModelScope.launch {
            repo.getUserPoint(map).catch { e ->
                handleError(e)
                data.postValue(null)
            }.collect { data.postValue(it) }
        }
        return data
    }

    /**
     * 签到任务
     */
    fun signTask(): MutableLiveData<Int?> {
        val map = CommonParams.instance.buildParams()
        val data = MutableLiveData<Int?>()
        // Same logged-out rule: no sign-in request is sent and no value is posted.
        if (!UserInfo.instance.isLoggedIn()) return data
        viewModelScope.launch {
            repo.signTask(map).catch { e ->
                handleError(e)
                data.postValue(null)
            }.collect { data.postValue(it) }
        }
        return data
    }

    /**
     * 签到任务信息
     */
    fun signTaskInfo(): MutableLiveData<SignTaskInfoBean?> {
        val map = CommonParams.instance.buildParams()
        val data = MutableLiveData<SignTaskInfoBean?>()
        if (!UserInfo.instance.isLoggedIn()) return data
        viewModelScope.launch {
            repo.signTaskInfo(map).catch { e ->
                handleError(e)
                data.postValue(null)
            }.collect { data.postValue(it) }
        }
        return data
    }
}
