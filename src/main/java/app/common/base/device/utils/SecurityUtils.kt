/*
 * Holds two device checks behind one shared instance from getInstance: checkEmulator compares
 * Build fields with emulator image markers, and checkRoot looks for an su file at fixed paths.
 */
package app.common.base.device.utils

import android.content.Context
import android.os.Build
import java.io.File

/** Device checks of the anti-abuse rules: emulator and rooted device. */
class SecurityUtils private constructor() {

    /** An emulator by its build fields (generic/sdk images, known emulator makers). [listener] is unused. */
    fun checkEmulator(context: Context?, listener: Any?): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.MANUFACTURER.contains("Genymotion") || Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" ||
            Build.PRODUCT.startsWith("sdk")

    /** A su binary on one of the usual paths. */
    fun checkRoot(): Boolean = SU_PATHS.any { File(it).exists() }

    companion object {
        /**
         * checkRoot is true when any one of these exists; an su binary elsewhere isn't seen.
         */
        private val SU_PATHS = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/su/bin/su")
        /**
         * Built when the companion loads; the private constructor makes it the only instance.
         */
        private val instance = SecurityUtils()

        @JvmStatic
        fun getInstance(): SecurityUtils = instance
    }
}
