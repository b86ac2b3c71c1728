/*
 * applicationRecord and canApply answer with lists of these; RebateApplyRecordActivity passes id
 * to its queries and compares applicationState with ISSUED.
 */
package com.torvenix.bamenshenqi.welfarecenter.bean

/** An application record; applicationState 1 to 5 (see RebateApplyRecordAdapter). */
class RebateApplyRecordNewBean {
    var id: Int = 0
    var icon: String? = null
    var appName: String? = null
    var appCornerMarks: List<com.torvenix.bamenshenqi.basecommons.bean.AppCornerMarkEntity>? = null
    var activityName: String? = null
    var applicationTime: String? = null
    var applicationState: Int = 0
    var existCdkStatus: Int = 0
    var failReason: String? = null
}
