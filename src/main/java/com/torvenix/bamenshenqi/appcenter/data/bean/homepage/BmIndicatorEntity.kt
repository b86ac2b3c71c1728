/*
 * Serializable page layout made of a nullable list of templates, each pairing a code string with
 * its list of tab entries.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.homepage

import java.io.Serializable

/** A tab page's layout: its templates, each with a code and the tabs ([BmIndicatorChildEntity]) it shows. */
class BmIndicatorEntity : Serializable {
    var templates: List<Template>? = null

    class Template : Serializable {
        var code: String? = null
        var data: List<BmIndicatorChildEntity>? = null
    }
}
