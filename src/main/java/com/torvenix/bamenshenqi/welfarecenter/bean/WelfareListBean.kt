/*
 * Three nullable strings, all null until filled.
 */
package com.torvenix.bamenshenqi.welfarecenter.bean

/** A welfare card of the welfare tab: its text, picture and the link it opens. */
class WelfareListBean {
    var introduction: String? = null
    var icon: String? = null
    var url: String? = null
}
