/*
 * Lists items under audit in a paged, refreshable list and lets the user open their details,
 * re-edit them, or cancel them with a chosen reason. lazyInit asks the view model for cancel
 * reasons. When the observed list is non-empty and the activity is valid, it is wrapped in a
 * single-choice reasonAdapter, whose flag fields mark the chosen reason. Tapping a row's cancel
 * button records that row's position and goodsId, and initPopupWindow then shows a bottom popup
 * that reuses the adapter. Confirming sends the id and reason to the view model, and when the
 * result arrives, that row's auditStatus becomes 4 and the row is redrawn.
 */
package com.torvenix.accounttransaction.ui.fragment

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.PopupWindow
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.accounttransaction.ui.activity.IWantSellActivity
import com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity
import com.torvenix.accounttransaction.ui.rvadapter.InAuditAdapter
import com.torvenix.accounttransaction.viewModel.InAuditViewModel
import com.torvenix.bamenshenqi.accounttransaction.R
import com.torvenix.bamenshenqi.accounttransaction.databinding.CancelTransactionPopBinding
import com.torvenix.bamenshenqi.accounttransaction.databinding.FragmentInAuditBinding
import com.torvenix.bamenshenqi.basecommons.base.fragment.BasePageLoadFragment
import com.torvenix.bamenshenqi.basecommons.bean.ReportShareBean
import com.torvenix.bamenshenqi.basecommons.utils.clickNoRepeat
import com.torvenix.bamenshenqi.forum.adapter.commadapter.CommonAdapter
import com.torvenix.bamenshenqi.forum.adapter.commadapter.MultiItemTypeAdapter
import com.torvenix.bamenshenqi.forum.adapter.commadapter.ViewHolder
import com.kingja.loadsir.core.LoadSir
import com.torvenix.bamenshenqi.basecommons.utils.ActivityUtils
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils

class InAuditFragment : BasePageLoadFragment<InAuditBean, FragmentInAuditBinding>(),
    OnItemClickListener,
    OnItemChildClickListener {
    private val vm: InAuditViewModel by viewModels()
    override fun getViewModel() = vm
    override fun getRefreshLayoutId() = R.id.refreshLayout
    override fun getRecyclerViewId() = R.id.recyclerView
    /**
     * This is built only when the cancel reasons arrive non-empty; while it is null, the popup
     * shows no reasons and selectedReason is not preset.
     */
    private var reasonAdapter: CommonAdapter<ReportShareBean>? = null
    private var popupWindow: PopupWindow? = null
    /**
     * This holds the content of the checked reason. It is sent as the cancel reason, and an empty
     * or null value blocks confirmation.
     */
    private var selectedReason: String? = null
    /**
     * The row index and goodsId are captured by onItemChildClick so the popup's confirm handler
     * knows which row to cancel and update.
     */
    private var selectedPosition = 0
    private var goodsId = 0

    override fun getLayoutId() = R.layout.fragment_in_audit

    override fun observe() {
        super.observe()
        // Each new emission rebuilds reasonAdapter, so any earlier selection in the old adapter is
        // lost.
        viewModel.getCancelReasons().observe(this) {
            if (it != null && it.isNotEmpty() && !ActivityUtils.isInvalid(activity)) {
                reasonAdapter = object :
                    CommonAdapter<ReportShareBean>(
                        activity,
                        R.layout.cancel_transaction_item,
                        it
                    ) {
                    override fun convert(holder: ViewHolder?, bean: ReportShareBean?, position: Int) {
                        holder?.setText(R.id.tv_reason, bean?.content)
                        val cb = holder?.getView<CheckBox>(R.id.cb_report)
                        if (cb != null) {
                            cb.isChecked = bean?.flag ?: false
                        }
                    }
                }
                // A click clears every flag, then sets only the clicked one and redraws all rows,
                // so one checkbox shows as checked. For example, tapping row 2 after row 0
                // unchecks 0 and checks 2.
                reasonAdapter?.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
                    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                        reasonAdapter?.getItems()?.let { items ->
                            for (bean in items) {
                                bean.flag = false
                            }
                        }
                        reasonAdapter?.let { adapter ->
                            adapter.getItems()[position].flag = true
                            selectedReason = adapter.getItems()[position].content
                            adapter.notifyDataSetChanged()
                        }
                    }

                    // Long presses are not consumed.
                    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                        return false
                    }
                })
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<InAuditBean, BaseViewHolder> {
        inAuditAdapter = InAuditAdapter()
        inAuditAdapter!!.setOnItemClickListener(this)
        return inAuditAdapter!!
    }

    override fun lazyInit() {

        // On retry, LoadSir shows the loading view and calls refresh.
        LoadSir.getDefault().register(getBinding()?.refreshLayout) {
            showLoadingView()
            refresh()
        }.let {
            setLoadService(it)
        }

        // Both calls use safe access, so they do nothing if the adapter has not been created by
        // this point.
        inAuditAdapter?.addChildClickViewIds(R.id.tv_cancel_transaction, R.id.tv_re_edit)
        inAuditAdapter?.setOnItemChildClickListener(this)
        // This starts the fetch whose result the observer in observe turns into reasonAdapter.
        viewModel.loadCancelReasons()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedPosition = position
        // If the row is missing, goodsId becomes 0.
        goodsId = inAuditAdapter?.getItem(position)?.goodsId ?: 0
        if (view.id == R.id.tv_cancel_transaction) {
            getBinding()?.refreshLayout?.let {
                initPopupWindow(it)
            }
        } else if (view.id == R.id.tv_re_edit) {
            // Re-edit passes goodsId as a string extra, or null if no item exists at that
            // position.
            startActivity(
                Intent(
                    activity,
                    IWantSellActivity::class.java
                ).putExtra(
                    "id",
                    inAuditAdapter?.getItem(position)?.goodsId?.toString()
                )
            )
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        inAuditAdapter?.getItem(position)?.run {
            // Rows with auditStatus 4 or 5 open details with status "6", and any other status uses
            // "3". Status 4 is also the value set after a successful cancel.
            if (this.auditStatus == 4 || this.auditStatus == 5) {
                startActivity(
                    Intent(
                        getHostContext(),
                        TransactionDetailsActivity::class.java
                    )
                        .putExtra("id", this.goodsId.toString())
                        .putExtra("status", "6")
                        .putExtra("transactionIn", true)
                )
            } else {
                startActivity(
                    Intent(
                        getHostContext(),
                        TransactionDetailsActivity::class.java
                    )
                        .putExtra("id", this.goodsId.toString())
                        .putExtra("status", "3")
                        .putExtra("transactionIn", true)
                )
            }
        }

    }

    private fun initPopupWindow(view: View) {
        val contentViewBinding =
            CancelTransactionPopBinding.inflate(LayoutInflater.from(view.context), null, false)
        val contentView = contentViewBinding.root
        // measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural size for the
        // initial popup dimensions. showAtBottom later replaces the width and height.
        contentView.measure(0, 0)
        popupWindow =
            PopupWindow(contentView, contentView.measuredWidth, contentView.measuredHeight, false)
        val tv_complete = contentViewBinding.tvComplete
        val recyclerView = contentViewBinding.recyclerView
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        // Each time the popup opens, the shared adapter's flags are reset and the first reason is
        // preselected, so a choice from an earlier opening is not carried over.
        if (reasonAdapter != null && reasonAdapter!!.getItems().size > 0) {
            for (bean in reasonAdapter!!.getItems()) {
                bean.flag = false
            }
            reasonAdapter!!.getItems()[0].flag = true
            selectedReason = reasonAdapter!!.getItems()[0].content
        }
        recyclerView.adapter = reasonAdapter
        // When the reason is empty, a toast is shown and the popup stays open.
        tv_complete.clickNoRepeat {
            if (TextUtils.isEmpty(selectedReason)) {
                ToastUtils.show(activity, getString(R.string.please_select_cancel_reason))
                return@clickNoRepeat
            }
            popupWindow?.dismiss()
            // The request starts from the common params map and then adds the item id and the
            // chosen reason.
            val params = CommonParams.build(context).toMutableMap<String, Any>()
            params["id"] = goodsId
            params["reason"] = selectedReason ?: ""
            // The position is copied into a local so that a later row tap, which changes
            // selectedPosition, does not redirect this update.
            val position = selectedPosition
            viewModel.cancelTransaction(params, position)
                .observe(this) {
                    inAuditAdapter?.getItem(position)?.auditStatus = 4
                    inAuditAdapter?.notifyItemChanged(position)
                }

        }
        showAtBottom(view)

    }

    /**
     * 底部popupWindow动画
     */
    fun showAtBottom(view: View?) {
        // The popup is stretched to full width and content height, then anchored to the bottom
        // centre of the window that holds the view. Because it has a non-null background and
        // outside touch is enabled, a tap outside the popup dismisses it.
        popupWindow?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.animationStyle = R.style.AnimBottom
            it.setBackgroundDrawable(ColorDrawable())
            it.isOutsideTouchable = true
            it.isTouchable = true
            it.isFocusable = true
            it.showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        }
    }

    /**
     * The list adapter is created in createAdapter and lets the click handlers read a row by its
     * position.
     */
    private var inAuditAdapter: InAuditAdapter? = null


}
