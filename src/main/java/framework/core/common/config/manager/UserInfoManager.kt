/*
 * Login state comes from AppInfoCache's token, and the exit time goes to SpHelper.
 */
package framework.core.common.config.manager

import com.torvenix.bamenshenqi.basecommons.utils.SpHelper
import com.torvenix.bamenshenqi.download.utils.AppInfoCache

/** The signed-in state as the requests see it, and the record of the user's last exit. */
class UserInfoManager private constructor() {

    /**
     * A null or empty token counts as signed out.
     */
    fun isLoggedIn(): Boolean = !AppInfoCache.getToken().isNullOrEmpty()

    companion object {
        private val instance = UserInfoManager()

        @JvmStatic
        fun getInstance(): UserInfoManager? = instance

        /** Records when the user left the app. */
        @JvmStatic
        fun onExit() {
            // Stored as the decimal string of epoch milliseconds under last_exit_time.
            SpHelper.putString("last_exit_time", System.currentTimeMillis().toString())
        }
    }
}
