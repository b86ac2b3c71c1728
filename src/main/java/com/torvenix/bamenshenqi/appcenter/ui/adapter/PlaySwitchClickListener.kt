/*
 * On click, opens the entity's play switch download URL through JumpUtils, using the context of
 * the history adapter. A null appPackageH5 passes a null URL, a null app passes id 0, and the last
 * argument is an array holding one empty string.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity
import com.torvenix.bamenshenqi.basecommons.weight.BmDetailProgressNewButton
import com.torvenix.bamenshenqi.basecommons.utils.JumpUtils
import lib.common.base.ui.view.click.BaseClickListener

/**
 * <pre>
 *     desc   : 切换版本点击事件
</pre> *
 */
class PlaySwitchClickListener(
    val entity: AppInfoEntity,
    val adapter: AppHistoryVersionAdapter,
    val layout:LinearLayout,
    val button:BmDetailProgressNewButton,
    val holder:BaseViewHolder
) : BaseClickListener() {

    override fun onViewClick(view: View?) {
        JumpUtils.jumpUrl(
            AppHistoryVersionAdapter.getContext(adapter),
            entity.appPackageH5?.playSwitchDownloadUrl,
            entity.app?.id ?: 0,
            arrayOf("")
        )
    }
}
