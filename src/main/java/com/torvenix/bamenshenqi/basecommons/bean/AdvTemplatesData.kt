/*
 * Wraps one template's nullable list of BmHomePeacockData items.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

class AdvTemplatesData : Serializable {
    var data: List<BmHomePeacockData>? = null
}
