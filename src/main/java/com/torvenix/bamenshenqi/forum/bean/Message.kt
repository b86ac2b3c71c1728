/*
 * status defaults to 0, which is not success, and msg to null until parsed.
 */
package com.torvenix.bamenshenqi.forum.bean

/** The status part of a server answer: status 1 is success, [msg] tells why otherwise. */
open class Message {
    var status: Int = 0
    var msg: String? = null
}
