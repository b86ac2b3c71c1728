/*
 * Holds one untyped List<Any>, so readers must cast its elements themselves.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

class CommentLimitInfo : Serializable {
    /** The comment rights the user has (kept for the comment screens). */
    var comment_authority_list: List<Any>? = null
}
