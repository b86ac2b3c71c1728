/*
 * Runs the user-center account edits. Each public action launches a coroutine in viewModelScope,
 * builds request parameters, collects a flow from UserInfoRepo and posts the result to a LiveData
 * that the screen observes. Failures go to handleError. updateStateLiveData is shared by the name,
 * password and generic edits, so observers tell them apart by the posted code, and null means
 * failure. An avatar upload runs through FileUploadUtils and then modifyAvatar. The default avatar
 * list is cached in a plain field, not in LiveData.
 */
package com.torvenix.bamenshenqi.usercenter.vm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.bean.BmNewUserInfo
import com.torvenix.bamenshenqi.basecommons.repo.ImageUploadRepo
import com.torvenix.bamenshenqi.basecommons.utils.FileUploadUtils
import com.torvenix.bamenshenqi.usercenter.bean.useinfo.DefaultHeadInfo
import com.torvenix.bamenshenqi.usercenter.repo.UserInfoRepo

import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import com.torvenix.base.user.data.UserInfo
import lib.shared.base.module.task.report.BMToast

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class UserInfoVM : BaseViewModel() {

    /**
     * Created on the first getUserInfoByNameOrTel call and reused afterwards, so repeated calls
     * post into the same instance.
     */
    private var userInfoLiveData: MutableLiveData<BmNewUserInfo>? = null
    /**
     * Posted codes are 7 for a user name, 5 for a password, or the type given to updateUserInfo;
     * null marks a failed request.
     */
    private val updateStateLiveData = MutableLiveData<Int>()
    private val contactLiveData = MutableLiveData<Unit>()
    private val userInfoRepo = UserInfoRepo.INSTANCE
    private val imageUploadRepo = ImageUploadRepo.getInstance()
    private val application: Application = BaseApplication.getInstance()

    private val fileUploadUtils = FileUploadUtils("USER")

    private val avatarLiveData = MutableLiveData<String>()
    private var defaultAvatars: List<DefaultHeadInfo>? = null

    fun getContactLiveData() = contactLiveData

    fun getUpdateStateLiveData(): MutableLiveData<Int> {
        return updateStateLiveData
    }

    /**
     * Each call sends a fresh request, even when the LiveData already exists. Observers attached
     * to an earlier returned instance also receive the new value.
     */
    fun getUserInfoByNameOrTel(): LiveData<BmNewUserInfo>? {
        if (userInfoLiveData == null) {
            userInfoLiveData = MutableLiveData()
        }

        viewModelScope.launch {
            val params = CommonParams.getParams(application)
            // With no logged-in user, the request is still sent with an empty account number.
            val accountNumber = UserInfo.getUserInfo()?.accountNumber ?: ""
            params["accountNumber"] = accountNumber
            userInfoRepo.getUserInfoByNameOrTel(params)
                .catch { handleError(it) }
                .collect { userInfoLiveData?.postValue(it) }
        }
        return userInfoLiveData
    }

    fun updateUserName(userName: String) {
        viewModelScope.launch {
            // With no logged-in user, nothing is sent and no state is posted.
            val user = UserInfo.getUserInfo() ?: return@launch
            val params = CommonParams.getParams(application, user).toMutableMap()
            params["username"] = userName
            userInfoRepo.updateUserName(params).catch {
                handleError(it)
                updateStateLiveData.postValue(null)
            }.collect { updateStateLiveData.postValue(7) }
        }
    }

    fun uploadUserHead(url: String) {
        // One uploader instance is kept for every call, so it is reset before each new upload.
        fileUploadUtils.reset()
        // Only one file is uploaded, so on success the first returned URL is passed to
        // modifyAvatar with isCustom set to true.
        fileUploadUtils.upload(
            mutableListOf(url),
            suc = {
                modifyAvatar(true, it[0])
            },
            error = { ToastUtils.showToast("头像上传失败，请重新上传") }
        )
    }

    fun getDefaultAvatars() {
        viewModelScope.launch {
            val params = CommonParams.getParams(application)
            userInfoRepo.getDefaultAvatars(params)
                .catch { handleError(it) }
                .collect { defaultAvatars = it }
        }
    }


    /**
     * isCustom is true for an uploaded picture, which also shows the task toast, and false when a
     * default avatar is chosen.
     */
    fun modifyAvatar(isCustom: Boolean, avatars: String) {
        viewModelScope.launch {
            userInfoRepo.updateUserInfo(UserInfoRepo.TYPE_AVATAR, avatars)
                .catch { handleError(it) }
                .collect {
                    if (isCustom) {
                        BMToast.toast(application, "task_custom_user_avatar")
                    }
                    // Only String results reach avatarLiveData; any other payload is dropped.
                    if (it is String) avatarLiveData.postValue(it)
                }

        }
    }


    fun updateUserInfo(type: Int, userParam: String) {
        viewModelScope.launch {
            userInfoRepo.updateUserInfo(type, userParam)
                .catch {
                    // Posting null lets observers of the shared state see that this edit failed.
                    updateStateLiveData.postValue(null)
                    handleError(it)
                }
                .collect { updateStateLiveData.postValue(type) }
        }

    }

    fun updatePassword(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            val params = CommonParams.getParams(application)
            // With no logged-in user, the token is sent as an empty string.
            val token = UserInfo.getUserInfo()?.token ?: ""
            params["token"] = token
            params["oldPassword"] = oldPassword
            params["password"] = newPassword
            userInfoRepo.modifyPasswordByOldPassword(params).catch {
                it.printStackTrace()
                handleError(it)
                updateStateLiveData.postValue(null)
            }.collect { updateStateLiveData.postValue(5) }
        }
    }

    fun modifyContact(contactInfo: String?) {
        viewModelScope.launch {
            val params = CommonParams.getParams(application)
            val token = UserInfo.getUserInfo()?.token ?: ""
            params["token"] = token
            // A null contact is sent as an empty string.
            params["contact"] = contactInfo ?: ""
            // Success posts Unit to contactLiveData; a failure posts nothing there.
            userInfoRepo.modifyContact(params).catch {
                it.printStackTrace()
                handleError(it)
            }.collect { contactLiveData.postValue(Unit) }
        }
    }

    fun getAvatarLiveData() = avatarLiveData

    /**
     * Returns null until getDefaultAvatars has collected a result or setDefaultAvatars has been
     * called.
     */
    fun getDefaultAvatarList() = defaultAvatars

    fun setDefaultAvatars(defaultAvatars: List<DefaultHeadInfo>?) {
        this.defaultAvatars = defaultAvatars
    }
}
