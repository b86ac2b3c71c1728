/*
 * Shows a guide picture under a target view, on a partly transparent full-screen layer added to
 * the activity's decor view. show adds the layer once and calls onShown, dismiss removes it and
 * calls onDismiss, and taps on the layer only reach onClick.
 */
package com.torvenix.base.commons.widget.guide

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.torvenix.base.commons.widget.guide.listener.OnGuideListener

/** A full-screen guide overlay: a dimmed layer over the activity with the guide picture by its target. */
class Guide internal constructor(private val activity: Activity, private val target: View, private val drawableRes: Int) {
    private var listener: OnGuideListener? = null
    private var overlay: View? = null

    fun setOnGuideListener(listener: OnGuideListener?) {
        this.listener = listener
    }

    fun show() {
        // A second show while shown, or one on a finishing activity, does nothing.
        if (overlay != null || activity.isFinishing) return
        // Coordinates and height are 0 if the target has not been laid out yet, so show belongs
        // after layout.
        val location = IntArray(2).also { target.getLocationInWindow(it) }
        val layer = FrameLayout(activity).apply {
            setBackgroundColor(Color.parseColor("#99000000"))
            // A clickable layer swallows every tap, so views underneath get none until dismiss
            // removes it.
            isClickable = true
            setOnClickListener { listener?.onClick(it) }
        }
        layer.addView(ImageView(activity).apply { setImageResource(drawableRes) },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP).apply {
                leftMargin = location[0]
                // Puts the picture's top at the target's bottom, e.g. a target at y 200 with
                // height 60 gives a top margin of 260.
                topMargin = location[1] + target.height
            })
        (activity.window.decorView as ViewGroup).addView(layer,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlay = layer
        listener?.onShown()
    }

    fun dismiss() {
        val layer = overlay ?: return
        (layer.parent as? ViewGroup)?.removeView(layer)
        overlay = null
        listener?.onDismiss()
    }

    fun isShowing(): Boolean = overlay != null
}

object GuideFactory {
    /** A guide pointing at [target], or null when there is nothing to point at. */
    @JvmStatic
    fun create(activity: Activity, target: View?, drawableRes: Int): Guide? =
        if (target == null || activity.isFinishing) null else Guide(activity, target, drawableRes)
}
