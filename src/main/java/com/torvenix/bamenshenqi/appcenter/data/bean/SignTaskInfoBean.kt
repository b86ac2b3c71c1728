/*
 * Plain Serializable sign-in data: continueSignDay, per-day entries with a date, status and point,
 * and then integralDoublingState and extraPoint. All of them are zero or null by default.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean

import java.io.Serializable

/** The sign-in state: the streak, and the days around today (entry 1 is today, entry 2 tomorrow). */
class SignTaskInfoBean : Serializable {
    var continueSignDay: Int = 0
    var signInfo: List<SignInfoBean>? = null
    var integralDoublingState: Int = 0
    var extraPoint: Int = 0

    class SignInfoBean : Serializable {
        var date: String? = null
        /** 0 not signed, 1 signed. */
        var signStatus: Int = 0
        var point: Int = 0
    }
}
