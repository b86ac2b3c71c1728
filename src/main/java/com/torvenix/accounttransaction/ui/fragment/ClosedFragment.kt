/*
 * Shows a paged, refreshable list of InAuditBean items from ClosedViewModel and opens a detail
 * screen when a row is tapped. The base page-load fragment gets the view model, the refresh layout
 * id and the recycler view id, and it builds its list adapter through createAdapter. initView
 * registers a LoadSir retry callback before running the base setup. A tap reads that row's goodsId
 * and starts TransactionDetailsActivity with status "5" and transactionIn set to true.
 */
package com.torvenix.accounttransaction.ui.fragment

import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity
import com.torvenix.accounttransaction.ui.rvadapter.ClosedAdapter
import com.torvenix.accounttransaction.viewModel.ClosedViewModel
import com.torvenix.bamenshenqi.accounttransaction.R
import com.torvenix.bamenshenqi.accounttransaction.databinding.FragmentClosedBinding
import com.torvenix.bamenshenqi.basecommons.base.fragment.BasePageLoadFragment
import com.kingja.loadsir.core.LoadSir

/**
 * 已关闭
 */
class ClosedFragment : BasePageLoadFragment<InAuditBean, FragmentClosedBinding>(),
    OnItemClickListener {

    private val vm: ClosedViewModel by viewModels()
    override fun getViewModel() = vm
    override fun getRefreshLayoutId() = R.id.refreshLayout
    override fun getRecyclerViewId() = R.id.recyclerView
    private var closedAdapter: ClosedAdapter? = null

    override fun getLayoutId() = R.layout.fragment_closed

    override fun initView() {
        // On retry, LoadSir shows the loading view and calls refresh; the returned service is
        // handed to the base class through setLoadService.
        LoadSir.getDefault().register(getBinding()?.refreshLayout) {
            showLoadingView()
            refresh()
        }.let {
            setLoadService(it)
        }
        super.initView()
    }

    override fun createAdapter(): BaseQuickAdapter<InAuditBean, BaseViewHolder> {
        closedAdapter = ClosedAdapter()
        // The adapter is kept in a field so onItemClick can read a row by its position, and this
        // fragment receives the clicks.
        closedAdapter!!.setOnItemClickListener(this)
        return closedAdapter!!
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // If no item exists at that position, the result is null and no activity starts.
        closedAdapter?.getItem(position)?.let {
            startActivity(
                Intent(
                    getHostContext(),
                    TransactionDetailsActivity::class.java
                )
                    .putExtra("id", it.goodsId.toString())
                    .putExtra("status", "5")
                    .putExtra("transactionIn", true)
            )
        }
    }


}
