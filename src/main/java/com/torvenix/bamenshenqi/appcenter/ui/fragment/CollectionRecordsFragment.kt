/*
 * Lists the user's received gift codes page by page through BasePageLoadFragment, reusing the
 * application-record layout, and copies a row's code to the clipboard when its copy view is
 * tapped.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.gift.UserGiftBagInfo
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentApplicationRecordBinding
import com.torvenix.bamenshenqi.appcenter.ui.adapter.CollectionRecordsAdapter
import com.torvenix.bamenshenqi.appcenter.vm.GiftRecordsVM
import com.torvenix.bamenshenqi.basecommons.base.fragment.BasePageLoadFragment
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils

/** 领取记录: the received gift codes, each with a copy button. */
class CollectionRecordsFragment : BasePageLoadFragment<UserGiftBagInfo, FragmentApplicationRecordBinding>(),
    OnItemChildClickListener {
    /**
     * Scoped to this fragment, so withCdk = true here does not touch ApplicationRecordFragment's
     * instance.
     */
    private val recordsVM by viewModels<GiftRecordsVM>()

    /**
     * withCdk is set on every call, so requests always go for the records that have a code.
     */
    override fun getViewModel(): GiftRecordsVM = recordsVM.apply { withCdk = true }

    override fun getLayoutId(): Int = R.layout.fragment_application_record

    override fun getRefreshLayoutId(): Int = R.id.refresh_layout

    override fun getRecyclerViewId(): Int = R.id.recycler_view

    override fun createAdapter(): BaseQuickAdapter<UserGiftBagInfo, BaseViewHolder> =
        CollectionRecordsAdapter(null).apply {
            // tv_gift_copy is the only child view whose clicks reach onItemChildClick.
            addChildClickViewIds(R.id.tv_gift_copy)
            setOnItemChildClickListener(this@CollectionRecordsFragment)
        }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as UserGiftBagInfo
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The code is copied straight away, whatever the row's status, and a toast confirms it.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", item.cdk))
        ToastUtils.show(requireContext(), "复制成功~")
    }
}
