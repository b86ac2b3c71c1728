/*
 * Every method ends in TCAgent.onEvent. show and trackEvent use the three-argument form, and
 * showErrorData passes its message as the label, together with params.
 */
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

    /**
     * Params go to TCAgent as given. showErrorData's default is an empty map, so it always uses
     * this form.
     */
    @JvmStatic
    fun onEvent(context: Context?, eventId: String, label: String?, params: Map<String, Any?>) {
        TCAgent.onEvent(context, eventId, label, params)
    }

    @JvmStatic
    fun show(context: Context?, eventId: String, label: String?) = onEvent(context, eventId, label)

    /** Records a tap on [label] of [page]. */
    @JvmStatic
    fun trackEvent(context: Context?, page: String, label: String?) = onEvent(context, page, label)

    /** Records an outcome worth reporting ([msg] on [page], with [params]). */
    @JvmStatic
    @JvmOverloads
    fun showErrorData(context: Context?, page: String, msg: String?, params: Map<String, Any?> = emptyMap()) =
        onEvent(context, page, msg, params)
}
