/*
 * Keeps one Data object per running application. The companion's data getter parses it from JSON
 * in preferences on first use, and every setter goes through update. update applies the change,
 * republishes token and user id to AppInfoCache and writes the whole object back as JSON. The
 * single holder exposes read-only views of those fields, and all sign-in checks reduce to a
 * non-empty token.
 */
package com.torvenix.base.user.data

import android.content.Context
import com.google.gson.Gson
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.download.utils.AppInfoCache

/**
 * The signed-in user. The fields live in the companion (set at sign-in, kept in preferences and
 * saved on every change); [instance] reads them. A user counts as signed in while a token is set;
 * the token is also handed to [AppInfoCache], from which the request parameters take it.
 */
class UserInfo private constructor() {

    /**
     * The JvmName keeps this getter from compiling to the same Java method as fun isLogin; isValid
     * below is renamed the same way.
     */
    @get:JvmName("isLoginState")
    val isLogin: Boolean get() = isLoggedIn()

    @get:JvmName("isValidState")
    val isValid: Boolean get() = isLoggedIn()

    val avatar: String? get() = Companion.avatar

    val points: Int get() = Companion.points

    val token: String? get() = Companion.token

    /**
     * userId is -1 until set; update reports ids of 0 or less to AppInfoCache as null.
     */
    val userId: Long get() = data.userId
    val userName: String? get() = data.username
    val username: String? get() = data.username
    val password: String? get() = data.password
    val tel: String? get() = data.tel
    val nickname: String? get() = data.nickname
    val contact: String? get() = data.contact
    val birthday: String? get() = data.birthday
    val sex: String? get() = data.sex
    val discountPlan: String? get() = data.discountPlan
    val phone: String? get() = data.tel
    val vipLevel: String? get() = data.vipLevel

    /** Signed-in users see every part of the mine tab; guests only its general services. */
    fun hasFullAccess(): Boolean = isLoggedIn()

    /** What the user signs in with: the username, else the bound phone. */
    val accountNumber: String?
        get() = if (data.username.isNullOrEmpty()) data.tel else data.username

    fun getUserNameState(): Int = data.usernameState

    fun isLogin(): Boolean = isLoggedIn()

    /**
     * Every sign-in check here ends in this one: signed in means a token that is neither null nor
     * empty.
     */
    fun isLoggedIn(): Boolean = !token.isNullOrEmpty()

    fun isValid(): Boolean = isLoggedIn()

    fun points(): Int = points

    fun avatarUrl(): String? = avatar

    /** The account-recycling switch the server gave at sign-in (0 = off), null before. */
    fun getRecycleSwitch(): Int? = data.recycleSwitch

    /** The least service charge of a sale, in whole platform coins. */
    val minServiceCharge: Int get() = data.minServiceCharge

    /** This user while signed in, else null. */
    fun getUser(): UserInfo? = if (isLoggedIn()) this else null

    /**
     * Goes through update, so the contact is saved and AppInfoCache refreshed like any companion
     * setter.
     */
    fun updateContact(value: String?) = update { contact = value }

    /** The stored fields. */
    private class Data {
        /**
         * Gson fills these by field name from the stored JSON; a field missing from the JSON keeps
         * its default here.
         */
        var token: String? = null
        var avatar: String? = null
        var points: Int = 0
        var userId: Long = -1L
        var username: String? = null
        var usernameState: Int = 0
        var password: String? = null
        var cachedToken: String? = null
        var tel: String? = null
        var nickname: String? = null
        var birthday: String? = null
        var sex: String? = null
        var contact: String? = null
        var realNameAuthentication: Int = 0
        var wechatStatus: Int = 0
        var qqStatus: Int = 0
        var weiboStatus: Int = 0
        var discountPlan: String? = null
        var nicknameAuditState: Int = 0
        var auditingNickname: String? = null
        var avatarAuditState: Int = 0
        var auditingAvatar: String? = null
        var limitDays: Int = 0
        var loggedIn: Boolean = false
        /**
         * Null until a value is stored, and getRecycleSwitch passes it on unchanged.
         */
        var recycleSwitch: Int? = null
        var minServiceCharge: Int = 0
        var vipLevel: String? = null
    }

    companion object {
        private const val PREFS = "user_info"
        private const val KEY = "current"
        /**
         * The only UserInfo; its properties read the companion's data, so it carries no state of
         * its own.
         */
        private val holder = UserInfo()
        private var stored: Data? = null
        /**
         * The application instance stored was read for, compared by identity, so a new
         * BaseApplication instance forces a reload.
         */
        private var loadedFor: Context? = null

        @get:JvmName("instance")
        val instance: UserInfo get() = holder

        /** The fields of the application now running, read from its preferences on first use. */
        private val data: Data
            /**
             * Synchronized on the companion, as update is, so a load and an update never
             * interleave.
             */
            @Synchronized get() {
                val app = BaseApplication.getInstance()
                // Reloads when nothing is loaded or the application changed; with no application
                // the preferences are skipped and an empty Data is used.
                if (stored == null || loadedFor !== app) {
                    val json = app?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getString(KEY, null)
                    // Unparsable JSON also yields an empty Data, which reads as a signed-out user.
                    stored = json?.let { runCatching { Gson().fromJson(it, Data::class.java) }.getOrNull() } ?: Data()
                    loadedFor = app
                    // The token goes to AppInfoCache on each load, so request parameters match the
                    // stored user from the first read.
                    AppInfoCache.setToken(stored?.token)
                }
                return stored!!
            }

        @Synchronized
        private fun update(change: Data.() -> Unit) {
            // Reading data first loads the stored fields, so the change lands on them and not on a
            // blank object.
            val d = data
            d.change()
            AppInfoCache.setToken(d.token)
            // Ids of 0 or less, such as the default -1, are published as null.
            AppInfoCache.setId(if (d.userId <= 0L) null else d.userId.toString())
            // The whole object is rewritten as JSON; apply updates memory now and disk in the
            // background.
            BaseApplication.getInstance()?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                ?.edit()?.putString(KEY, Gson().toJson(d))?.apply()
        }

        /**
         * Each of these properties reads through data and writes through update, so one assignment
         * persists.
         */
        var token: String?
            get() = data.token
            set(value) = update { token = value }
        var avatar: String?
            get() = data.avatar
            set(value) = update { avatar = value }
        var points: Int
            get() = data.points
            set(value) = update { points = value }
        var userId: Long
            get() = data.userId
            set(value) = update { userId = value }
        var userName: String?
            get() = data.username
            set(value) = update { username = value }
        var recycleSwitch: Int?
            get() = data.recycleSwitch
            set(value) = update { recycleSwitch = value }
        var minServiceCharge: Int
            get() = data.minServiceCharge
            set(value) = update { minServiceCharge = value }

        /**
         * Returns the holder even while signed out; currentUser is the form that returns null
         * then.
         */
        @JvmStatic
        fun getInstance(): UserInfo? = holder

        /**
         * Null while signed out; current, getCurrentUser and getUserInfo return the same.
         */
        @JvmStatic
        fun currentUser(): UserInfo? = holder.getUser()

        @JvmStatic
        fun current(): UserInfo? = currentUser()

        @JvmStatic
        fun getCurrentUser(): UserInfo? = currentUser()

        @JvmStatic
        fun getUserInfo(): UserInfo? = currentUser()

        /** True while nobody is signed in: what needs an account stops there. */
        @JvmStatic
        fun needLogin(): Boolean = !isLoggedIn()

        /** A visitor without a signed-in account. */
        @JvmStatic
        fun isTempLogin(): Boolean = !isLoggedIn()

        /**
         * Not JvmStatic, so Java reaches it through Companion; checkLogin is the static form.
         */
        fun isLoggedIn(): Boolean = holder.isLoggedIn()

        /** Whether a user is signed in; callers stop what needs one when false. */
        @JvmStatic
        fun checkLogin(): Boolean = isLoggedIn()

        /** Signs out: the user's fields are cleared. */
        @JvmStatic
        fun clear() = update {
            // Each field takes the value from a fresh Data, so afterwards the token is null and
            // userId -1, and update then publishes a null token and null id.
            val empty = Data()
            // Reflection walks every declared field, so a field added to Data is reset without
            // changes here.
            Data::class.java.declaredFields.forEach { f -> f.isAccessible = true; f.set(this, f.get(empty)) }
        }

        @JvmStatic fun saveToken(value: String?) { token = value }
        /**
         * Each save and set here is one update: the field changes and the whole record is saved
         * again.
         */
        @JvmStatic fun savePassword(value: String?) = update { password = value }
        @JvmStatic fun saveUsername(value: String?) = update { username = value }
        @JvmStatic fun setUsername(value: String?) = saveUsername(value)
        @JvmStatic fun saveUsernameState(value: Int) = update { usernameState = value }
        @JvmStatic fun setUsernameStatus(value: Int) = saveUsernameState(value)
        @JvmStatic fun setCachedToken(value: String?) = update { cachedToken = value }
        @JvmStatic fun setBirthday(value: String?) = update { birthday = value }
        @JvmStatic fun setNickname(value: String?) = update { nickname = value }
        @JvmStatic fun setSex(value: String?) = update { sex = value }
        @JvmStatic fun setPhone(value: String?) = update { tel = value }
        @JvmStatic fun setLoggedIn(value: Boolean) = update { loggedIn = value }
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
        @JvmStatic fun setVipLevel(value: String?) = update { vipLevel = value }
    }
}
