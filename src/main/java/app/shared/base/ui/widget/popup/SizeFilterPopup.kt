/*
 * Builds a vertical list of padded text rows, one per item, as the content of a focusable popup
 * that spans the full width. A click on a row closes the popup and reports the row's index and
 * text. showPopupWindow places the list using the anchor's position on screen rather than dropping
 * it below the anchor.
 */
package app.shared.base.ui.widget.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * The size-filter list of a tab page; picking a size closes it and tells the listener its
 * position and text.
 */
class SizeFilterPopup(
    context: Context,
    items: List<String>,
    private val listener: OnSizeSelectListener?
) : PopupWindow(context) {

    interface OnSizeSelectListener {
        fun onSizeSelect(position: Int, title: String?)
    }

    init {
        // 12 dp converted to pixels, for example 36 px at density 3.
        val pad = (12 * context.resources.displayMetrics.density).toInt()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        items.forEachIndexed { position, item ->
            list.addView(TextView(context).apply {
                text = item
                setPadding(pad, pad, pad, pad)
                setBackgroundColor(Color.WHITE)
                // Dismisses first, then reports; the position is the row's index in items.
                setOnClickListener {
                    dismiss()
                    listener?.onSizeSelect(position, item)
                }
            })
        }
        contentView = list
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable together with outside-touchable lets a tap outside the list or the Back key
        // close it.
        isFocusable = true
        isOutsideTouchable = true
    }

    /** Shows the list over [anchor], [offsetY] pixels below its top. */
    fun showPopupWindow(anchor: View?, offsetY: Int) {
        anchor ?: return
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // Screen coordinates with top-start gravity: an anchor at y 300 with offsetY 120 puts the
        // list's top at y 420.
        showAtLocation(anchor, Gravity.TOP or Gravity.START, location[0], location[1] + offsetY)
    }
}
