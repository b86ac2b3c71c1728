/*
 * Pairs a numeric id, defaulting to 0, with its content text.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

class ReportReasonEntity : Serializable {
    var id: Int = 0
    var content: String? = null
}
