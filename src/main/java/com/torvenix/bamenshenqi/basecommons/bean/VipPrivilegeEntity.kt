/*
 * A mutable list of VIP levels, each pairing a level with its neededAmount; both Ints default to
 * 0.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

class VipPrivilegeEntity : Serializable {
    var userVipLevels: MutableList<UserVipLevelsEntity>? = null

    /** A VIP level and the recharge amount it needs. */
    class UserVipLevelsEntity : Serializable {
        var level: Int = 0
        var neededAmount: Int = 0
    }
}
