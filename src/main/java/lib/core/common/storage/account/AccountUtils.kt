package lib.core.common.storage.account

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvenix.bamenshenqi.basecommons.utils.SpHelper
import com.torvenix.bamenshenqi.forum.bean.SimpleUserLocalRecord

/**
 * The accounts signed in on this device, newest first (at most [MAX]), for the login history
 * picker; one record per username.
 */
object AccountUtils {
    private const val KEY = "login_accounts"
    const val MAX = 5

    @JvmStatic
    fun records(): MutableList<SimpleUserLocalRecord> = SpHelper.getString(KEY)?.let {
        runCatching {
            Gson().fromJson<MutableList<SimpleUserLocalRecord>>(it, object : TypeToken<MutableList<SimpleUserLocalRecord>>() {}.type)
        }.getOrNull()
    } ?: mutableListOf()

    /** The newest record, or an empty one. */
    @JvmStatic
    fun query(): SimpleUserLocalRecord = records().firstOrNull() ?: SimpleUserLocalRecord()

    @JvmStatic
    fun saveAccount(
        type: String?, username: String?, password: String?, deviceId: String?, deviceType: String?,
        token: String?, landingTime: String?, expires: String?
    ) {
        if (username.isNullOrEmpty()) return
        val list = records()
        list.removeAll { it.username == username }
        list.add(0, SimpleUserLocalRecord(username, password, token, landingTime, expires))
        SpHelper.putString(KEY, Gson().toJson(list.take(MAX)))
    }

    @JvmStatic
    fun remove(username: String?) {
        val list = records()
        if (list.removeAll { it.username == username }) SpHelper.putString(KEY, Gson().toJson(list))
    }
}
