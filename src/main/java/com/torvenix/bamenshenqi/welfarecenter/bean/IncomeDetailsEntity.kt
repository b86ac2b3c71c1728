/*
 * Two nullable strings; createTime is kept as text and not parsed.
 */
package com.torvenix.bamenshenqi.welfarecenter.bean

/** A row of the invite income statement / invited friends list. */
class IncomeDetailsEntity {
    var nickname: String? = null
    var createTime: String? = null
}
