/*
 * When tapped, shows the fragment's rebate gift codes in a dialog and then asks the fragment for
 * the rebate notice.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment.appdetails

import android.view.View
import androidx.fragment.app.FragmentActivity
import core.app.common.ui.dialog.rebate.RebateGiftCodeDialog

class RebateGiftCodeClickHandler(
    private val activity: FragmentActivity,
    private val fragment: AppDetailsTailFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val list = fragment.rebateGiftCodes
        // The tap does nothing until the codes are loaded and readFlag is set.
        if (list != null && fragment.readFlag) {
            RebateGiftCodeDialog.newInstance(activity, list).show()
            fragment.requestRebateNotice()
        }
    }
}
