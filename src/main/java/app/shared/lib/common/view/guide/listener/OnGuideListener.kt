/*
 * Callbacks that a guide overlay sends when it is shown, tapped and dismissed.
 */
package app.shared.lib.common.view.guide.listener

import android.view.View

interface OnGuideListener {
    fun onGuideShow()
    fun onGuideClick(view: View?)
    fun onDismiss()
}
