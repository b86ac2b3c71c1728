/*
 * The view model loads each part of the mine tab into its own nullable MutableLiveData and exposes
 * each one read-only through a getter. Most requests go through load, which collects a repo flow
 * in viewModelScope and reports failures through handleException. The requests that do more than
 * post the value collect their flows by hand: the message count, the token lookup, the red points,
 * the points and the collected apps. Calls that need a session return early when no one is signed
 * in, and the observers then keep their last value.
 */
package com.torvenix.bamenshenqi.usercenter.vm

import android.content.Context
import app.common.utils.UserCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.bean.BmNewUserInfo
import com.torvenix.bamenshenqi.basecommons.bean.BmUserIDInfo
import com.torvenix.bamenshenqi.basecommons.bean.RedPointInfo
import com.torvenix.bamenshenqi.basecommons.bean.UserPointBean
import com.torvenix.bamenshenqi.basecommons.utils.PublicParamsUtils
import com.torvenix.bamenshenqi.usercenter.bean.BamenPeas
import com.torvenix.bamenshenqi.usercenter.bean.BmShareInfo
import com.torvenix.bamenshenqi.usercenter.bean.ContentBean
import com.torvenix.bamenshenqi.usercenter.bean.TaskCenterInfo
import com.torvenix.bamenshenqi.usercenter.repo.LoginRepo
import com.torvenix.bamenshenqi.usercenter.repo.MineRepo
import com.torvenix.base.user.data.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/** The mine tab's data: assets, real-name state, messages, menu, red points, tasks, points, sharing. */
class MineVM : BaseViewModel() {
    private val repo = MineRepo()
    private val loginRepo = LoginRepo()

    /**
     * Each source has its own live data, so a failure in one leaves the others untouched.
     */
    private val menu = MutableLiveData<List<ContentBean>?>()
    private val peas = MutableLiveData<BamenPeas?>()
    private val realName = MutableLiveData<BmUserIDInfo?>()
    private val messageCount = MutableLiveData<Int?>()
    private val redPoints = MutableLiveData<List<RedPointInfo>?>()
    private val menuRedPoints = MutableLiveData<List<String>?>()
    private val deleteCache = MutableLiveData<Boolean>()
    private val shareInfo = MutableLiveData<BmShareInfo?>()
    private val taskCenter = MutableLiveData<TaskCenterInfo?>()
    private val userPoint = MutableLiveData<UserPointBean?>()
    private val newUserInfo = MutableLiveData<BmNewUserInfo?>()

    fun getMenuLiveData(): LiveData<List<ContentBean>?> = menu
    fun getPeasLiveData(): LiveData<BamenPeas?> = peas
    fun getRealNameLiveData(): LiveData<BmUserIDInfo?> = realName
    fun getMessageCountLiveData(): LiveData<Int?> = messageCount
    fun getRedPointLiveData(): LiveData<List<RedPointInfo>?> = redPoints
    fun getMenuRedPointLiveData(): LiveData<List<String>?> = menuRedPoints
    fun getDeleteCacheLiveData(): LiveData<Boolean> = deleteCache
    fun getShareInfoLiveData(): LiveData<BmShareInfo?> = shareInfo
    fun getTaskCenterLiveData(): LiveData<TaskCenterInfo?> = taskCenter
    fun getUserPointLiveData(): LiveData<UserPointBean?> = userPoint
    fun getNewUserInfoLiveData(): LiveData<BmNewUserInfo?> = newUserInfo

    /** Collects [flow] into [target]; a failure is reported, and posts null when [nullOnFailure]. */
    private fun <T> load(flow: Flow<T?>, target: MutableLiveData<T?>, nullOnFailure: Boolean = false) {
        // Each call starts a new collection, so repeated calls run side by side and each posts its
        // own results. postValue is used so an emission off the main thread is also allowed.
        // LiveData may deliver only the last of several quick posts.
        viewModelScope.launch {
            flow.catch {
                handleException(it)
                if (nullOnFailure) target.postValue(null)
            }.collect { target.postValue(it) }
        }
    }

    /**
     * An absent token becomes an empty string rather than being left out.
     */
    private fun userParams(context: Context?): MutableMap<String, Any> =
        PublicParamsUtils.getPublicParams(context).apply { put("token", UserInfo.token ?: "") }

    /** The user's assets; only for a signed-in user. */
    fun requestBamenPeas() {
        // When signed out, nothing is posted, so the observers keep what they had.
        if (!UserInfo.isLoggedIn()) return
        load(repo.getBamenPeas(userParams(null)), peas)
    }

    /** The real-name state; null when it can't be read. */
    fun requestRealNameInfo(params: Map<String, Any>) {
        if (!UserInfo.isLoggedIn()) return
        // A failure posts null here, so the screen can tell that the real-name state can't be
        // read.
        load(repo.getUserRealNameInfo(params), realName, true)
    }

    fun requestMessageCount(params: Map<String, Any>) {
        viewModelScope.launch {
            // The params are copied into a new HashMap, so adding the token leaves the caller's
            // map unchanged. This call does not check for a session.
            repo.getUnReadMessageCount(HashMap<String?, Any?>(params).apply { put("token", UserInfo.token ?: "") })
                .catch { handleException(it) }
                .collect { messageCount.postValue((it as? Number)?.toInt() ?: (it as? String)?.toIntOrNull()) }
        }
    }

    /** The menu configured for this app version. */
    fun requestVersionInfo(params: Map<String, Any>) = load(repo.getMyMenuList(params), menu)

    /** The signed-in user's details; kept in the user store (UserCache event), then posted (null when they can't be read). */
    fun requestTokenInfo(params: Map<String, Any>) {
        viewModelScope.launch {
            // The values are turned into strings for this call, so an Int 3 is sent as "3".
            loginRepo.byTokenGetUserInfo(params.mapValues { it.value.toString() })
                .catch {
                    handleException(it)
                    newUserInfo.postValue(null)
                }
                .collect {
                    // UserInfo is written before the event and the post, so receivers that read
                    // UserInfo already see the new values.
                    UserInfo.setNickname(it.nickname)
                    UserInfo.setPhone(it.phone)
                    UserInfo.avatar = it.avatar
                    UserInfo.setVipLevel(it.vipLevel)
                    // the screens showing the user redraw on this event
                    EventBus.getDefault().post(UserCache)
                    newUserInfo.postValue(it)
                }
        }
    }

    /** The red points of the header and of the menu entries. */
    fun requestRedPointInfo(context: Context?) {
        if (!UserInfo.isLoggedIn()) return
        viewModelScope.launch {
            repo.getRedPointList(userParams(context))
                .catch { handleException(it) }
                .collect { list ->
                    redPoints.postValue(list)
                    // The header gets the whole list and the menu gets only the codes, with null
                    // codes dropped: codes [a, null, b] give [a, b]. A null list posts null to
                    // both.
                    menuRedPoints.postValue(list?.mapNotNull { it.code })
                }
        }
    }

    /** The user's points and the task center's rewards. */
    fun refreshUserData(context: Context?) {
        if (!UserInfo.isLoggedIn()) return
        viewModelScope.launch {
            // On failure, points post null, while a task-center failure leaves the last value. The
            // two requests run independently.
            repo.getUserPoint(HashMap<String?, Any?>(userParams(context))).catch {
                handleException(it)
                userPoint.postValue(null)
            }.collect { userPoint.postValue(it) }
        }
        load(repo.getTaskCenterInfo(userParams(context)), taskCenter)
    }

    /** Sends the apps collected on this device; once the server has them, the local copies go. */
    fun checkCollectedApps(params: Map<String, Any>) {
        if (!UserInfo.isLoggedIn()) return
        viewModelScope.launch {
            // params + pair builds a new map, and a token already in params is replaced by this
            // one.
            repo.collectApps(params + ("token" to (UserInfo.token ?: "")))
                .catch { handleException(it) }
                .collect { deleteCache.postValue(true) }
        }
    }

    /**
     * A failure leaves the last share info in place.
     */
    fun requestShareInfo(params: Map<String, Any>) = load(repo.getShareInfo(params), shareInfo)
}
