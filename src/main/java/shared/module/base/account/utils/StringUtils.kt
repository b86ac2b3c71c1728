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

    /** The first character of a name, the rest hidden: "张三丰" -> "张**". */
    @JvmStatic
    fun maskName(name: String?): String = if (name.isNullOrEmpty()) "" else name.first() + "*".repeat(name.length - 1)

    /** An id number with only its first and last characters shown: "110101199001011234" -> "1****************4". */
    @JvmStatic
    fun maskIdCard(id: String?): String =
        if (id == null || id.length < 2) id ?: "" else id.first() + "*".repeat(id.length - 2) + id.last()
}
