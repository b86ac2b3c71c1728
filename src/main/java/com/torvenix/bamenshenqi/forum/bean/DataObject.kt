/*
 * Adds a typed, nullable content to the status and message inherited from Message.
 */
package com.torvenix.bamenshenqi.forum.bean

/** A server answer taken as it is: `{"status": 1, "msg": "...", "content": ...}`. */
class DataObject<T> : Message() {
    var content: T? = null

    override fun toString(): String = "DataObject(status=$status, msg=$msg, content=$content)"
}
