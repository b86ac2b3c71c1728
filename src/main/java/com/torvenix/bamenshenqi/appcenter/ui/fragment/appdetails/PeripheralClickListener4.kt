/*
 * Opens the peripheral information page for the entity's app when tapped, using the host activity
 * and a resolved base URL.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment.appdetails

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torvenix.bamenshenqi.basecommons.bean.PeripheralInformationEntity
import com.torvenix.bamenshenqi.constants.AppConstants
import com.torvenix.bamenshenqi.basecommons.utils.JumpUtils

class PeripheralClickListener4(
    private val entity: PeripheralInformationEntity,
    private val activity: FragmentActivity?,
    private val fragment: AppDetailsTailFragment,
    private val entity1: PeripheralInformationEntity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The app ID is appended with no separator, so ID 305 makes the URL end in 305; 1 and an
        // empty string are passed to jumpToUrl as they are.
        JumpUtils.jumpToUrl(
            activity,
            AppConstants.resolveUrl(AppConstants.PERIPHERAL_URL_KEY, AppConstants.PERIPHERAL_URL_FALLBACK) + entity.appId, 1, ""
        )
    }
}
