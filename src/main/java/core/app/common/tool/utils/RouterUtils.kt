/*
 * Every navigation runs path to class to Intent. classOf looks the path up in routes and loads the
 * class by name. intentOf wraps the class in an explicit Intent with the bundle as extras, and
 * navigate or navigateForResult starts it. The routes map is fixed, so there is no other state to
 * set up first. A path missing from routes and a listed class that cannot be loaded end the same
 * way, with no intent.
 */
package core.app.common.tool.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication

/**
 * The app's one router (also imported as PageRouter / RouterHelper): opens the screen registered for
 * a route path (the paths of the screens' @Route annotations and of the navigate calls), with the
 * bundle as extras. A path with no screen in this program is logged and ignored (returns false).
 */
object RouterUtils {
    private const val TAG = "RouterUtils"

    /** Route path -> screen class name. One line per screen. */
    private val routes = mapOf(
        "/app/LoadingActivity" to "com.torvenix.bamenshenqi.mvp.ui.activity.LoadingActivity",
        "/appCenter/BmAppDetailActivity" to "com.torvenix.bamenshenqi.mvp.ui.activity.appdetail.BmAppDetailActivity",
        "/appCenter/BmSearchActivity" to "com.torvenix.bamenshenqi.appcenter.ui.activity.BmSearchActivity",
        "/appCenter/CommentDetailsActivity" to "com.torvenix.bamenshenqi.appcenter.ui.activity.comment.CommentDetailsActivity",
        "/appCenter/CommentReportActivity" to "com.torvenix.bamenshenqi.appcenter.ui.activity.comment.CommentReportActivity",
        "/appCenter/DailyTaskActivity" to "com.torvenix.bamenshenqi.appcenter.ui.activity.DailyTaskActivity",
        "/appCenter/RebateActivity" to "com.torvenix.bamenshenqi.mvp.ui.activity.rebate.RebateActivity",
        "/appCenter/SignTaskActivity" to "com.torvenix.bamenshenqi.appcenter.ui.activity.SignTaskActivity",
        "/appCenter/TaskCenterActivity" to "com.torvenix.bamenshenqi.appcenter.ui.activity.TaskCenterActivity",
        "/downloadFramework/DownloadManagerActivity" to "com.torvenix.bamenshenqi.mvp.ui.activity.download.DownloadManagerActivity",
        "/userCenter/CouponPackageActivity" to "com.torvenix.bamenshenqi.usercenter.ui.activity.cashflow.CouponPackageActivity",
        "/userCenter/FeedbackActivity" to "com.torvenix.bamenshenqi.welfarecenter.ui.activity.FeedbackActivity",
        "/userCenter/FindPasswordByTelActivity" to "com.torvenix.bamenshenqi.usercenter.ui.fragment.user.FindPasswordByTelActivity",
        "/userCenter/LoginActivity" to "com.torvenix.bamenshenqi.usercenter.ui.activity.LoginActivity",
        "/userCenter/MemberCenterActivity" to "com.torvenix.bamenshenqi.welfarecenter.ui.activity.MemberCenterActivity",
        "/userCenter/RealNameAntiAddictionActivity" to "com.torvenix.bamenshenqi.usercenter.ui.activity.RealNameAntiAddictionActivity",
        "/userCenter/UserInfoActivity" to "com.torvenix.bamenshenqi.usercenter.ui.activity.UserInfoActivity",
        "/userCenter/NewerWelfareActivity" to "com.torvenix.bamenshenqi.welfarecenter.ui.activity.NewerWelfareActivity",
        "/userCenter/NewerWelfareTwoActivity" to "com.torvenix.bamenshenqi.welfarecenter.ui.activity.NewerWelfareTwoActivity",
        "/webModule/WebViewActivity" to "com.torvenix.bamenshenqi.webmodule.ui.activity.WebViewActivity",
    )

    /** The screen of [path], or null when this program has none. */
    @JvmStatic
    fun classOf(path: String?): Class<*>? {
        // A null or unlisted path finds no entry and returns null without touching the class
        // loader.
        val name = routes[path] ?: return null
        // A listed class that isn't in the app throws ClassNotFoundException here, which is
        // treated like an unknown path.
        return try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    /**
     * These overloads pass no context, so they start from BaseApplication's context.
     */
    @JvmStatic
    fun navigate(path: String?): Boolean = navigate(null, null, path)

    @JvmStatic
    fun navigate(bundle: Bundle?, path: String?): Boolean = navigate(null, bundle, path)

    /**
     * Identical to navigate(bundle, path).
     */
    @JvmStatic
    fun navigateWithBundle(bundle: Bundle?, path: String?): Boolean = navigate(null, bundle, path)

    @JvmStatic
    fun navigate(context: Context?, bundle: Bundle?, path: String?): Boolean {
        // A null context falls back to the application's.
        val from = context ?: BaseApplication.getAppContext()
        val intent = intentOf(from, bundle, path) ?: return false
        // Starting an activity from a non-Activity context, a wrapper around an activity included,
        // needs FLAG_ACTIVITY_NEW_TASK or the platform throws.
        if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // True once startActivity returns. An exception it throws, such as one for an undeclared
        // activity, goes to the caller.
        from.startActivity(intent)
        return true
    }

    /** Opens the screen from [fragment], whose onActivityResult gets [requestCode]. */
    @JvmStatic
    fun navigateForResult(fragment: Fragment, bundle: Bundle?, requestCode: Int, path: String?): Boolean {
        // requireContext throws while the fragment isn't attached, before any lookup happens.
        val intent = intentOf(fragment.requireContext(), bundle, path) ?: return false
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(intent, requestCode)
        return true
    }

    private fun intentOf(context: Context, bundle: Bundle?, path: String?): Intent? {
        val target = classOf(path)
        if (target == null) {
            // A null path is logged as "null".
            Log.w(TAG, "no screen for route $path")
            return null
        }
        // An explicit Intent for the loaded class, so no intent filter is involved.
        val intent = Intent(context, target)
        // Without a bundle, the intent carries no extras.
        bundle?.let { intent.putExtras(it) }
        return intent
    }
}
