/*
 * flag defaults to false, so a new reason starts unchosen.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

/** A reason offered in a pick-one list (e.g. why a listing is cancelled); flag marks the chosen one. */
class ReportShareBean : Serializable {
    var content: String? = null
    var flag: Boolean = false
}
