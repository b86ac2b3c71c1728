/*
 * Tracks red-point codes in a map from key to code set, using the keys KEY_HEAD, KEY_PRIVILEGE and
 * KEY_MENU. Setting a key replaces its whole set, and a null or empty list removes the key so
 * every lookup under it is false. The one-argument helpers read the header or menu set by fixed
 * codes.
 */
package app.core.base.common.utils

import com.torvenix.bamenshenqi.basecommons.bean.RedPointInfo

/** The red points the server asks to show: for each key (a page or menu), the codes of its items. */
class RedPointManager {
    private val points = HashMap<String, MutableSet<String>>()

    /** Replaces the red points under [key] (the mine tab sets them from the server's list). */
    fun setRedPoints(key: String, codes: Collection<String>?) {
        // Copies codes into a new set, so later changes to the caller's collection don't reach it
        // and duplicates collapse.
        if (codes.isNullOrEmpty()) points.remove(key) else points[key] = codes.toMutableSet()
    }

    /**
     * A null code or an unknown key reads as false.
     */
    fun hasRedPoint(key: String, code: String?): Boolean = code != null && points[key]?.contains(code) == true

    fun removeRedPoint(key: String, code: String?) {
        // No effect when the key or code is absent.
        points[key]?.remove(code)
    }

    /** The mine header's red points (VIP, platform coin, coupons, settings) and the member center's privileges, from the server's list. */
    fun setRedPointInfos(infos: List<RedPointInfo>?) = infos?.mapNotNull { it.code }.let {
        // Both keys get the same codes; items with a null code are dropped, and a null list clears
        // both keys.
        setRedPoints(KEY_HEAD, it)
        setRedPoints(KEY_PRIVILEGE, it)
    }

    /** The mine tab's menu entries with a red point. */
    fun setMenuRedPoints(codes: List<String>?) = setRedPoints(KEY_MENU, codes)

    /**
     * Menu lookup only; header codes go through the named has...RedPoint methods.
     */
    fun hasRedPoint(code: String?): Boolean = hasRedPoint(KEY_MENU, code)

    /** Clears a menu entry's red point; true when it had one. */
    fun clearRedPoint(code: String?): Boolean = code != null && points[KEY_MENU]?.remove(code) == true

    fun hasSettingRedPoint(): Boolean = hasRedPoint(KEY_HEAD, CODE_SETTING)

    fun hasVipRedPoint(): Boolean = hasRedPoint(KEY_HEAD, CODE_VIP)

    fun hasBmbRedPoint(): Boolean = hasRedPoint(KEY_HEAD, CODE_BMB)

    fun hasKqbRedPoint(): Boolean = hasRedPoint(KEY_HEAD, CODE_KQB)

    /**
     * Unlike clearRedPoint, this removes from the header set and reports nothing.
     */
    fun removeRedPoint(code: String) = removeRedPoint(KEY_HEAD, code)

    companion object {
        /** The member center's privilege items. */
        const val KEY_PRIVILEGE = "vip_privilege"
        const val KEY_HEAD = "mine_head"
        const val KEY_MENU = "mine_menu"
        // Codes looked up in the header set.
        const val CODE_VIP = "vip"
        const val CODE_BMB = "bmb"
        const val CODE_KQB = "kqb"
        const val CODE_SETTING = "setting"
    }
}
