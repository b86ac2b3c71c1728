package lib.core.base.tools.utils

import android.content.Context
import android.content.pm.PackageManager

object ChannelUtils {
    /** The distribution channel from the manifest's "CHANNEL" meta-data, or "official". */
    fun getChannel(context: Context): String = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL") ?: "official"
    } catch (e: Exception) {
        "official"
    }
}
