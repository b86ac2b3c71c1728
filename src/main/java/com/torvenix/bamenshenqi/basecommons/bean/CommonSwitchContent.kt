/*
 * Five named switches, each a SwitchConfig holding one string value; a switch absent from the data
 * stays null, which differs from a switch whose value is null.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

class CommonSwitchContent : Serializable {
    var yy_account_written_off_config: SwitchConfig? = null
    var rebate_application_page_switch: SwitchConfig? = null
    var yy_recharge_money_switch: SwitchConfig? = null
    var bamen_app_filings: SwitchConfig? = null
    var bamen_app_filings_jumpUrl: SwitchConfig? = null

    class SwitchConfig : Serializable {
        var value: String? = null
    }
}
