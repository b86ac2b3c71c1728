/*
 * Serializable pair of an isReadFlag boolean, false by default, and a nullable list of
 * RebateGiftCodeBean codes.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.rebate

import com.torvenix.bamenshenqi.welfarecenter.bean.RebateGiftCodeBean
import java.io.Serializable

/** Whether the user has unread rebate gift codes for a game, and the codes. */
class NoticeRebateBean : Serializable {
    var isReadFlag: Boolean = false
    var rebatePropsVos: List<RebateGiftCodeBean>? = null
}
