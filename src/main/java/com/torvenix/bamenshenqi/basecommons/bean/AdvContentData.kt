/*
 * Holds a nullable list of AdvTemplatesData, each wrapping BmHomePeacockData items.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

class AdvContentData : Serializable {
    var templates: List<AdvTemplatesData>? = null
}
