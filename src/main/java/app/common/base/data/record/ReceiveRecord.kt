/*
 * Keeps one boolean in the welfare_record preferences: false until markReceived stores true, which
 * nothing here clears. apply writes to disk later, but hasReceived sees the new value at once.
 */
package app.common.base.data.record

import android.content.Context
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication

/** Whether this device already claimed the new-user welfare. */
object ReceiveRecord {
    private const val KEY = "new_user_welfare_received"

    private fun sp() = BaseApplication.getAppContext().getSharedPreferences("welfare_record", Context.MODE_PRIVATE)

    @JvmStatic
    fun hasReceived(): Boolean = sp().getBoolean(KEY, false)

    @JvmStatic
    fun markReceived() = sp().edit().putBoolean(KEY, true).apply()
}
