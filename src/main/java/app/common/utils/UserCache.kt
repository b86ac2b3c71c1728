/*
 * Bridges the account records and the user store: saved accounts come from AccountUtils, the
 * signed-in user from UserInfo, and a few flags live only in this object's memory. The real-name
 * fields start at -1 and return to it when the process restarts. Setters for name, id, discount
 * plan and points write through to UserInfo.
 */
package app.common.utils

import com.torvenix.bamenshenqi.basecommons.bean.SimpleUser
import com.torvenix.base.user.data.UserInfo
import lib.core.common.storage.account.AccountUtils

/** The accounts known on this device with their last passwords (kept in the login records). */
object UserCache {
    @JvmStatic
    fun getUsers(): List<SimpleUser> = AccountUtils.records().map { SimpleUser(it.username, it.password) }

    /** Records [user]'s password, keeping the rest of its login record. */
    @JvmStatic
    fun addUser(user: SimpleUser) {
        // An existing record keeps its token, landing time and expiry; a new username gets null
        // for them.
        val old = AccountUtils.records().firstOrNull { it.username == user.username }
        AccountUtils.saveAccount(null, user.username, user.password, null, null, old?.token, old?.landingTime, old?.expires)
    }

    /**
     * Set only through setRealNameStatus; nothing here fetches it.
     */
    private var realNameStatus = -1
    private var realNameType = -1

    /** The user store (signed in or not). */
    @JvmStatic
    fun getCurrentUser(): UserInfo = UserInfo.instance

    /** Guests may not use the user-only entries (coupons, messages, sharing). */
    @JvmStatic
    fun isRestricted(): Boolean = !UserInfo.instance.hasFullAccess()

    /** Real-name state: 1 passed, 2 under review, others not verified (-1 unknown). */
    @JvmStatic
    fun getRealNameStatus(): Int = realNameStatus

    @JvmStatic
    fun setRealNameStatus(status: Int) {
        realNameStatus = status
    }

    @JvmStatic
    fun getRealNameType(): Int = realNameType

    @JvmStatic
    fun setRealNameType(type: Int) {
        realNameType = type
    }

    private var showRedPoint = false
    private var unreadMessage = false

    /** Whether the mine tab's bottom-bar red point shows. */
    @JvmStatic
    fun setShowRedPoint(show: Boolean) {
        showRedPoint = show
    }

    @JvmStatic
    fun setHasUnreadMessage(has: Boolean) {
        unreadMessage = has
    }

    @JvmStatic
    fun setUsername(name: String?) = UserInfo.saveUsername(name)

    @JvmStatic
    fun setUserId(id: Long) {
        UserInfo.userId = id
    }

    @JvmStatic
    fun setDiscountPlan(plan: String?) = UserInfo.setDiscountPlan(plan)

    @JvmStatic
    fun setUserPoint(point: Int) {
        UserInfo.points = point
    }
}
