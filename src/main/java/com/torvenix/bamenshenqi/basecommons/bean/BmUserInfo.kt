/*
 * Pairs a BmUserToken with a BmNewUserInfo; either may be null when absent.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import com.bamenshenqi.greendaolib.bean.BmUserToken
import java.io.Serializable

/** A login's answer: the session token and the account. */
class BmUserInfo : Serializable {
    var userToken: BmUserToken? = null
    var userDetail: BmNewUserInfo? = null
}
