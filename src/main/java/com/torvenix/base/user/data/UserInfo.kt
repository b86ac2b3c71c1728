package com.torvenix.base.user.data

import android.content.Context
import com.google.gson.Gson
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.download.utils.AppInfoCache

/**
 * The signed-in user, kept in memory and in preferences. Every change is saved at once; the
 * session token is also handed to [AppInfoCache], from which the request parameters take it.
 */
class UserInfo {
    @JvmField var userId: Long = 0
    @JvmField var username: String? = null
    @JvmField var usernameState: Int = 0
    @JvmField var password: String? = null
    @JvmField var token: String? = null
    @JvmField var cachedToken: String? = null
    @JvmField var tel: String? = null
    @JvmField var nickname: String? = null
    @JvmField var avatar: String? = null
    @JvmField var birthday: String? = null
    @JvmField var sex: String? = null
    @JvmField var contact: String? = null
    @JvmField var realNameAuthentication: Int = 0
    @JvmField var wechatStatus: Int = 0
    @JvmField var qqStatus: Int = 0
    @JvmField var weiboStatus: Int = 0
    @JvmField var discountPlan: String? = null
    @JvmField var nicknameAuditState: Int = 0
    @JvmField var auditingNickname: String? = null
    @JvmField var avatarAuditState: Int = 0
    @JvmField var auditingAvatar: String? = null
    @JvmField var limitDays: Int = 0
    @JvmField var loggedIn: Boolean = false

    /** What the user signs in with: the username, else the bound phone. */
    val accountNumber: String?
        get() = if (username.isNullOrEmpty()) tel else username

    fun getUserNameState(): Int = usernameState

    fun isLoggedIn(): Boolean = loggedIn

    fun updateContact(value: String?) = update { contact = value }

    companion object {
        private const val PREFS = "user_info"
        private const val KEY = "current"
        private var current: UserInfo? = null
        private var loadedFor: Context? = null

        /** The stored user, signed in or not (never null). */
        @JvmStatic
        val instance: UserInfo
            @Synchronized get() {
                val app = BaseApplication.getInstance()
                if (current == null || loadedFor !== app) {
                    val json = app?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getString(KEY, null)
                    current = json?.let { runCatching { Gson().fromJson(it, UserInfo::class.java) }.getOrNull() } ?: UserInfo()
                    loadedFor = app
                    AppInfoCache.setToken(current?.token)
                }
                return current!!
            }

        /** The signed-in user, or null when nobody is signed in. */
        @JvmStatic
        fun getCurrentUser(): UserInfo? = instance.takeIf { it.loggedIn }

        @JvmStatic
        fun getUserInfo(): UserInfo? = getCurrentUser()

        @Synchronized
        private fun update(change: UserInfo.() -> Unit) {
            val user = instance
            user.change()
            AppInfoCache.setToken(user.token)
            AppInfoCache.setId(if (user.userId == 0L) null else user.userId.toString())
            BaseApplication.getInstance()?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                ?.edit()?.putString(KEY, Gson().toJson(user))?.apply()
        }

        @JvmStatic fun saveToken(value: String?) = update { token = value }
        @JvmStatic fun setToken(value: String?) = saveToken(value)
        @JvmStatic fun savePassword(value: String?) = update { password = value }
        @JvmStatic fun saveUsername(value: String?) = update { username = value }
        @JvmStatic fun setUsername(value: String?) = saveUsername(value)
        @JvmStatic fun saveUsernameState(value: Int) = update { usernameState = value }
        @JvmStatic fun setUsernameStatus(value: Int) = saveUsernameState(value)
        @JvmStatic fun setUserId(value: Long) = update { userId = value }
        @JvmStatic fun setCachedToken(value: String?) = update { cachedToken = value }
        @JvmStatic fun setBirthday(value: String?) = update { birthday = value }
        @JvmStatic fun setNickname(value: String?) = update { nickname = value }
        @JvmStatic fun setSex(value: String?) = update { sex = value }
        @JvmStatic fun setPhone(value: String?) = update { tel = value }
        @JvmStatic fun setLoggedIn(value: Boolean) = update { loggedIn = value }
        @JvmStatic fun setAvatar(value: String?) = update { avatar = value }
        @JvmStatic fun setRealNameAuthentication(value: Int) = update { realNameAuthentication = value }
        @JvmStatic fun setWechatStatus(value: Int) = update { wechatStatus = value }
        @JvmStatic fun setQqStatus(value: Int) = update { qqStatus = value }
        @JvmStatic fun setWeiboStatus(value: Int) = update { weiboStatus = value }
        @JvmStatic fun setDiscountPlan(value: String?) = update { discountPlan = value }
        @JvmStatic fun setContact(value: String?) = update { contact = value }
        @JvmStatic fun setNicknameAuditState(value: Int) = update { nicknameAuditState = value }
        @JvmStatic fun setAuditingNickname(value: String?) = update { auditingNickname = value }
        @JvmStatic fun setAvatarAuditState(value: Int) = update { avatarAuditState = value }
        @JvmStatic fun setAuditingAvatar(value: String?) = update { auditingAvatar = value }
        @JvmStatic fun setLimitDays(value: Int) = update { limitDays = value }
    }
}
