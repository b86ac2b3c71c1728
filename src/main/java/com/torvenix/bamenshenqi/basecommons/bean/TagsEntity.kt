/*
 * A tag's numeric id, defaulting to 0, and its nullable name.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

/**
 * 应用类型标签
 */
class TagsEntity : Serializable {
    var id: Int = 0
    var name: String? = null
}
