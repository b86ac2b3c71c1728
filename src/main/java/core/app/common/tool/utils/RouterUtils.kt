package core.app.common.tool.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication

/**
 * The app's router: opens the screen registered for a route path (the paths the screens' @Route
 * annotations and navigate calls name), with the bundle as extras. A path with no screen in this
 * program is logged and ignored.
 */
object RouterUtils {
    private const val TAG = "RouterUtils"

    /** Route path -> screen. One line per screen. */
    private val routes: Map<String, Class<out Activity>> = mapOf(
        "/userCenter/LoginActivity" to com.torvenix.bamenshenqi.usercenter.ui.activity.LoginActivity::class.java,
    )

    @JvmStatic
    fun classOf(path: String?): Class<out Activity>? = routes[path]

    @JvmStatic
    fun navigate(path: String?) = navigate(null, path)

    @JvmStatic
    fun navigate(bundle: Bundle?, path: String?): Boolean = navigate(null, bundle, path)

    @JvmStatic
    fun navigate(context: Context?, bundle: Bundle?, path: String?): Boolean {
        val target = routes[path]
        if (target == null) {
            Log.w(TAG, "no screen for route $path")
            return false
        }
        val from = context ?: BaseApplication.getAppContext()
        val intent = Intent(from, target)
        bundle?.let { intent.putExtras(it) }
        if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        from.startActivity(intent)
        return true
    }
}
