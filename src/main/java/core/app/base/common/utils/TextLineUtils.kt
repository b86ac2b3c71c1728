/*
 * Counts lines off-screen by building a StaticLayout from the view's text, paint and spacing.
 */
package core.app.base.common.utils

import android.text.StaticLayout
import android.widget.TextView

object TextLineUtils {
    /** How many lines the text of [textView] takes at [width] pixels, with its paint and spacing. */
    @JvmStatic
    fun getLineCount(textView: TextView, width: Int): Int {
        val text = textView.text ?: return 0
        // Empty text, or a width of zero or less, gives 0 without measuring.
        if (text.isEmpty() || width <= 0) return 0
        return StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, width)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build()
            .lineCount
    }
}
