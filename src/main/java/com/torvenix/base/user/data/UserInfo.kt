package com.torvenix.base.user.data

import com.torvenix.bamenshenqi.download.utils.AppInfoCache

/**
 * The signed-in user. The fields live in the companion (set at sign-in); [instance] reads them.
 * A user counts as signed in while a token is set.
 */
class UserInfo private constructor() {

    @get:JvmName("isLoginState")
    val isLogin: Boolean get() = isLoggedIn()

    @get:JvmName("isValidState")
    val isValid: Boolean get() = isLoggedIn()

    val avatar: String? get() = Companion.avatar

    val points: Int get() = Companion.points

    val userId: Long get() = Companion.userId

    val userName: String? get() = Companion.userName

    val token: String? get() = Companion.token

    fun isLogin(): Boolean = isLoggedIn()

    fun isLoggedIn(): Boolean = !token.isNullOrEmpty()

    fun isValid(): Boolean = isLoggedIn()

    fun points(): Int = points

    fun avatarUrl(): String? = avatar

    /** This user while signed in, else null. */
    fun getUser(): UserInfo? = if (isLoggedIn()) this else null

    companion object {
        private val holder = UserInfo()

        @get:JvmName("instance")
        val instance: UserInfo get() = holder

        var token: String? = null
            set(value) {
                field = value
                AppInfoCache.setToken(value)
            }
        var avatar: String? = null
        var userId: Long = -1L
        var userName: String? = null
        var points: Int = 0

        @JvmStatic
        fun getInstance(): UserInfo? = holder

        @JvmStatic
        fun currentUser(): UserInfo? = holder.getUser()

        @JvmStatic
        fun current(): UserInfo? = currentUser()

        @JvmStatic
        fun getCurrentUser(): UserInfo? = currentUser()

        fun isLoggedIn(): Boolean = holder.isLoggedIn()

        /** Whether a user is signed in; callers stop what needs one when false. */
        @JvmStatic
        fun checkLogin(): Boolean = isLoggedIn()

        /** Signs out: the user's fields are cleared. */
        @JvmStatic
        fun clear() {
            token = null
            userId = -1L
            userName = null
            avatar = null
            points = 0
        }
    }
}
