/*
 * Shows privileges as locked or unlocked by comparing each one's required level with the user
 * level stored through setVipLevel. Each row also loads an icon and shows a red-point marker when
 * the shared red-point manager reports one for that privilege code.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.rvadapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.welfarecenter.bean.PriviteInfoBean
import app.core.base.common.data.AppCache
import com.torvenix.base.commons.utils.ImageLoaderUtils
import app.core.base.common.utils.RedPointManager

class PrivilegeListAdapter(data: MutableList<PriviteInfoBean>?) :
    BaseQuickAdapter<PriviteInfoBean, BaseViewHolder>(R.layout.privilege_list_item, data) {
    /**
     * Starts at 0, so any privilege needing a level above 0 shows as locked until setVipLevel is
     * called.
     */
    private var vipLevel = 0

    /**
     * Only stores the value; rows already drawn keep their lock state until the adapter rebinds
     * them.
     */
    fun setVipLevel(vipLevel: Int) {
        this.vipLevel = vipLevel
    }

    override fun convert(helper: BaseViewHolder, bean: PriviteInfoBean) {
        val ivPic = helper.getView<ImageView>(R.id.iv_pic)
        val tvPrivilegeName = helper.getView<TextView>(R.id.tv_privilege_name)
        val viewLock = helper.getView<View>(R.id.view_lock)
        // This text is replaced below in both branches, which prefix the lock state.
        tvPrivilegeName.text = bean?.desc
        val icon = bean?.icon ?: ""
        ImageLoaderUtils.displayImage(context, icon, ivPic, R.color.color_f4f4f4)
        // With user level 2 and privilege level 3, the row is locked and reads "V3解锁" plus the
        // description. A null privilege level counts as 0, so that row is always unlocked.
        if (vipLevel < (bean?.vipLevel ?: 0)) {
            viewLock.visibility = View.VISIBLE
            tvPrivilegeName.text = "V" + bean?.vipLevel + "解锁\n" + bean?.desc
        } else {
            viewLock.visibility = View.GONE
            tvPrivilegeName.text = "已解锁\n" + bean?.desc
        }
        val manager =  AppCache.Companion.getRedPointManager()
        // The marker is hidden explicitly in the other case, so recycled rows do not keep a stale
        // red point.
        if (manager != null && manager.hasRedPoint(RedPointManager.KEY_PRIVILEGE, bean?.code)) {
            helper.setVisible(R.id.iv_managerHasRedPoint, true)
        }else{
            helper.setVisible(R.id.iv_managerHasRedPoint, false)
        }
    }
}
