/*
 * Holds earnMoneySwitch as a nullable string, not a Boolean.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

class EarnMoneySwitchBean : Serializable {
    var earnMoneySwitch: String? = null
}
