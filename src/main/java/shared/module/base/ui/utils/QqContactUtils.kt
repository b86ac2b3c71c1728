/*
 * Opens a QQ chat by firing a VIEW intent for the mqqwpa scheme with the number as uin.
 */
package shared.module.base.ui.utils

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils

object QqContactUtils {
    /** Opens a QQ chat with [qq]; tells the user when QQ is not installed. */
    @JvmStatic
    fun openChat(qq: String?) {
        // A null or empty number does nothing and shows no toast.
        if (qq.isNullOrEmpty()) return
        val context = BaseApplication.getAppContext()
        // NEW_TASK is required because the intent starts from the application context, not from an
        // activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=$qq"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // When no installed app handles the scheme, startActivity throws; the error is logged and
        // a toast is shown instead.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.w("QqContactUtils", "no QQ to open", e)
            ToastUtils.show(context, "请先安装QQ")
        }
    }
}
