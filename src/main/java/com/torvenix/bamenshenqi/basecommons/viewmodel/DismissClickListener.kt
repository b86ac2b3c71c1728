/*
 * Dialog button listener that only dismisses its dialog, shared through one companion-held
 * instance.
 */
package com.torvenix.bamenshenqi.basecommons.viewmodel

import android.content.DialogInterface

class DismissClickListener private constructor(): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    companion object {
        val instance: DismissClickListener = DismissClickListener()
    }
}
