/*
 * View model whose two click handlers each open a fixed destination through JumpUtils, using the
 * clicked view's context with the same extra arguments, 1 and an empty string.
 */
package com.torvenix.bamenshenqi.appcenter.vm.view

import android.view.View
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.constants.AppConstants
import com.torvenix.bamenshenqi.basecommons.utils.JumpUtils

class AppDetailsHeaderVM : BaseViewModel() {

    fun openDiscountGame(view: View) {
        JumpUtils.jumpTo(view.context, AppConstants.DISCOUNT_GAME, 1, "")
    }

    fun openCloudPhoneAppointment(view: View) {
        JumpUtils.jumpTo(view.context, AppConstants.CLOUD_PHONE_APPOINTMENT, 1, "")
    }
}
