/*
 * Wraps a translucent dialog whose only content is the guide image. The listener is told when the
 * guide is shown, when the image is tapped and on every dismissal.
 */
package app.shared.lib.common.view.guide

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import app.shared.lib.common.view.guide.listener.OnGuideListener

/** A full-screen guide picture over the screen; a tap on it reports a guide click. */
class NoviceGuide(activity: Activity, drawableRes: Int) {
    private val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
    private var listener: OnGuideListener? = null

    init {
        val image = ImageView(activity)
        image.setImageResource(drawableRes)
        // The listener is read at tap time, so a listener set after construction still receives
        // the tap.
        image.setOnClickListener { listener?.onGuideClick(it) }
        dialog.setContentView(image)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#99000000")))
        // Fires for dismiss() and for the Back key alike.
        dialog.setOnDismissListener { listener?.onDismiss() }
    }

    fun setOnGuideListener(listener: OnGuideListener?) {
        this.listener = listener
    }

    fun show() {
        dialog.show()
        // Reported only after dialog.show has returned.
        listener?.onGuideShow()
    }

    fun dismiss() = dialog.dismiss()
}
