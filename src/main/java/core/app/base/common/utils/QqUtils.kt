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
        val context = BaseApplication.getInstance()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=$qq"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
