/*
 * Shows a pull-to-refresh, paged list of rebate gift codes and lets the user copy a code to the
 * clipboard. BasePageLoadFragment is given the layout, the refresh and list view ids, the view
 * model and an adapter from createAdapter. Taps on a row's copy button come back through
 * onItemChildClick. That method puts the row's cardNo on the system clipboard and shows a toast.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.welfarecenter.bean.RebateGiftCodeBean
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentRebateGiftCodeBinding
import com.torvenix.bamenshenqi.welfarecenter.ui.rvadapter.RebateGiftCodeAdapter
import com.torvenix.bamenshenqi.appcenter.vm.MyGiftVM
import com.torvenix.bamenshenqi.basecommons.base.fragment.BasePageLoadFragment
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils

/**
 * 我的礼包-返利码
 */
class MyGiftRebateFragment :
    BasePageLoadFragment<RebateGiftCodeBean,FragmentRebateGiftCodeBinding>(), OnItemChildClickListener {

    /**
     * Scoped to this fragment, and returned from getViewModel so the base class pages data through
     * this same instance.
     */
    private val myGiftVM by viewModels<MyGiftVM>()
    /**
     * Together with recyclerViewId, this is handed to the base class so it can find these views
     * inside fragment_rebate_gift_code.
     */
    private val refreshLayoutId: Int = R.id.refresh_layout
    private val recyclerViewId: Int = R.id.recycler_view

    /**
     * Assigned only in createAdapter, so it must not be read before the base class has called that
     * method.
     */
    private lateinit var rebateGiftCodeAdapter: RebateGiftCodeAdapter
    override fun getViewModel(): MyGiftVM {
        return myGiftVM
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_rebate_gift_code
    }

    override fun getRecyclerViewId(): Int {
        return recyclerViewId
    }

    override fun getRefreshLayoutId(): Int {
        return refreshLayoutId
    }

    /**
     * The adapter reports child clicks only for ids registered through addChildClickViewIds, so
     * tv_copy must be listed here or copy taps never reach onItemChildClick.
     */
    override fun createAdapter(): BaseQuickAdapter<RebateGiftCodeBean, BaseViewHolder> {
        rebateGiftCodeAdapter = RebateGiftCodeAdapter()
        rebateGiftCodeAdapter.setOnItemChildClickListener(this)
        rebateGiftCodeAdapter.addChildClickViewIds(R.id.tv_copy)
        return rebateGiftCodeAdapter
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on every item in the adapter's data being a RebateGiftCodeBean, which
        // createAdapter's type guarantees.
        val rebateGiftCodeBean = adapter.data[position] as RebateGiftCodeBean
        when (view.id) {
            R.id.tv_copy -> {
                val clipboard: ClipboardManager =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Only cardNo is copied, under the plain-text label "text".
                val clip: ClipData = ClipData.newPlainText("text", rebateGiftCodeBean.cardNo)
                // 将ClipData内容放到系统剪贴板里。
                clipboard.setPrimaryClip(clip)
                ToastUtils.show(requireContext(), "复制成功~")
            }
            else -> {}
        }
    }

    companion object {

        fun newInstance(): MyGiftRebateFragment {
            return MyGiftRebateFragment()
        }
    }


    /**
     * lazyInit is called right after the view is created, and the LiveData observation is tied to
     * the view's lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lazyInit()
        myGiftVM.rebateGiftCodeLiveData.observe(viewLifecycleOwner, Observer { })
    }
}
