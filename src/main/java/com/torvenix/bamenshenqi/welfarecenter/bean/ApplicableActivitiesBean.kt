/*
 * Items of the groupApplication answer; RebateApplyRecordBean reuses App for its game.
 */
package com.torvenix.bamenshenqi.welfarecenter.bean

/** One game with the rebate activities its player can apply for. */
class ApplicableActivitiesBean {
    var app: App? = null
    var appCornerMarks: List<com.torvenix.bamenshenqi.basecommons.bean.AppCornerMarkEntity>? = null
    /**
     * A mutable list, so the activities can be changed in place.
     */
    var activities: MutableList<GameActivityBean>? = null
    var batchApplyChildUserId: Int = 0
    var batchApplyCompleteIds: List<Int>? = null

    class App {
        var id: Int = 0
        var name: String? = null
        var icon: String? = null
    }
}
