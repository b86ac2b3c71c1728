package lib.core.download.utils

import java.io.File

object ApkFileUtils {
    /** Whether the downloaded package file is still on disk. */
    @JvmStatic
    fun exists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).isFile
}
