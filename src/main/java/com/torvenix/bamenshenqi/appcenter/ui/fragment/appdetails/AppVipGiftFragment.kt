/*
 * Shows an app's VIP gift bags in a RecyclerView and sends each tap to a purchase, a free claim or
 * a detail screen. On view creation it registers with EventBus, builds the adapter, shows a
 * loading state and calls loadData. loadData asks AppVipGiftVM for the gift list and
 * OneYuanColumnVM for the user's VIP figures, which the recharge dialog uses later. Tapping a buy
 * button stores the bag in selectedGiftBag and asks for the user's VIP status; handleVipStatus
 * then opens the recharge dialog, the payment screen or a free claim. A claim result, a purchase
 * event or a matching sticky receive event each reload the list.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment.appdetails

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.AppVipGiftEntity
import com.torvenix.bamenshenqi.appcenter.data.event.ReceiveGiftEvent
import com.torvenix.bamenshenqi.appcenter.data.event.VipGiftBuySuccessEvent
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentAppVipGiftBinding
import com.torvenix.bamenshenqi.appcenter.ui.activity.SecurePaymentActivity
import com.torvenix.bamenshenqi.appcenter.ui.activity.appdetails.GiftDetailsActivity
import com.torvenix.bamenshenqi.appcenter.ui.activity.appdetails.VipGiftDetailsActivity
import com.torvenix.bamenshenqi.appcenter.ui.adapter.AppVipGiftAdapter
import com.torvenix.bamenshenqi.appcenter.vm.appdetails.AppVipGiftVM
import com.torvenix.bamenshenqi.appcenter.vm.oneyuan.OneYuanColumnVM
import com.torvenix.bamenshenqi.basecommons.base.fragment.BaseVmFragment
import com.torvenix.bamenshenqi.basecommons.bean.BmUserVipStatusInfo
import com.torvenix.bamenshenqi.basecommons.bean.GiftBagEntity
import com.torvenix.bamenshenqi.basecommons.bean.VipPrivilegeEntity
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils

import app.core.base.binding.BindingVariables
import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig as BindingConfig
import core.app.common.tool.utils.RouterUtils as PathRouter
import com.torvenix.bamenshenqi.basecommons.utils.PublicParamsUtils as CommonParams
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import lib.shared.base.common.utils.CustomDialog
import com.torvenix.bamenshenqi.constants.AppConstants
import core.app.base.data.check.AppListChecker
import app.common.base.config.format.RechargeTextFormatter
import com.torvenix.base.user.data.UserInfo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppVipGiftFragment : BaseVmFragment<FragmentAppVipGiftBinding>(), OnItemClickListener, OnItemChildClickListener {

    /**
     * Set from the "appId" argument in onViewCreated and left at 0 when there are no arguments; it
     * is sent with every gift request and to both detail screens.
     */
    var appId = 0

    /**
     * Same instance as the RecyclerView's adapter, assigned in onViewCreated; it is null before
     * that, so every use goes through ?.
     */
    var adapter: AppVipGiftAdapter? = null

    /**
     * Points still needed for the next VIP level, nextNeedVipValue minus currentVipValue; for
     * example 500 - 320 gives 180. Stays 0 until the member-center result arrives.
     */
    private var growthValue = 0

    /**
     * This and totalRechargeText come from the same member-center result and are read only by
     * showRechargeDialog, so they stay null if the dialog opens before that result.
     */
    private var vipValueText : String? = null

    private var totalRechargeText : String? = null

    /**
     * Set by the buy-button tap before the VIP status request; handleVipStatus reads it when the
     * answer returns, so it must be assigned first.
     */
    private var selectedGiftBag: GiftBagEntity? = null

    /**
     * Last receive value from the gift entity, passed to VipGiftDetailsActivity as the "receive"
     * extra.
     */
    private var receiveState = 0

    val oneYuanViewModel by viewModels<OneYuanColumnVM>()

    val appVipGiftVM :AppVipGiftVM by viewModels()

    /**
     * 获取 databinding.set（）
     */

    override fun getDataBindingConfig(): BindingConfig? {
        // Binds appVipGiftVM to the layout's viewModel variable so the layout can read from it.
        val config =  BindingConfig(getLayoutId(), appVipGiftVM)
        config.addBindingParam(BindingVariables.viewModel,appVipGiftVM)
        return config
    }

    /**
     * 获取布局文件
     */
    private val mBinding get() = binding

    override fun getLayoutId(): Int {
        return com.torvenix.bamenshenqi.appcenter.R.layout.fragment_app_vip_gift
    }

    /**
     * viewModel 的观察者
     */

    override fun observe() {
        // The gift list goes to handleGiftEntity, a non-null VIP status goes to handleVipStatus,
        // and any gift CDK result, whatever its content, reloads the page through loadData.
        appVipGiftVM.appVipGift.observe(this, Observer { appVipGiftEntity ->
            handleGiftEntity(appVipGiftEntity)
        })
        appVipGiftVM.userVipStatus.observe(this, Observer { bmUserVipStatusInfo ->
            if (bmUserVipStatusInfo != null) {
                handleVipStatus (bmUserVipStatusInfo)
            }
        })
        appVipGiftVM.giftCdk.observe(this, Observer { appGiftCdkEntity ->
            loadData()
        })
    }


    private fun createHeadView(): View {
        // Header inflated without a parent; its tips text passes through RechargeTextFormatter
        // before display.
        val headView = View.inflate(context, R.layout.app_vip_gift_head, null)
        val tvVipTips = headView.findViewById<TextView>(R.id.tv_vip_gift_tips)
        tvVipTips.text = RechargeTextFormatter.format(getString(R.string.vip_gift_tips))
        return headView
    }

    private fun loadData() {
        // Starts two independent requests: the gift list for appId, and member-center data for the
        // current user, falling back to UserInfo.instance when there is none.
        val params = CommonParams.getPublicParams(context).apply {
            put("appId", appId)
        }
        //获取应用的VIP礼包 页面显示的礼包详情
        appVipGiftVM.requestAppVipGift(params)

    // 充值升级VIP
        val vipParams = CommonParams.getUserParams(context, UserInfo.getCurrentUser()?: UserInfo.instance)
        // Only caches values for the recharge dialog; a null result keeps the earlier values.
        oneYuanViewModel.getMemberCenter(vipParams).observe(this, Observer {
            if (it != null) {
                growthValue = it.nextNeedVipValue - it.currentVipValue
                vipValueText = it.currentVipValue.toString()
                totalRechargeText = it.totalRechargeAmountStr
            }
        })

    }

    private fun handleGiftEntity(data: AppVipGiftEntity?) {
        data?.let {
            // Kept so onItemClick can forward it; it is passed to the adapter with false as the
            // second argument.
            receiveState = it.receive
            adapter?.setReceiveState(it.receive,false)
            // a null list or a missing adapter falls through to the error views below
            it.vipGiftBagVoList?.let { list ->
                if (list.size == AppConstants.DEFAULT_NUMBER) {
                    showNoDataView()
                } else {
                    // Only the first bag's price decides whether the header is added; old headers
                    // are removed first so a reload does not stack them.
                    if (list[0].price > AppConstants.DEFAULT_NUMBER.toLong()) {
                        adapter?.removeAllHeaderView()
                        adapter?.addHeaderView(createHeadView())
                    }
                    adapter?.setList(list)
                    // Footers are cleared before adding, so repeated loads keep one instructions
                    // footer showing the first bag's remark, or empty text when the remark is
                    // null.
                    adapter?.removeAllFooterView()
                    val remark = list[0].remark?:""
                    adapter?.addFooterView(createInstructionView(remark))
                }
            }
        } ?: run {
            // No entity at all: the network check picks the load-failure view or the network-error
            // view, and both offer retry.
            if (BmNetWorkUtils.isNetworkAvailable()) showLoadFailedView() else showNetworkErrorView()
        }
    }

    private fun handleVipStatus(data: BmUserVipStatusInfo) {
        // Condition 0 opens the recharge dialog and 1 lets the user take the bag; any other value
        // only shows data.text as a toast when it is non-empty.
        if (data.condition == 0) {
            showRechargeDialog()
        } else if (data.condition == 1) {
            // A priced bag that AppListChecker.isPayable rejects stops here with no message; a
            // null bag counts as price AppConstants.DEFAULT_NUMBER and so takes the free path.
            if ((selectedGiftBag?.price?: AppConstants.DEFAULT_NUMBER.toLong()) > AppConstants.DEFAULT_NUMBER.toLong() && !AppListChecker.isPayable(selectedGiftBag)) {
                return
            }
            if ((selectedGiftBag?.price?: AppConstants.DEFAULT_NUMBER.toLong()) > AppConstants.DEFAULT_NUMBER.toLong() ) {//收费
                // Paid path: the price, display price and bag id go to SecurePaymentActivity as
                // extras.
                val bundle = Bundle()
                bundle.putLong("amount", selectedGiftBag?.price?: AppConstants.DEFAULT_NUMBER.toLong())
                bundle.putString("priceStr", selectedGiftBag?.priceStr)
                bundle.putInt("giftBagId", selectedGiftBag?.id?: AppConstants.DEFAULT_NUMBER.toInt())
                startActivity(Intent(context, SecurePaymentActivity::class.java).putExtras(bundle))
            } else {//免费领取
                // Free path: the claim result comes back through giftCdk, whose observer reloads
                // the page.
                val params = CommonParams.getPublicParams(context).apply {
                    put("appId", appId.toString())
                    put("giftBagId", selectedGiftBag?.id.toString())
                }
                appVipGiftVM.receiveGift(params)
            }
        } else if (!TextUtils.isEmpty(data.text)) {
            ToastUtils.show(context, data.text)
        }
    }

    private fun showNoDataView() {
        activity?.let { activity ->
            mBinding?.recyclerView?.run {
                // The state layout is inflated against the RecyclerView's parent for its layout
                // params but is not attached; showStateView hands it to the adapter as the empty
                // view.
                val customView = LayoutInflater.from(activity).inflate(R.layout.view_default_page_no_data, parent as ViewGroup, false)
                showStateView(customView)
            }
        }
    }
    private fun showNetworkErrorView() {
        activity?.let { activity ->
            mBinding?.recyclerView?.run {
                val customView = LayoutInflater.from(activity).inflate(R.layout.view_default_page_net_work_error, parent as ViewGroup, false)
                showStateView(customView)
                val reTry = customView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                // Retry shows the loading view at once, then repeats both requests.
                reTry.setOnClickListener {
                    showLoadingView()
                    loadData()
                }
            }
        }
    }

    private fun showRechargeDialog() {
        context?.let {
            // The content fills the cumulative_recharge template with totalRechargeText and
            // vipValueText, and the tips show growthValue. On confirm, growthValue goes to the
            // recharge route as a string after integer division by 10, so 185 becomes "18".
            CustomDialog.CustomDialogBuilder(it)
                .setAvatar(UserInfo.getCurrentUser()?.avatar)
                .setNickname(UserInfo.getCurrentUser()?.userName)
                .setContent(RechargeTextFormatter.format(String.format(getString(R.string.cumulative_recharge),
                    totalRechargeText,
                    vipValueText)))
                .setTips(String.format(getString(R.string.upgrade_vip_gift), growthValue.toString()))
                .setConfirmListener(listener = { dialog, _ ->
                    dialog.dismiss()
                    val bundle = Bundle()
                    bundle.putString("growthValue", (growthValue / 10).toString())
                    PathRouter.navigate(bundle, "/userCenter/BmRechargeActivity")
                })
                .setCancelListener(listener = { dialog, _ -> dialog.dismiss() })
                .build()
                .show()
        }
    }

    private fun showLoadingView() {
        mBinding?.recyclerView?.run {
            // Uses the fragment's layoutInflater and has no activity check, unlike the other state
            // views.
            val customView = layoutInflater.inflate(R.layout.view_default_page_loading, parent as ViewGroup, false)
            showStateView(customView)
        }
    }

    private fun showLoadFailedView() {
        activity?.let { activity ->
            mBinding?.recyclerView?.run {
                val customView = LayoutInflater.from(activity).inflate(R.layout.view_default_page_load_failure, parent as ViewGroup, false)
                showStateView(customView)
                val reTry = customView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                reTry.setOnClickListener {
                    showLoadingView()
                    loadData()
                }
            }
        }
    }

    /**
     * Clears the adapter's items and notifies before setting the empty view, so the state page
     * replaces any gift rows already shown; headers and footers are not touched here.
     */
    private fun showStateView(view: View) {
        adapter?.run {
            data.clear()
            notifyDataSetChanged()
            setEmptyView(view)
            loadMoreModule.isEnableLoadMore = true
        }
    }

    private fun findLevelForAmount(amount: Int, levels: MutableList<VipPrivilegeEntity.UserVipLevelsEntity>?): Int {
        var maxLevel = 0
        levels?.forEachIndexed { index, userVipLevelsEntity ->
            if (amount >= userVipLevelsEntity.neededAmount) {
                if (maxLevel < userVipLevelsEntity.level) {
                    maxLevel = userVipLevelsEntity.level
                }
            }
        }
        return maxLevel
    }

    private fun createInstructionView(data: String): View {
        // Footer showing the given remark text, inflated with no parent.
        val view = View.inflate(context, R.layout.gift_instructions_text, null)
        val tvInstructions = view.findViewById<TextView>(R.id.tv_instructions)
        tvInstructions.text = data
        return view
    }

    /**
     * Reloads only the gift list, not the member-center data; it is subscribed with EventBus's
     * default thread mode.
     */
    @Subscribe
    fun successfulPurchase(event: VipGiftBuySuccessEvent?) {
        val params = CommonParams.getPublicParams(context).apply {
            put("appId", appId)
        }
        appVipGiftVM.requestAppVipGift(params)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row's price picks the screen: above AppConstants.DEFAULT_NUMBER opens
        // VipGiftDetailsActivity with an int appId, the bag id and receiveState. Otherwise
        // GiftDetailsActivity gets appId and the bag id as strings. The fragment's own adapter is
        // read, not the callback argument.
        val entity = this.adapter?.data?.get(position) as GiftBagEntity?
        if ((entity?.price?: AppConstants.DEFAULT_NUMBER.toLong()) > AppConstants.DEFAULT_NUMBER.toLong()) { //收费
            val intent = Intent(context, VipGiftDetailsActivity::class.java)
            intent.putExtra("appId", appId)
            intent.putExtra("giftBagId", this.adapter?.data?.get(position)?.id)
            intent.putExtra("receive", receiveState)
            startActivity(intent)
        } else { //免费领取
            val intent = Intent(context, GiftDetailsActivity::class.java)
            intent.putExtra("appId", appId.toString())
            intent.putExtra("giftBagId", this.adapter?.data?.get(position)?.id.toString())
            startActivity(intent)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the buy button is registered as a child click view in onViewCreated; a temporary
        // login stops here without feedback, and a null answer counts as not temporary.
        if (view.id == R.id.item_btn_gift_buy) {
            if (UserInfo.isTempLogin() ?: false) {
                return
            }
            selectedGiftBag = (this.adapter?.data?.get(position)) as GiftBagEntity?
            val params = CommonParams.getPublicParams(context).apply {
                put("giftBagId", selectedGiftBag?.id.toString())
            }
            appVipGiftVM.requestUserVipStatus(params)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onViewCreated; because it runs in onDestroy, events still
        // reach the fragment while its view is gone.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: ReceiveGiftEvent) {
        // The sticky event is removed first so it is delivered only once, even when no reload
        // follows; only type 1 with isReceived set reloads the list.
        EventBus.getDefault().removeStickyEvent(event)
        if (event.type == 1 && event.isReceived) {
            val params = CommonParams.getPublicParams(context).apply {
                put("appId", appId)
            }
            appVipGiftVM.requestAppVipGift(params)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guarded because onViewCreated can run again for the same instance, which stays
        // registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        arguments?.let {
            appId = it.getInt("appId")
        }

        mBinding?.let {
            it.recyclerView?.apply {
                layoutManager = LinearLayoutManager(this@AppVipGiftFragment.context)
                // The adapter starts with no data; registering item_btn_gift_buy routes the buy
                // button to onItemChildClick.
                adapter = AppVipGiftAdapter(null).apply {
                    addChildClickViewIds(R.id.item_btn_gift_buy)
                }
                // Here this.adapter is the RecyclerView's adapter, just set above; the cast keeps
                // a typed reference in the fragment field.
                this@AppVipGiftFragment.adapter = this.adapter as AppVipGiftAdapter?
                this@AppVipGiftFragment.adapter?.run {
                    setOnItemClickListener(this@AppVipGiftFragment)
                    setOnItemChildClickListener(this@AppVipGiftFragment)
                }

                // The loading state stays until the gift list result arrives and handleGiftEntity
                // replaces it.
                showLoadingView()
                loadData()
            }
        }

    }

    companion object Factory {


        /**
         * Puts appId in the arguments, which onViewCreated reads back with getInt("appId").
         */
        fun newInstance(appId : Int): AppVipGiftFragment {
            val f = AppVipGiftFragment()
            val bundle = Bundle()
            bundle.putInt("appId", appId)
            f.arguments = bundle
            return f
        }
    }

}
