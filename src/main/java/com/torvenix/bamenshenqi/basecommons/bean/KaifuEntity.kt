/*
 * startTime stays a string here; nothing in this class parses it.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

/** A game's server opening: when it starts ("yyyy-MM-dd HH:mm"). */
class KaifuEntity : Serializable {
    var startTime: String? = null
}
