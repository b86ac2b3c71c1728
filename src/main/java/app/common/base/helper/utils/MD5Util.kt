/*
 * Hashes UTF-8 text with MD5 and signs request maps.
 */
package app.common.base.helper.utils

import java.security.MessageDigest

/**
 * Example: {b=2, a=1, c=""} sorts by key, drops c and hashes "a=1&b=2" into 32 lowercase hex
 * characters.
 */
object MD5Util {
    /** Lower-case hex MD5 of the text (UTF-8). */
    @JvmStatic
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /** Signs request fields: the non-empty fields sorted by key, joined as k=v&..., then MD5. */
    @JvmStatic
    fun getSign(params: Map<String, String?>): String =
        md5(params.toSortedMap().filterValues { !it.isNullOrEmpty() }.entries.joinToString("&") { "${it.key}=${it.value}" })
}
