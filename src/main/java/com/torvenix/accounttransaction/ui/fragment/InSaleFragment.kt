/*
 * Shows the paged list of transactions currently on consignment sale and lets the user cancel a
 * listing or change its price from bottom popups. The base page-load fragment drives loading
 * through the adapter and the recycler and refresh layout ids returned here. A child click records
 * the row's position and goodsId, opens a popup, and the popup later sends a request through the
 * view model. The observers registered in observe then patch or reload the list from those same
 * two fields. Cancel reasons are fetched at start-up and reused by every cancel popup, and the
 * EventBus registration made in initView is removed in onDestroy.
 */
package com.torvenix.accounttransaction.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.accounttransaction.ui.activity.TransactionDetailsActivity
import com.torvenix.accounttransaction.ui.rvadapter.InSaleAdapter
import com.torvenix.accounttransaction.viewModel.InSaleViewModel
import com.torvenix.bamenshenqi.accounttransaction.R
import com.torvenix.bamenshenqi.accounttransaction.databinding.CancelTransactionPopBinding
import com.torvenix.bamenshenqi.accounttransaction.databinding.EditingPricePopBinding
import com.torvenix.bamenshenqi.accounttransaction.databinding.FragmentInSaleBinding
import com.torvenix.bamenshenqi.basecommons.base.fragment.BasePageLoadFragment
import com.torvenix.bamenshenqi.basecommons.bean.ReportShareBean
import com.torvenix.bamenshenqi.basecommons.utils.clickNoRepeat
import com.torvenix.bamenshenqi.forum.adapter.commadapter.CommonAdapter
import com.torvenix.bamenshenqi.forum.adapter.commadapter.MultiItemTypeAdapter
import com.torvenix.bamenshenqi.forum.adapter.commadapter.ViewHolder
import com.kingja.loadsir.core.LoadSir
import com.jakewharton.rxbinding2.widget.RxTextView
import app.core.shared.base.event.UpdateDataEvent
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import app.common.base.helper.utils.IgnoredUpdateStore
import app.core.shared.base.utils.StatisticsUtils
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import lib.common.base.ui.widget.dialog.CommonDialog
import com.torvenix.base.commons.view.dialog.DialogFactory
import app.common.base.config.format.RechargeTextFormatter
import com.torvenix.base.user.data.UserInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * @desc 寄售中的交易界面
 */
class InSaleFragment : BasePageLoadFragment<InAuditBean?, FragmentInSaleBinding>(),
    OnItemClickListener, OnItemChildClickListener {
    /**
     * Created lazily per fragment and handed to the base class through getViewModel; every request
     * and success LiveData used below comes from it.
     */
    private val vm: InSaleViewModel by viewModels()
    override fun getViewModel() = vm
    private val refreshLayoutId = R.id.refreshLayout
    private val recyclerViewId = R.id.recyclerView
    /**
     * Created in createAdapter; the observers read rows from it by the stored position, and every
     * use is null-safe because it stays null until the base class asks for an adapter.
     */
    var adapter: InSaleAdapter? = null
    /**
     * Holds only the most recently built popup; the cancel and edit popups both overwrite it, so
     * showPopup and every dismiss act on whichever was opened last.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Set on each child click from the row's goodsId, or 0 when the row is missing, and sent as
     * "id" by both the cancel and the modify-price requests.
     */
    private var goodsId = 0
    /**
     * Row index from the last child click; the success observers use it to update or remove that
     * row, so it must not change between opening a popup and the server reply.
     */
    private var position = 0
    /**
     * Text of the selected cancel reason; it is reset to the first reason whenever a cancel popup
     * opens and must be non-empty before the cancel request is sent.
     */
    private var cancelReason: String? = null
    /**
     * Stays null until the reason list arrives non-empty; while it is null the cancel popup shows
     * an empty list and keeps the previous cancelReason.
     */
    private var reasonAdapter: CommonAdapter<ReportShareBean>? = null
    /**
     * Raw text last typed into the price field; it is checked against the 6..10000 range, shown in
     * the confirm message and written into the row on success.
     */
    private var newPrice = ""
    /**
     * Value actually sent as "price": the typed whole number multiplied by 100, so typing 25
     * stores 2500.
     */
    private var price: Long = 0L
    /**
     * Fraction taken as the service charge, e.g. 0.05 for a proportion of "5"; it is set by
     * updateServiceChargeViews before the price field is watched, and is 0.0 when there is no
     * charge.
     */
    private var serviceChargeRate = 0.0
    override fun getLayoutId(): Int {
        return R.layout.fragment_in_sale
    }

    override fun observe() {
        super.observe()
        // Patches only the row at the stored position with the submitted price and redraws that
        // one item, instead of reloading the page.
        viewModel.modifyPriceSuccess.observe(this) {
            if (adapter != null && adapter?.getItem(position) != null) {
                adapter?.getItem(position)?.newPrice = newPrice
            }
            adapter?.notifyItemChanged(position)
            // Cleared only after a successful change, so the next edit popup does not start from
            // the previously accepted price.
            newPrice = ""
            ToastUtils.show(getString(R.string.modify_success))
        }
        viewModel.cancelTransactionSuccess.observe(this) {
            if (adapter != null && adapter?.data != null) {
                // With more than one row, the cancelled row is removed locally. With only one row
                // left, a full refresh reloads the list instead of leaving it empty in place.
                if (adapter?.data!!.size > 1) {
                    adapter?.data?.removeAt(position)
                    adapter?.notifyDataSetChanged()
                } else {
                    refresh()
                }
                ToastUtils.show("取消成功")
            }
        }
        viewModel.cancelReasonList.observe(this) {
            if (it != null && !it.isEmpty()) {
                // A new adapter is built each time the reason list is delivered, and cancel popups
                // opened afterwards pick up the newest one.
                reasonAdapter = object : CommonAdapter<ReportShareBean>(
                    activity, R.layout.cancel_transaction_item, it
                ) {
                    override fun convert(holder: ViewHolder, transactionBean: ReportShareBean, i: Int) {
                        holder.setText(R.id.tv_reason, transactionBean.content)
                        val cbReport = holder.getView<CheckBox>(R.id.cb_report)
                        cbReport.isChecked = transactionBean.flag
                    }

                }
                val commonAdapter = reasonAdapter
                commonAdapter?.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
                    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, i: Int) {
                        // Single choice: every flag is cleared, then only the tapped reason is
                        // checked and remembered as cancelReason, and a full redraw updates all
                        // checkboxes.
                        for (reportShareBean in commonAdapter.dataList) {
                            reportShareBean.flag = false
                        }
                        commonAdapter.dataList[i].flag = true
                        cancelReason = commonAdapter.dataList[i].content
                        commonAdapter.notifyDataSetChanged()
                    }

                    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, i: Int): Boolean {
                        return false
                    }
                })
            }
        }
    }

    override fun initView() {
        // The callback runs when the load-state view on the refresh layout is tapped to retry; it
        // reloads both the transaction page and the cancel reasons.
        val loadService = LoadSir.getDefault().register(binding?.refreshLayout
        ) { showLoadingView()
            refresh()
            viewModel.getCancelReasons()
        }
        setLoadService(loadService)
        // Reasons are requested once up front, so they are normally ready before the user first
        // taps cancel.
        viewModel.getCancelReasons()
        super.initView()
        // The check avoids registering twice when initView runs again for the same instance;
        // onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun getRecyclerViewId(): Int {
        return recyclerViewId
    }

    override fun getRefreshLayoutId(): Int {
        return refreshLayoutId
    }

    override fun createAdapter(): BaseQuickAdapter<InAuditBean?, BaseViewHolder>? {
        adapter = InSaleAdapter()
        // Only these two child views produce onItemChildClick callbacks; a tap anywhere else on a
        // row goes to onItemClick.
        adapter?.addChildClickViewIds(R.id.tv_cancel_transaction, R.id.tv_re_edit)
        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)
        return adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // position and goodsId are stored before any popup opens, because the submit handlers and
        // the success observers read them only later.
        position = i
        goodsId = this.adapter?.getItem(i)?.goodsId ?: 0
        when (view.id) {
            R.id.tv_cancel_transaction -> binding?.refreshLayout?.let { showCancelPopup(it) }
            R.id.tv_re_edit -> binding?.refreshLayout?.let {
                // A row without a proportion passes "", which parses to 0, so the popup shows no
                // service charge and the receive price equals the typed price.
                showEditPricePopup(
                    it,
                    this.adapter?.getItem(i)?.serviceChargeProportion ?: ""
                )
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        adapter.let {
            // This uses the callback's own position parameter, so opening the details screen
            // leaves the stored position for the popups untouched.
            val bean = this.adapter?.getItem(position)
            if (bean != null) {
                startActivity(Intent(activity, TransactionDetailsActivity::class.java)
                    .putExtra("status", "2")
                    .putExtra("id", bean.goodsId.toString())
                    .putExtra("transactionIn", true))
            }
        }
    }

    /**
     * 订阅EventBus
     */
    @Subscribe
    fun updateData(event: UpdateDataEvent?) {
        // Any UpdateDataEvent posted on the default bus reloads the list, whatever the event
        // carries.
        viewModel.refreshList()
    }

    /**
     * 显示取消popwindow
     */
    private fun showCancelPopup(view: View) {
        val cancelTransactionPopBinding = CancelTransactionPopBinding.inflate(
            LayoutInflater.from(view.context), null, false)
        val popRoot = cancelTransactionPopBinding.root
        // Passing 0 for both specs measures the content unconstrained so the PopupWindow can be
        // built with a size; showPopup then replaces that width and height.
        popRoot.measure(0, 0)
        popupWindow = PopupWindow(
            popRoot,
            popRoot.measuredWidth,
            popRoot.measuredHeight,
            false)
        val tvComplete = cancelTransactionPopBinding.tvComplete
        val recyclerView = cancelTransactionPopBinding.recyclerView
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        val commonAdapter = reasonAdapter
        // Each opening preselects the first reason, so completing without touching the list
        // cancels with that reason rather than with one left over from an earlier popup.
        if (commonAdapter != null && commonAdapter.dataList.size > 0) {
            for (reportShareBean in commonAdapter.dataList) {
                reportShareBean.flag = false
            }
            commonAdapter.dataList[0].flag = true
            cancelReason = commonAdapter.dataList[0].content
        }
        recyclerView.adapter = reasonAdapter
        tvComplete.clickNoRepeat {
            // The request is sent only with a reason. An empty or null cancelReason, which is
            // possible only when no reasons were ever loaded, just shows a toast and keeps the
            // popup open.
            if (TextUtils.isEmpty(cancelReason)) {
                ToastUtils.show(getString(R.string.please_select_cancel_reason))
                return@clickNoRepeat
            }
            popupWindow?.dismiss()
            // The request body is assembled inline; goodsId is the one stored by the last child
            // click.
            val params = HashMap<String, Any>()
            params["platformId"] = 1
            params["productId"] = 4
            params["statisticsNo"] = StatisticsUtils.getStatisticsNo(
                context)
            params["terminal"] = "android"
            params["id"] = goodsId
            params["reason"] = if (cancelReason == null) "" else cancelReason!!
            viewModel.cancelTransaction(params)
        }
        showPopup(view)
    }

    /**
     * 显示PopWindow
     */
    private fun showPopup(relyView: View) {
        // MATCH_PARENT width with WRAP_CONTENT height makes the popup a full-width sheet that is
        // as tall as its content.
        popupWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置显示、隐藏动画
        popupWindow?.animationStyle = R.style.AnimBottom
        // 设置背景颜色
        popupWindow?.setBackgroundDrawable(ColorDrawable())
        // 点击外部可关闭
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isTouchable = true
        // Focusable together with the background drawable and outside-touchable lets taps outside
        // or the back key dismiss the popup, and lets the price field receive input.
        popupWindow?.isFocusable = true
        // 显示在底部居中
        popupWindow?.showAtLocation(relyView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    /**
     * 显示修改售价popWindow
     */
    private fun showEditPricePopup(observeView: View, serviceChargeProportion: String) {
        val editingPricePopBinding = EditingPricePopBinding.inflate(
            LayoutInflater.from(observeView.context), null, false)
        val popRoot = editingPricePopBinding.root
        popRoot.measure(0, 0)
        popupWindow = PopupWindow(
            popRoot,
            popRoot.measuredWidth,
            popRoot.measuredHeight,
            false)
        val tvServiceCharge = editingPricePopBinding.tvServiceCharge
        val tvWaitingTime = editingPricePopBinding.tvWaitingTime
        // Must run before the text subscription because it sets serviceChargeRate, which the
        // subscriber reads on every change.
        updateServiceChargeViews(serviceChargeProportion, tvServiceCharge, tvWaitingTime)
        // A zero debounce recomputes the receive price on every keystroke, on the main thread.
        RxTextView
            .textChanges(editingPricePopBinding.inputPrice)
            .debounce(0, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { charSequence ->
                val inputPrice = charSequence.toString()
                val input = charSequence.toString()
                // Non-numeric or empty text parses to 0 instead of throwing.
                val receivePrice = RechargeTextFormatter.parseInt(input, 0)
                if (!TextUtils.isEmpty(inputPrice)) {
                    if (serviceChargeRate == 0.0) {
                        editingPricePopBinding.tvReceivePrice.text = receivePrice.toString()
                    } else {
                        // 手续费低于最低手续费时按最低手续费扣除
                        val serviceCharge = (receivePrice * serviceChargeRate).toInt()
                        if (serviceCharge < (UserInfo.getInstance()?.minServiceCharge ?: 0)) {
                            editingPricePopBinding.tvReceivePrice.text =
                                (receivePrice - (UserInfo.getInstance()?.minServiceCharge ?: 0))
                                    .toString()
                        } else {
                            editingPricePopBinding.tvReceivePrice.text =
                                (receivePrice - serviceCharge)
                                    .toString()
                        }
                    }
                    newPrice = inputPrice
                    // The stored price is the typed value times 100, while newPrice keeps the text
                    // as typed.
                    price = inputPrice.toLong() * 100
                } else {
                    editingPricePopBinding.tvReceivePrice.text = ""
                }
            }
        editingPricePopBinding.btnEditInput.clickNoRepeat {
            popupWindow?.dismiss()
        }
        // The submit is accepted only when newPrice parses to a value from 6 through 10000
        // inclusive; empty text parses to 0 and shows the limit toast with the popup still open.
        editingPricePopBinding.btnSubmit.clickNoRepeat(1000) {
            if (RechargeTextFormatter.parseLong(newPrice, 0L) >= 6 && RechargeTextFormatter.parseLong(
                    newPrice, 0L) <= 10000
            ) {
                popupWindow?.dismiss()
                if (!TextUtils.isEmpty(newPrice)) {
                    val message: String
                    // The wait period in the reminder comes from the stored
                    // "modify_price_time_limit" value and falls back to "10" when none is stored.
                    message = if (!TextUtils.isEmpty(IgnoredUpdateStore.getValue("modify_price_time_limit"))) {
                        getString(
                            R.string.price_edit_reminder,
                            IgnoredUpdateStore.getValue("modify_price_time_limit"),
                            newPrice
                        )
                    } else {
                        getString(R.string.price_edit_reminder, "10", newPrice)
                    }
                    activity?.let { fragmentActivity ->
                        DialogFactory.createDialog(fragmentActivity,
                            getString(R.string.sale_price_edit_reminder),
                            message,
                            getString(R.string.cancel),
                            getString(R.string.confirm),
                            object : CommonDialog.ButtonClickListener {
                                override fun onClick(dialog: CommonDialog?, i: Int) {
                                    // Only a click reported with value 3 sends the change; any
                                    // other value just closes the dialog without a request.
                                    if (i == 3) {
                                        val params = CommonParams.build(fragmentActivity).toMutableMap<String, Any>()
                                        params["id"] = goodsId
                                        params["price"] = price
                                        viewModel.modifyPrice(params)
                                    }
                                }
                            }).show()
                    }
                }
            } else {
                ToastUtils.show(getString(R.string.price_limit_6_10000))
            }
        }
        showPopup(observeView)
    }

    @SuppressLint("StringFormatMatches", "SetTextI18n")
    private fun updateServiceChargeViews(serviceChargeProportion: String,
        tvServiceCharge: TextView,
        tvWaitingTime: TextView) {
        // A proportion of "5" gives a ratio of 5, a rate of 0.05 and the label "(手续费5%)". An empty
        // or non-numeric proportion falls to the else branch with a rate of 0.0.
        if (RechargeTextFormatter.parseInt(serviceChargeProportion, 0) != 0) {
            val serviceChargeRatio = RechargeTextFormatter.parseInt(serviceChargeProportion, 0)
            serviceChargeRate = serviceChargeRatio * 1.0 / 100
            if (serviceChargeRatio == 0) {
                tvServiceCharge.text = getString(R.string.no_service_charge)
            } else {
                tvServiceCharge.text = "(手续费" + serviceChargeProportion + "%)"
            }
        } else {
            serviceChargeRate = 0.0
            tvServiceCharge.text = getString(R.string.no_service_charge)
        }
        // The waiting-time text uses the same stored limit as the confirm dialog, defaulting to 10
        // when it is empty.
        if (!TextUtils.isEmpty(IgnoredUpdateStore.getValue("modify_price_time_limit"))) {
            tvWaitingTime.text = getString(R.string.waiting_time,
                IgnoredUpdateStore.getValue("modify_price_time_limit"))
        } else {
            tvWaitingTime.text = getString(R.string.waiting_time, 10)
        }
    }
}
