/*
 * A plain holder: status and type are Ints defaulting to 0, and the name and id number are
 * nullable strings.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

/** The real-name record of a user: state, name and masked id number. */
class BmUserIDInfo : Serializable {
    var status: Int = 0
    var type: Int = 0
    var realName: String? = null
    var idCard: String? = null
}
