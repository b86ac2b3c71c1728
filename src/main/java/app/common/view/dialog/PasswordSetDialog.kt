/*
 * Shows a generated account and password in a dialog and reports its two buttons through
 * ButtonListener with codes 1 and 3.
 */
package app.common.view.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import com.torvenix.bamenshenqi.usercenter.R

/**
 * Shows the account and the password made for it. Button 1 closes, button 3 goes to change the
 * password.
 */
class PasswordSetDialog(
    activity: Activity,
    private val username: String,
    private val password: String,
    private val listener: ButtonListener?
) : Dialog(activity) {

    interface ButtonListener {
        fun onAction(dialog: PasswordSetDialog?, which: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_password_set)
        // Not cancelable, so the back key doesn't close it; the buttons are the way out.
        setCancelable(false)
        findViewById<TextView>(R.id.tv_password_set_account).text = username
        findViewById<TextView>(R.id.tv_password_set_password).text = password
        // Only reports 1; the dialog stays open until the listener dismisses it, e.g. with
        // dismissDialog.
        findViewById<TextView>(R.id.btn_password_set_close).setOnClickListener { listener?.onAction(this, 1) }
        findViewById<TextView>(R.id.btn_password_set_modify).setOnClickListener {
            // Dismisses first and then reports 3, so the listener receives an already dismissed
            // dialog.
            dismiss()
            listener?.onAction(this, 3)
        }
    }

    fun dismissDialog() = dismiss()
}
