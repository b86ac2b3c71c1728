/*
 * Plain mutable holder whose fields default to 0, null and false until filled.
 */
package com.torvenix.bamenshenqi.welfarecenter.bean

/** A rebate activity of a game; batchApply marks those the batch panel lists. */
class GameActivityBean {
    var gameActivityId: Int = 0
    var activityName: String? = null
    var batchApply: Boolean = false
}
