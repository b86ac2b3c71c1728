/*
 * A Serializable holder of a corner mark's name and icon, both nullable strings.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

/**
 * 应用图标上的角标
 */
class AppCornerMarkEntity : Serializable {
    var name: String? = null
    var icon: String? = null
}
