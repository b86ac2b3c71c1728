/*
 * Pairs an avatar id with its image string, defaulting to 0 and null.
 */
package com.torvenix.bamenshenqi.usercenter.bean.useinfo

/** A default avatar the user may pick. */
class DefaultHeadInfo {
    var id: Int = 0
    var avatar: String? = null
}
