/*
 * Null is rejected, and "12345678901" fails because its second digit is 2.
 */
package base.lib.core.format.validate

/** Mainland mobile numbers: 11 digits starting with 1 and a second digit 3 to 9. */
object PhoneValidator {
    private val PHONE = Regex("^1[3-9]\\d{9}$")

    @JvmStatic
    fun isPhoneNumber(value: String?): Boolean = value != null && PHONE.matches(value)
}
