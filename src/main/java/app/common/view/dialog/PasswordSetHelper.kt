/*
 * Builds a PasswordSetDialog from the same arguments without showing it; the caller calls show.
 */
package app.common.view.dialog

import android.app.Activity

object PasswordSetHelper {
    fun createDialog(
        activity: Activity,
        username: String,
        password: String,
        listener: PasswordSetDialog.ButtonListener?
    ): PasswordSetDialog = PasswordSetDialog(activity, username, password, listener)
}
