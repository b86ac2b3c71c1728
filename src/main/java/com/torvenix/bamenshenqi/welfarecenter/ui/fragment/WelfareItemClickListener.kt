/*
 * Opens the URL of a tapped welfare item. The item is looked up by position in the view model's
 * current list, not in the adapter's data.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.fragment

import android.view.View
import com.torvenix.bamenshenqi.basecommons.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.bamenshenqi.usercenter.databinding.FragmentWelfareBinding

class WelfareItemClickListener(
    private val binding: FragmentWelfareBinding,
    private val fragment: WelfareFragment
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val list = binding.vm?.welfareListLiveData?.value
        // -1 is RecyclerView's no-position value. The size check keeps a stale position from
        // indexing past the list.
        if (list != null && position != -1 && list.size > position) {
            fragment.context?.let {
                // A null url opens as an empty string.
                JumpUtils.openUrl(it, false, list[position].url.orEmpty(), "")
            }
        }
    }
}
