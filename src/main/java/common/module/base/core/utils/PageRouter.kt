package common.module.base.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication

/**
 * 页面路由：每个路由路径对应一个页面类（按类名，在打开时加载），带上 bundle 启动。
 * 路径没有对应页面或页面类不存在时不跳转，返回 false
 */
object PageRouter {

    private val routes = mapOf(
        "/app/LoadingActivity" to "com.torvenix.bamenshenqi.mvp.ui.activity.LoadingActivity",
        "/appCenter/DailyTaskActivity" to "com.torvenix.bamenshenqi.appcenter.ui.activity.DailyTaskActivity",
        "/appCenter/SignTaskActivity" to "com.torvenix.bamenshenqi.appcenter.ui.activity.SignTaskActivity",
        "/appCenter/TaskCenterActivity" to "com.torvenix.bamenshenqi.appcenter.ui.activity.TaskCenterActivity",
        "/userCenter/FeedbackActivity" to "com.torvenix.bamenshenqi.welfarecenter.ui.activity.FeedbackActivity",
        "/userCenter/FindPasswordByTelActivity" to "com.torvenix.bamenshenqi.usercenter.ui.fragment.user.FindPasswordByTelActivity",
        "/userCenter/MemberCenterActivity" to "com.torvenix.bamenshenqi.welfarecenter.ui.activity.MemberCenterActivity",
        "/userCenter/NewerWelfareActivity" to "com.torvenix.bamenshenqi.welfarecenter.ui.activity.NewerWelfareActivity",
        "/userCenter/NewerWelfareTwoActivity" to "com.torvenix.bamenshenqi.welfarecenter.ui.activity.NewerWelfareTwoActivity",
    )

    /** 路径对应的页面类，没有时为 null */
    @JvmStatic
    fun pageClass(path: String): Class<*>? {
        val name = routes[path] ?: return null
        return try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    @JvmStatic
    fun navigate(path: String): Boolean = navigate(null, path)

    @JvmStatic
    fun navigateWithBundle(bundle: Bundle?, path: String): Boolean = navigate(bundle, path)

    @JvmStatic
    fun navigate(bundle: Bundle?, path: String): Boolean = navigate(BaseApplication.getAppContext(), bundle, path)

    @JvmStatic
    fun navigate(context: Context, bundle: Bundle?, path: String): Boolean {
        val page = pageClass(path) ?: return false
        val intent = Intent(context, page)
        bundle?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }
}
