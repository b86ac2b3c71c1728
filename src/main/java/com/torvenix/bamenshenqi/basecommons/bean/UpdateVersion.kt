/*
 * requestSuccess is a constructor parameter defaulting to false and is kept apart from the answer
 * fields below; versionNo is an Int, while versionName is its text form.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

class UpdateVersion(var requestSuccess: Boolean = false) : Serializable {
    /** The answer as the server sends it (not unwrapped): status, message and the newest version. */
    var status: Int = 0
    var msg: String? = null
    var content: Content? = null

    /** The newest version on the server: its number, name, what changed and where to get it. */
    class Content : Serializable {
        var versionNo: Int = 0
        var versionName: String? = null
        var updateContent: String? = null
        var downloadUrl: String? = null
    }
}
