/*
 * Handles a tap on one app cell filled by CategoryPageProvider. It records the tap with TCAgent
 * and BMAnalytics under the row's statistics type, then opens the app's jump URL with its id as a
 * string.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter.homepage.provider

import android.os.Bundle
import android.view.View

import com.torvenix.bamenshenqi.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.bamenshenqi.appcenter.widget.BmHomePageHListItem
import com.torvenix.bamenshenqi.basecommons.bean.AppEntity
import com.tendcloud.tenddata.TCAgent

import com.torvenix.bamenshenqi.basecommons.utils.JumpUtils
import core.kit.analytics.BMAnalytics

/**
 * 子项 childView 点击监听
 */
class CategoryPageItemClickListener(
    val app: AppEntity,
    val provider: CategoryPageProvider,
    val item: BmHomePageHListItem,
    val entity: BmHomeAppInfoEntity,
    val statisticsType: String?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The event id joins statisticsType with a fixed suffix; a null statisticsType is written
        // into the template as the text null.
        TCAgent.onEvent(provider.context, "$statisticsType-进入应用详情", app.name)
        val bundle = Bundle()
        bundle.putString("appId", app.id.toString())
        JumpUtils.jump(provider.context, app.jumpUrl, bundle)

        BMAnalytics.getInstance().logEvent(provider.context,"",statisticsType, app.id.toString(), app.name)
    }
}
