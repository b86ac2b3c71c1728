/*
 * Holds a single nullable string, startServerRule, and nothing else.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

class KaifusEntity : Serializable {
    var startServerRule: String? = null
}
