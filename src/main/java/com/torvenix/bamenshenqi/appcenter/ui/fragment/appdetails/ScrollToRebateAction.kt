/*
 * Opens the self-rebate web page for the fragment's current app through the router, passing the
 * app's ID and name in the query.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment.appdetails

import android.os.Bundle
import com.torvenix.bamenshenqi.basecommons.bean.RebateDetailsEntity
import core.app.common.tool.utils.RouterUtils
import core.app.config.ConfigUtils

class ScrollToRebateAction(
    private val entity: RebateDetailsEntity,
    private val fragment: AppDetailsTailFragment
) : () -> Unit {
    override fun invoke() {
        val webPath = "/webModule/WebViewActivity"
        val baseUrl = ConfigUtils.getValue("H5_YY3_DOMAIN")
        val bundle = Bundle()
        // If appInfo or its app is null, the string templates write the text null for both id and
        // appName.
        bundle.putString("url",
            baseUrl + "yy-h5/sdk-node/selfrebate/rebate?id=${fragment.appInfo?.app?.id}&appName=${fragment.appInfo?.app?.name}")
        RouterUtils.navigate(bundle, webPath)
    }
}
