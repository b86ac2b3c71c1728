/*
 * A provider-based multi-type list: each model's itemType picks the provider that draws its row.
 * The banner, category and tab-category providers are registered together with the private
 * AppItemProvider, which uses the appItemType given to the constructor. refreshAppInfo redraws
 * every row whose model lists the app of a changed download record.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter.homepage

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.bamenshenqi.appcenter.ui.adapter.homepage.provider.BannerImgProvider
import com.torvenix.bamenshenqi.appcenter.ui.adapter.homepage.provider.CategoryPageProvider
import com.torvenix.bamenshenqi.appcenter.ui.adapter.homepage.provider.TabCategoryProvider
import com.torvenix.bamenshenqi.appcenter.widget.BmHomePageHListItem
import com.torvenix.bamenshenqi.basecommons.utils.JumpUtils
import com.torvenix.downframework.data.entity.AppInfo

/**
 * 首页模板列表：轮播(110)、分类分页(309)、双栏目(400)，以及模板之后按页加载的栏目应用(appItemType)
 */
class HomeMultipleItemRvAdapter(appItemType: Int, data: MutableList<HomeMultipleTypeModel>?) :
    BaseProviderMultiAdapter<HomeMultipleTypeModel>(data), LoadMoreModule {

    init {
        addItemProvider(BannerImgProvider())
        addItemProvider(CategoryPageProvider())
        addItemProvider(TabCategoryProvider())
        // Registered under a type chosen by the caller, so that type must differ from the other
        // providers' types.
        addItemProvider(AppItemProvider(appItemType))
    }

    override fun getItemType(data: List<HomeMultipleTypeModel>, position: Int): Int {
        return data[position].itemType
    }

    /**
     * 下载状态变化时刷新展示该应用的项
     */
    fun refreshAppInfo(appInfo: AppInfo) {
        // Compares each app id, as a Long, with the record's appid. One row may hold several apps,
        // and any match refreshes it.
        data.forEachIndexed { index, model ->
            if (model.homeAppInfoDatas?.any { it.app?.id?.toLong() == appInfo.appid } == true) {
                // Adapter positions count header views, so the data index is shifted, e.g. one
                // header turns data index 2 into position 3.
                notifyItemChanged(index + headerLayoutCount)
            }
        }
    }

    /**
     * 栏目列表中的一个应用
     */
    private class AppItemProvider(override val itemViewType: Int) : BaseItemProvider<HomeMultipleTypeModel>() {
        override val layoutId: Int
            get() = R.layout.bm_item_home_app

        override fun convert(helper: BaseViewHolder, item: HomeMultipleTypeModel) {
            // Only the first app of the model is drawn. A model with no apps, or no app, leaves
            // the recycled view as it was last bound.
            val entity = item.homeAppInfoDatas?.firstOrNull() ?: return
            val app = entity.app ?: return
            val itemView = helper.getView<BmHomePageHListItem>(R.id.appItem)
            itemView.setTagImage(entity.getAppCornerMarks())
            itemView.setAppIcon(app.icon)
            itemView.setAppName(app.name)
            // The summary is HTML and is flattened to plain text. An empty summary gives an empty
            // string.
            itemView.setKeywords(entity.getAppKeywords(), if (TextUtils.isEmpty(app.summary)) "" else Html.fromHtml(app.summary).toString())
            itemView.setTagsAndDownloads(entity.tags, entity.appCount?.downloadNum ?: 0, entity.androidPackage?.sizeStr ?: "")
            itemView.getParentLayot()?.setOnClickListener {
                val bundle = Bundle()
                // The id goes to the jump target as a String under appId.
                bundle.putString("appId", app.id.toString())
                JumpUtils.jump(context, app.jumpUrl, bundle)
            }
        }
    }
}
