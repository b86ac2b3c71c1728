/*
 * Serializable holder for one openServiceDate string, which is null until set.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.openservice

import java.io.Serializable

/** A day of the open-service list. */
class OpenServiceTimeEntity : Serializable {
    var openServiceDate: String? = null
}
