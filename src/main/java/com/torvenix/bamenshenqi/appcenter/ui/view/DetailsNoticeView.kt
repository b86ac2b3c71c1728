/*
 * Builds a horizontal row in code from three text views: the notice type, a title that takes the
 * spare width, and an apply state shown only when the gain way is APPLY.
 */
package com.torvenix.bamenshenqi.appcenter.ui.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** A game-activity row of the app details: its type, its name and, for applied ones, the apply state. */
class DetailsNoticeView(context: Context?) : LinearLayout(context) {
    private val tvNotice = TextView(context)
    val tvNoticeTitle: TextView? = TextView(context)
    private val tvApplyState = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(tvNotice)
        // Width 0 with weight 1 lets the title fill whatever width the other two leave.
        addView(tvNoticeTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvApplyState)
    }

    fun setTvNotice(text: String?) {
        tvNotice.text = text
    }

    /** [gainWay] 1: the user applies for it; [applicationState] 1: applying is open now. */
    fun setApplyState(gainWay: Int, applicationState: Int) {
        // Any gain way other than APPLY hides the state view and sets no text.
        if (gainWay != APPLY) {
            tvApplyState.visibility = View.GONE
            return
        }
        tvApplyState.visibility = View.VISIBLE
        // With APPLY, state OPEN shows the can-apply label and any other value shows the
        // cannot-apply one.
        tvApplyState.text = if (applicationState == OPEN) "可申请" else "不可申请"
    }

    companion object {
        const val APPLY = 1
        const val OPEN = 1
    }
}
