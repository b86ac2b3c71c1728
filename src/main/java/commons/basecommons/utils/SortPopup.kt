/*
 * Builds a focusable, full-width popup with one row per choice. Tapping a row closes the popup and
 * reports that row's label. Closing it by any means clears current and runs onDismiss.
 */
package commons.basecommons.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/** A drop-down of three sort choices under its anchor; the current one is marked. */
object SortPopup {
    fun interface OnSortSelected {
        fun onSelected(text: String)
    }

    /**
     * The popup on screen, or null once it has been dismissed; only show changes it.
     */
    var current: PopupWindow? = null
        private set

    fun show(
        anchor: View?, context: Context, selected: String, first: String, second: String, third: String,
        onFirst: OnSortSelected, onSecond: OnSortSelected, onThird: OnSortSelected, onDismiss: Runnable
    ) {
        // No anchor means no popup, and onDismiss never runs.
        if (anchor == null) return
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        val popup = PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        listOf(first to onFirst, second to onSecond, third to onThird).forEach { (label, action) ->
            val pad = DisplayUtils.dp2px(12)
            list.addView(TextView(context).apply {
                text = label
                setPadding(pad, pad, pad, pad)
                // A row is marked when its label equals selected exactly, so identical labels are
                // all marked.
                isSelected = label == selected
                setTextColor(if (label == selected) Color.BLACK else Color.GRAY)
                setOnClickListener {
                    // The popup closes before the choice is reported.
                    popup.dismiss()
                    action.onSelected(label)
                }
            })
        }
        // A background is what lets taps outside close the popup on older platform versions.
        popup.setBackgroundDrawable(ColorDrawable())
        popup.isOutsideTouchable = true
        popup.setOnDismissListener {
            current = null
            onDismiss.run()
        }
        current = popup
        popup.showAsDropDown(anchor)
    }
}
