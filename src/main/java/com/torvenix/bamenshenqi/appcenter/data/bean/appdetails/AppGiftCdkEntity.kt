/*
 * Serializable holder for one cdk string, which stays null until it is set.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.appdetails

import java.io.Serializable

class AppGiftCdkEntity : Serializable {
    var cdk: String? = null
}
