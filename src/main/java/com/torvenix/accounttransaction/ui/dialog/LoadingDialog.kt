/*
 * Builds a notice dialog in code: a vertical layout holds the notice text chosen by type and a
 * full-width confirm button. The confirm listener can be set at any time before the click, because
 * the button reads it only when pressed.
 */
package com.torvenix.accounttransaction.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.torvenix.bamenshenqi.accounttransaction.R

/**
 * The trading notice dialog: the notice of [type] (4 = the buyer's notice) with a confirm button,
 * which runs the confirm listener (if any) and closes the dialog.
 */
class LoadingDialog(context: Context, private val type: Int) : Dialog(context) {
    private var onConfirm: (() -> Unit)? = null

    init {
        // Converts 16 dp to pixels, e.g. 48 px at density 3.0.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        root.addView(TextView(context).apply { text = noticeText(context) })
        root.addView(Button(context).apply {
            text = context.getString(R.string.confirm)
            setOnClickListener {
                // The listener runs first, and the dialog then closes whether or not a listener
                // was set.
                onConfirm?.invoke()
                dismiss()
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setContentView(root)
    }

    /**
     * Only the buy-notice type has text; any other type gives an empty notice.
     */
    private fun noticeText(context: Context): String = when (type) {
        TYPE_BUY_NOTICE -> context.getString(R.string.super_value_buy_notice)
        else -> ""
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    companion object {
        const val TYPE_BUY_NOTICE = 4
    }
}
