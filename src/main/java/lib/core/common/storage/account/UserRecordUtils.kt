package lib.core.common.storage.account

import com.torvenix.bamenshenqi.forum.bean.SimpleUserLocalRecord

/** The record of the last sign-in (the newest of [AccountUtils]'s records). */
object UserRecordUtils {
    @JvmStatic
    fun getRecord(): SimpleUserLocalRecord? = AccountUtils.records().firstOrNull()

    /** Keeps [username]'s password and token, with the rest of its record. */
    @JvmStatic
    fun saveRecord(username: String?, password: String?, token: String?) {
        val old = AccountUtils.records().firstOrNull { it.username == username }
        AccountUtils.saveAccount(null, username, password, null, null, token, old?.landingTime, old?.expires)
    }

    /** Renames the record of [oldName] to [newName]. */
    @JvmStatic
    fun update(oldName: String?, newName: String?, password: String?, token: String?) {
        val old = AccountUtils.records().firstOrNull { it.username == oldName }
        AccountUtils.remove(oldName)
        AccountUtils.saveAccount(null, newName, password, null, null, token, old?.landingTime, old?.expires)
    }
}
