/*
 * getRebateApplyGameInfo answers with this; RebateApplySubmitViewModel takes the first account as
 * the current one and marks the picked days.
 */
package com.torvenix.bamenshenqi.welfarecenter.bean

/** The player's game accounts, each with the days it has a rebate to apply for. */
class RebateApplyGameInfosBean {
    var gameInfos: List<GameInfosBean>? = null

    class GameInfosBean {
        var childUserInfo: ChildUserInfo? = null
        var rebateApplications: List<RebateApplication>? = null
    }

    class ChildUserInfo {
        var childUserId: Int = 0
        var childUserName: String? = null
    }

    /** [rebateDate] as yyyy-MM-dd. */
    class RebateApplication {
        var rebateDate: String? = null
        var rechargeAmount: String? = null
        /**
         * Set on the client by updateSelectedDay, which leaves at most one day true across all
         * accounts.
         */
        var selected: Boolean = false
    }
}
