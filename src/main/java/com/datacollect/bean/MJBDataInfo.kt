/*
 * Serializable holder for one nullable text value, allDisplaySwitch, which stays null until set.
 */
package com.datacollect.bean

import java.io.Serializable

class MJBDataInfo : Serializable {
    var allDisplaySwitch: String? = null
}
