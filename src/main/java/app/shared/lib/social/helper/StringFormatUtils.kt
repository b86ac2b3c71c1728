/*
 * Masks phone numbers. Null gives an empty string, and only the length is checked, not whether the
 * characters are digits.
 */
package app.shared.lib.social.helper

object StringFormatUtils {
    /** 13812345678 -> 138****5678; other lengths unchanged. */
    @JvmStatic
    fun maskPhone(phone: String?): String {
        if (phone == null || phone.length != 11) return phone ?: ""
        return phone.substring(0, 3) + "****" + phone.substring(7)
    }
}
