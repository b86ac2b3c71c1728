/*
 * Serializable, so a line can be passed whole between components; vipValue is a plain Int that
 * defaults to 0.
 */
package com.torvenix.bamenshenqi.welfarecenter.bean

import java.io.Serializable

/** A line of the growth-value statement; transFlag "expenditure" is a deduction. */
class GroupUpValueBean : Serializable {
    var name: String? = null
    var createTime: String? = null
    var transFlag: String? = null
    var vipValue: Int = 0
}
