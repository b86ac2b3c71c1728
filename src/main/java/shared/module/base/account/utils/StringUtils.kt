package shared.module.base.account.utils

object StringUtils {
    private val USERNAME = Regex("^[A-Za-z][A-Za-z0-9_]{3,15}$")

    /** The text without control characters and outer blanks; null when nothing is left. */
    @JvmStatic
    fun filterText(text: String?): String? =
        text?.filterNot { Character.isISOControl(it) }?.trim()?.takeIf { it.isNotEmpty() }

    /** 4 to 16 letters, digits or underscores, starting with a letter. */
    @JvmStatic
    fun isUsernameValid(username: String?): Boolean = username != null && USERNAME.matches(username)
}
