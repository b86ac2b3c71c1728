/*
 * Builds random passwords from a secure random source.
 */
package app.data.user

import java.security.SecureRandom

/** Passwords for accounts created by a one-key login: 8 letters and digits, at least one of each. */
object PasswordGenerator {
    private const val LETTERS = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ"
    private const val DIGITS = "23456789"
    private val random = SecureRandom()

    @JvmStatic
    fun generatePassword(): String {
        val chars = MutableList(6) { LETTERS[random.nextInt(LETTERS.length)] }
        // Each digit goes to a random index from 0 to the current size, so the result is always 6
        // letters and 2 digits in any order.
        repeat(2) { chars.add(random.nextInt(chars.size + 1), DIGITS[random.nextInt(DIGITS.length)]) }
        return chars.joinToString("")
    }
}
