/*
 * getRebateRecordData answers with a list of these; the game reuses ApplicableActivitiesBean.App,
 * and the application holds the status texts and any codes.
 */
package com.torvenix.bamenshenqi.welfarecenter.bean

/** An application record in the old form (RebateApplyRecordOldAdapter). */
class RebateApplyRecordBean {
    var app: ApplicableActivitiesBean.App? = null
    var appCornerMarks: List<com.torvenix.bamenshenqi.basecommons.bean.AppCornerMarkEntity>? = null
    var rebateApplication: RebateApplication? = null

    class RebateApplication {
        var status: Int = 0
        var statusStr: String? = null
        var rebateApplicationStr: String? = null
        var cdks: List<String>? = null
    }
}
