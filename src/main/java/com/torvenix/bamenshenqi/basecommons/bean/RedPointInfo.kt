/*
 * Unlike most beans here, this one is not Serializable.
 */
package com.torvenix.bamenshenqi.basecommons.bean

/** One red point the server reports for the user: the code of the entry it marks. */
class RedPointInfo {
    var code: String? = null
}
