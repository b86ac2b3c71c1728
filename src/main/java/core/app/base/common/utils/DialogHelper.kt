package core.app.base.common.utils

import android.content.Context
import com.tendcloud.tenddata.TCAgent

/**
 * 统计事件（TalkingData）
 */
object DialogHelper {
    @JvmStatic
    fun onEvent(context: Context?, eventId: String, label: String?) {
        TCAgent.onEvent(context, eventId, label)
    }

    @JvmStatic
    fun onEvent(context: Context?, eventId: String, label: String?, params: Map<String, Any?>) {
        TCAgent.onEvent(context, eventId, label, params)
    }

    @JvmStatic
    fun show(context: Context?, eventId: String, label: String?) = onEvent(context, eventId, label)
}
