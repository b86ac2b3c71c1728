/*
 * Turns server HTML into styled text and parses numeric strings with fallbacks.
 */
package app.common.base.config.format

import android.text.Spanned
import androidx.core.text.HtmlCompat

object RechargeTextFormatter {
    /**
     * A null text becomes an empty string, so the result is an empty Spanned rather than an
     * exception.
     */
    @JvmStatic
    fun fromHtml(html: String?): Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * Whitespace is trimmed first: " 12 " gives 12, while null, "" or "abc" give def.
     */
    @JvmStatic
    fun parseInt(text: String?, def: Int): Int = text?.trim()?.toIntOrNull() ?: def

    @JvmStatic
    fun parseLong(text: String?, def: Long): Long = text?.trim()?.toLongOrNull() ?: def

    /** Welfare and rebate texts come as HTML with line breaks as "\n" or <br>: the styled text. */
    @JvmStatic
    fun format(text: String?): CharSequence = fromHtml(text?.replace("\n", "<br>"))

    /**
     * Same as format, for callers holding non-null text.
     */
    @JvmStatic
    fun formatRechargeText(text: String): CharSequence = format(text)
}
