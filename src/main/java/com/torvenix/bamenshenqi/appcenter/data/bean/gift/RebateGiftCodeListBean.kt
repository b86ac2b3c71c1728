/*
 * Serializable wrapper around a list of RebateGiftCodeBean from the welfare center package, null
 * until set.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.gift

import com.torvenix.bamenshenqi.welfarecenter.bean.RebateGiftCodeBean
import java.io.Serializable

/** One page of the user's rebate gift codes. */
class RebateGiftCodeListBean : Serializable {
    var list: List<RebateGiftCodeBean>? = null
}
