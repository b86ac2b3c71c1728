/*
 * Both the list and each corner mark in it may be null.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

/** An app of the "guess you like" strip with its corner marks. */
class InterestAppListEntity : Serializable {
    var app: AppEntity? = null
    var appCornerMarks: List<AppCornerMarkEntity?>? = null
}
