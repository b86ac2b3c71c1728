/*
 * Holds a screenshot's url and attribute, both nullable strings defaulting to null.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

/** A screenshot of an app; attribute "horizontal" for a landscape one. */
class AppScreenshotsEntity : Serializable {
    var url: String? = null
    var attribute: String? = null
}
