/*
 * One mutable string map shared by every caller in the process.
 */
package com.torvenix.core.repack

object RepackUtils {
    /** Repacked-package records of this run; a new start forgets them. */
    val cache: MutableMap<String, String> = HashMap()
}
