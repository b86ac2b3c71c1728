/*
 * Sets up the window once in init, then reapplies the width on every start.
 */
package core.app.base.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window

/** A dialog without a title, on a transparent window as wide as the screen. */
open class BaseDialog(context: Context) : Dialog(context) {
    init {
        // Must run before any content is set, which doing it in init ensures.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Transparent, so only the content's own background shows.
        window?.setBackgroundDrawable(ColorDrawable(0))
    }

    /** The width is set here, after the content: setting the content puts a floating window back to WRAP_CONTENT. */
    override fun onStart() {
        super.onStart()
        // Assigning the attributes back is what applies them to the window.
        window?.attributes = window?.attributes?.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
    }
}
