package app.core.base.common.utils

/** The red points the server asks to show: for each key (a page or menu), the codes of its items. */
class RedPointManager {
    private val points = HashMap<String, MutableSet<String>>()

    /** Replaces the red points under [key] (the mine tab sets them from the server's list). */
    fun setRedPoints(key: String, codes: Collection<String>?) {
        if (codes.isNullOrEmpty()) points.remove(key) else points[key] = codes.toMutableSet()
    }

    fun hasRedPoint(key: String, code: String?): Boolean = code != null && points[key]?.contains(code) == true

    fun removeRedPoint(key: String, code: String?) {
        points[key]?.remove(code)
    }

    companion object {
        /** The member center's privilege items. */
        const val KEY_PRIVILEGE = "vip_privilege"
    }
}
