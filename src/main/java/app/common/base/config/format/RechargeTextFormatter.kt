package app.common.base.config.format

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Turns the small HTML the screens build (font colours, line breaks) into styled text. */
object RechargeTextFormatter {
    @JvmStatic
    fun formatHtmlText(html: String?): Spanned = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
}
