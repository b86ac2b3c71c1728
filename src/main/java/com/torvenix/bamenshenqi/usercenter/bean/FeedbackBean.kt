/*
 * Holds a reply's status and message, starting at 0 and null.
 */
package com.torvenix.bamenshenqi.usercenter.bean

/** The server's answer to a feedback submission: status 1 is success, otherwise msg says why. */
class FeedbackBean {
    var status: Int = 0
    var msg: String? = null
}
