/*
 * A dialog built through create and chainable setters that only store values; the views are filled
 * in onCreate. Dialog runs onCreate once, on the first show, so the setters must be called before
 * that and later calls do not change the views. Each button dismisses the dialog first and then
 * tells the listener which button was pressed.
 */
package com.torvenix.bamenshenqi.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.torvenix.bamenshenqi.R

/** Title, content and two buttons: cancel reports 1, confirm reports 2. */
class BmCommonDialog private constructor(context: Context) : Dialog(context, R.style.dialog_full) {
    private var title: CharSequence? = null
    private var content: CharSequence? = null
    private var confirm: CharSequence? = null
    private var cancel: CharSequence? = null
    /**
     * With no listener, either button just dismisses the dialog.
     */
    private var listener: OnDialogClickListener? = null

    interface OnDialogClickListener {
        fun onViewClick(dialog: BmCommonDialog?, which: Int)
    }

    fun setTitleText(text: CharSequence?) = apply { title = text }
    fun setContentText(text: CharSequence?) = apply { content = text }
    fun setConfirmText(text: CharSequence?) = apply { confirm = text }
    fun setCancelText(text: CharSequence?) = apply { cancel = text }
    fun setOnButtonClickListener(l: OnDialogClickListener?) = apply { listener = l }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_bm_common)
        findViewById<TextView>(R.id.tv_dialog_title).text = title
        findViewById<TextView>(R.id.tv_dialog_content).apply {
            text = content
            // LinkMovementMethod lets clickable spans in the content respond to taps, such as
            // PolicyClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
        }
        findViewById<TextView>(R.id.tv_dialog_cancel).apply {
            text = cancel
            // dismiss runs before the callback, so the listener receives a dialog that has already
            // been dismissed.
            setOnClickListener { dismiss(); listener?.onViewClick(this@BmCommonDialog, 1) }
        }
        findViewById<TextView>(R.id.tv_dialog_confirm).apply {
            text = confirm
            setOnClickListener { dismiss(); listener?.onViewClick(this@BmCommonDialog, 2) }
        }
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to build the dialog.
         */
        fun create(context: Context) = BmCommonDialog(context)
    }
}
