/*
 * Holds a keyword's name and its color, both as nullable strings.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

/**
 * 应用关键词
 */
class AppKeywordsEntity : Serializable {
    var name: String? = null
    var color: String? = null
}
