/*
 * Puts one padded text row per item in a vertical list that fills a full-width, focusable popup.
 * Choosing a row closes the popup and reports its index and text. The height is set on every
 * showPopup call, so one popup can be shown at different heights.
 */
package bamen.common.base.view.dialog.popup

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A drop-down list of filter choices shown under the filter bar; picking one closes it and tells
 * the listener its index and text.
 */
class ClassifyFilterPopup(
    context: Context,
    items: List<String>,
    private val listener: OnItemSelectedListener?
) : PopupWindow(context) {

    interface OnItemSelectedListener {
        fun onItemSelected(index: Int, selected: String?)
    }

    private val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        // 12 dp converted to pixels, for example 24 px at density 2.
        val pad = (12 * context.resources.displayMetrics.density).toInt()
        items.forEachIndexed { index, item ->
            list.addView(TextView(context).apply {
                text = item
                setPadding(pad, pad, pad, pad)
                setBackgroundColor(Color.WHITE)
                setOnClickListener {
                    dismiss()
                    listener?.onItemSelected(index, item)
                }
            })
        }
        contentView = list
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isOutsideTouchable = true
    }

    /** Shows the list under [anchor], [height] pixels tall (the list's own height when 0). */
    fun showPopup(anchor: View?, height: Int) {
        anchor ?: return
        // Any height of 0 or less falls back to wrap content, so both 0 and -1 size the list to
        // its rows.
        this.height = if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT
        // Drops the list down from the anchor's lower left corner.
        showAsDropDown(anchor)
    }
}
