/*
 * Holds one record's amount, remark and time; amount defaults to 0.
 */
package com.torvenix.bamenshenqi.usercenter.bean.useinfo

/** One use of platform beans. */
class BamenBeanRecordInfo {
    var amount: Int = 0
    var remark: String? = null
    var createTime: String? = null
}
