package app.core.base.common.utils

import com.torvenix.bamenshenqi.basecommons.bean.RedPointInfo

/**
 * The red points the server reports: the header's (VIP, platform coin, coupons, settings) by the
 * codes of the red-point list, and the menu entries' by their menu codes.
 */
class RedPointManager {
    private val codes = mutableSetOf<String>()
    private val menuCodes = mutableSetOf<String>()

    fun setRedPointInfos(infos: List<RedPointInfo>?) {
        codes.clear()
        infos?.mapNotNullTo(codes) { it.code }
    }

    fun setMenuRedPoints(menus: List<String>?) {
        menuCodes.clear()
        menus?.let { menuCodes.addAll(it) }
    }

    fun hasRedPoint(code: String?): Boolean = code != null && code in menuCodes

    /** Clears a menu entry's red point; true when it had one. */
    fun clearRedPoint(code: String?): Boolean = code != null && menuCodes.remove(code)

    fun hasSettingRedPoint(): Boolean = CODE_SETTING in codes

    fun hasVipRedPoint(): Boolean = CODE_VIP in codes

    fun hasBmbRedPoint(): Boolean = CODE_BMB in codes

    fun hasKqbRedPoint(): Boolean = CODE_KQB in codes

    fun removeRedPoint(code: String) {
        codes.remove(code)
    }

    /** Red points of the entries of one page ([VIP_PRIVILEGE]: the member center's privileges), by entry code. */
    private val pageCodes = mutableMapOf<String, MutableSet<String>>()

    fun hasRedPoint(page: String, code: String?): Boolean = code != null && pageCodes[page]?.contains(code) == true

    fun removeRedPoint(page: String, code: String?) {
        pageCodes[page]?.remove(code)
    }

    companion object {
        const val VIP_PRIVILEGE = "vip_privilege"

        const val CODE_VIP = "vip"
        const val CODE_BMB = "bmb"
        const val CODE_KQB = "kqb"
        const val CODE_SETTING = "setting"
    }
}
