/*
 * Handles a tap on a game activity entry. An entity with a jump URL is opened directly; otherwise
 * an announcement web page is built from the activity ID in the view's tag and opened through the
 * router for a result.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment.appdetails

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.basecommons.bean.GameActivityEntity
import com.torvenix.bamenshenqi.basecommons.utils.JumpUtils
import core.app.common.tool.utils.RouterUtils
import core.app.config.ConfigUtils

class GameActivityClickListener(
    private val entity: GameActivityEntity,
    private val fragment: AppDetailsTailFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null or empty jumpUrl falls through to the announcement page.
        if (!TextUtils.isEmpty(entity.jumpUrl)) {
            JumpUtils.openUrl(fragment.getContext(), entity.jumpUrl, null)
        } else {
            val activityId = v.tag as Int
            val bundle: Bundle = Bundle()
            // The domain comes from configuration and is joined to the path with no separator, so
            // for activityId 12 the query ends in activityId=12.
            bundle.putString(
                "url",
                ConfigUtils.getValue("H5_YY3_DOMAIN") + "yy-h5/sdk-node/activity-bulletin/index?activityId=" + activityId
            )
            bundle.putString("title", fragment.getString(R.string.announcement_details))
            // The result comes back to the fragment with request code 1002.
            RouterUtils.navigateForResult(fragment, bundle, 1002, "/webModule/WebViewActivity")
        }
    }
}
