package com.torvenix.bamenshenqi.basecommons.device

import android.content.Context
import android.provider.Settings
import com.torvenix.bamenshenqi.download.utils.AppInfoCache

/** Reads the device's advertising-free id and hands it on with the cached user state. */
class IdsHelper(private val listener: (allDisplaySwitch: Boolean, id: String?, isVip: String?, token: String?) -> Unit) {
    fun getDeviceIds(context: Context) {
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        listener(AppInfoCache.isAllDisplaySwitch(), id, AppInfoCache.getIsVip(), AppInfoCache.getToken())
    }
}
