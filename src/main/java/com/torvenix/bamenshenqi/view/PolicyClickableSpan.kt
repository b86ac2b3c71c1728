/*
 * A clickable text span that opens one of two policy web pages in whatever app handles the link,
 * drawn in a fixed orange with no underline.
 */
package com.torvenix.bamenshenqi.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.torvenix.bamenshenqi.R

/** type 0 opens the user agreement, 1 the privacy policy. */
class PolicyClickableSpan(private val type: Int, private val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Any type other than 0 opens the privacy policy, so 1 and 2 both do.
        val url = context.getString(if (type == 0) R.string.url_user_agreement else R.string.url_privacy_policy)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // When no app can handle the link, the click does nothing instead of throwing
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // This replaces the span's default link colour and removes the underline.
        ds.color = Color.parseColor("#F67B29")
        ds.isUnderlineText = false
    }
}
