package com.torvenix.bamenshenqi.basecommons.view.actionbar

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat

// The title bar's right image button (the download manager's icon) and its red dot, made on first use.

private const val RIGHT_BTN_TAG = "actionBarRightBtn"
private const val RED_DOT_TAG = "actionBarRedDot"

val BamenActionBar.rightBtn: ImageView
    get() = findViewWithTag(RIGHT_BTN_TAG) ?: ImageView(context).apply {
        tag = RIGHT_BTN_TAG
        val size = (48 * resources.displayMetrics.density).toInt()
        layoutParams = RelativeLayout.LayoutParams(size, size).apply {
            addRule(RelativeLayout.ALIGN_PARENT_END); addRule(RelativeLayout.CENTER_VERTICAL)
        }
        scaleType = ImageView.ScaleType.CENTER
        this@rightBtn.addView(this)
    }

fun BamenActionBar.setRightBtnResource(resId: Int) = rightBtn.setImageResource(resId)

/** Shows or hides the red dot on the right button. */
fun BamenActionBar.setHasDownload(hasDownload: Boolean) {
    val dot = findViewWithTag<View>(RED_DOT_TAG) ?: View(context).apply {
        tag = RED_DOT_TAG
        val size = (8 * resources.displayMetrics.density).toInt()
        layoutParams = RelativeLayout.LayoutParams(size, size).apply {
            addRule(RelativeLayout.ALIGN_TOP, rightBtn.id.takeIf { it != View.NO_ID } ?: View.generateViewId().also { rightBtn.id = it })
            addRule(RelativeLayout.ALIGN_END, rightBtn.id)
        }
        background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.RED) }
        this@setHasDownload.addView(this)
    }
    dot.visibility = if (hasDownload) View.VISIBLE else View.GONE
}

/** The title in the middle, in the colour resource [colorRes]. */
fun BamenActionBar.setMiddleTitle(title: String?, colorRes: Int) {
    titleView.text = title
    titleView.setTextColor(ContextCompat.getColor(context, colorRes))
}
