package app.common.utils

import com.torvenix.bamenshenqi.basecommons.bean.SimpleUser
import lib.core.common.storage.account.AccountUtils

/** The accounts known on this device with their last passwords (kept in the login records). */
object UserCache {
    @JvmStatic
    fun getUsers(): List<SimpleUser> = AccountUtils.records().map { SimpleUser(it.username, it.password) }

    /** Records [user]'s password, keeping the rest of its login record. */
    @JvmStatic
    fun addUser(user: SimpleUser) {
        val old = AccountUtils.records().firstOrNull { it.username == user.username }
        AccountUtils.saveAccount(null, user.username, user.password, null, null, old?.token, old?.landingTime, old?.expires)
    }
}
