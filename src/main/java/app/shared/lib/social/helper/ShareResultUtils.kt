/*
 * Shows a fixed toast for each share outcome: success, failure or cancellation. The failure toast
 * is the same whichever platform failed.
 */
package app.shared.lib.social.helper

import android.app.Activity
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import com.umeng.socialize.bean.SHARE_MEDIA

/** The toasts for the outcome of a share. */
object ShareResultUtils {
    @JvmStatic
    fun onShareSuccess(activity: Activity) = ToastUtils.show(activity, "分享成功")

    @JvmStatic
    fun onShareError(activity: Activity, platform: SHARE_MEDIA?) = ToastUtils.show(activity, "分享失败")

    @JvmStatic
    fun onShareCancel(activity: Activity) = ToastUtils.show(activity, "分享取消")
}
