/*
 * Opens QQ through its URL schemes, and only when some app resolves the intent; otherwise nothing
 * happens and nothing is reported.
 */
package core.app.base.common.utils

import android.content.Intent
import android.net.Uri
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication

/**
 * 打开 QQ 与指定号码会话（已安装 QQ 时）
 */
object QqUtils {
    @JvmStatic
    fun openQq(qq: String?) {
        // The application, not an activity, starts the chat, which is why the intent carries
        // FLAG_ACTIVITY_NEW_TASK.
        val context = BaseApplication.getInstance()
        // The number is inserted as given, so a null qq becomes the text "null".
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=$qq"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    @JvmStatic
    fun openQQChat(qq: String?) = openQq(qq)

    /** Opens QQ's join page of the group the key names (when QQ is installed). */
    @JvmStatic
    fun joinQQGroup(context: android.content.Context, key: String) {
        // The key is appended without encoding, inside a parameter that is already encoded, so it
        // must be URL-safe as it stands.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$key"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
