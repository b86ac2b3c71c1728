/*
 * Lists the user's gift applications a page at a time; BasePageLoadFragment drives loading through
 * getViewModel and shows rows through createAdapter. Only each row's result view is clickable, and
 * a record with status 2 and a code opens a dialog that can copy that code.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment

import android.app.AlertDialog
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
import com.torvenix.bamenshenqi.appcenter.ui.adapter.ApplicationRecordAdapter
import com.torvenix.bamenshenqi.appcenter.vm.GiftRecordsVM
import com.torvenix.bamenshenqi.basecommons.base.fragment.BasePageLoadFragment
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils

/** 申请记录: the gift applications and their state; a granted one shows its code on request. */
class ApplicationRecordFragment : BasePageLoadFragment<UserGiftBagInfo, FragmentApplicationRecordBinding>(),
    OnItemChildClickListener {
    /**
     * viewModels scopes the instance to this fragment, so it is not shared with
     * CollectionRecordsFragment, which sets the opposite withCdk on its own instance.
     */
    private val recordsVM by viewModels<GiftRecordsVM>()

    /**
     * withCdk is set on every call, so this instance always asks for the applications without a
     * code.
     */
    override fun getViewModel(): GiftRecordsVM = recordsVM.apply { withCdk = false }

    override fun getLayoutId(): Int = R.layout.fragment_application_record

    override fun getRefreshLayoutId(): Int = R.id.refresh_layout

    override fun getRecyclerViewId(): Int = R.id.recycler_view

    override fun createAdapter(): BaseQuickAdapter<UserGiftBagInfo, BaseViewHolder> =
        ApplicationRecordAdapter(null).apply {
            // Registers the only child view whose clicks reach onItemChildClick.
            addChildClickViewIds(R.id.tv_gift_result)
            setOnItemChildClickListener(this@ApplicationRecordFragment)
        }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as UserGiftBagInfo
        val cdk = item.cdk
        // Any other status, or a null or empty code, leaves the click without effect.
        if (item.status != 2 || cdk.isNullOrEmpty()) return
        AlertDialog.Builder(requireContext())
            .setTitle(item.giftBagName)
            .setMessage("礼包码：$cdk")
            .setPositiveButton("复制") { _, _ ->
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("text", cdk))
                ToastUtils.show(requireContext(), "复制成功~")
            }
            .show()
    }
}
