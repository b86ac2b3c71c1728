/*
 * Shows the gift bags of one app in a RecyclerView and lets the user open a gift or claim its
 * code. Arguments from newInstance give the app, its package and the H5 and new-game flags;
 * onViewCreated then builds the adapter, shows a loading placeholder and asks AppGiftVM for the
 * list. The giftList observer fills the shared giftBags list, adds a remark footer, posts
 * GiftCountEvent for the red dot, or picks an error placeholder when the result is null. A claim
 * goes through install and login checks before the view model is called, and the giftCdk observer
 * writes the returned code into the row at selectedPosition. A sticky ReceiveGiftEvent sets
 * needRefresh, which the next onResume uses to reload the list once.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment.appdetails

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.GiftBagRedDotEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.GiftBagVoListEntity
import com.torvenix.bamenshenqi.appcenter.data.event.GiftCountEvent
import com.torvenix.bamenshenqi.appcenter.data.event.ReceiveGiftEvent
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentAppGiftBinding
import com.torvenix.bamenshenqi.appcenter.ui.activity.appdetails.GiftDetailsActivity
import com.torvenix.bamenshenqi.appcenter.ui.adapter.AppGiftAdapter
import com.torvenix.bamenshenqi.appcenter.vm.appdetails.AppGiftVM
import com.torvenix.bamenshenqi.basecommons.base.fragment.BaseVmFragment
import com.torvenix.bamenshenqi.basecommons.bean.AppEntity
import com.torvenix.bamenshenqi.basecommons.bean.AppPackageEntity
import com.torvenix.bamenshenqi.basecommons.bean.GiftBagEntity
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.torvenix.bamenshenqi.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.data.entity.AppInfo
import app.core.base.binding.BindingVariables
import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig as BindingConfig
import com.torvenix.bamenshenqi.basecommons.utils.ActivityUtils
import com.torvenix.bamenshenqi.basecommons.utils.AppPackageUtils as AppVersionUtils
import com.torvenix.bamenshenqi.basecommons.utils.PublicParamsUtils as CommonParams
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import lib.common.base.ui.widget.dialog.CommonDialog
import com.torvenix.base.commons.view.dialog.DialogFactory
import com.torvenix.bamenshenqi.constants.AppConstants
import core.app.base.data.check.AppListChecker
import com.torvenix.base.user.data.UserInfo
import lib.common.base.event.download.AppInfoEvent
import lib.common.download.utils.PackageHelper as InstallChecker
import lib.common.download.utils.ApkInstaller
import lib.common.download.utils.PackageHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is itself the adapter's row-click and child-click listener, and both are registered
 * in initRecyclerView.
 */
class AppGiftFragment : BaseVmFragment<FragmentAppGiftBinding>(), OnItemClickListener, OnItemChildClickListener {

    val viewModel: AppGiftVM by viewModels()
    /**
     * Null until onViewCreated creates it, and the observers skip it through safe calls before
     * then. It is cleared and refilled on every list result, so positions in it match the
     * adapter's rows after setList.
     */
    private var giftBags: MutableList<GiftBagVoListEntity>? = null
    private var app: AppEntity? = null
    private var appPackage: AppPackageEntity? = null
    private var adapter: AppGiftAdapter? = null
    /**
     * Set just before a claim request so the giftCdk observer knows which row to update. If a
     * second claim starts before the first answers, the later position wins.
     */
    var selectedPosition = 0
    /**
     * Built only when the user accepts the install dialog. refreshInstallState reads it and may
     * change its appstatus.
     */
    private var appInfo: AppInfo? = null
    /*H5游戏标志*/
    private var h5Game = false
    /*新游标志*/
    private var newGame = false

    private fun binding(): FragmentAppGiftBinding? = binding

    override fun getLayoutId(): Int {
        return R.layout.fragment_app_gift
    }

    override fun getDataBindingConfig(): BindingConfig {
        return BindingConfig(getLayoutId(), viewModel).apply {
            addBindingParam(BindingVariables.viewModel, this@AppGiftFragment.viewModel)
        }
    }

    override fun observe() {
        // A null payload means the request failed. A non-null payload with no giftBagVoList gets
        // the no-data placeholder instead.
        viewModel.giftList.observe(this, Observer {
            var giftBagRedDotEntity: GiftBagRedDotEntity? = null
            // Cleared first so rows from an earlier load never mix with the new ones.
            giftBags?.clear()
            if (it != null) {
                giftBagRedDotEntity = it.giftBagRedDot
                val giftBagVoList: List<GiftBagVoListEntity>? = it.giftBagVoList
                if (giftBagVoList != null) {
                    val data = giftBagVoList
                    giftBags?.addAll(data)
                    adapter?.setList(giftBags)
                    // Footers are removed before a remark footer may be added, so repeated loads
                    // never stack remark views.
                    adapter?.removeAllFooterView()
                    // Only the first bag's remark is used. For example, with three bags where only
                    // the second has a remark, no footer is shown.
                    val giftBagEntity: GiftBagEntity? = giftBags?.getOrNull(0)?.giftBag //礼包信息
                    val remark = giftBagEntity?.remark ?: ""//备注信息
                    if (!TextUtils.isEmpty(remark) && !ActivityUtils.isFinishing(activity)) {
                        adapter?.addFooterView(createRemarkView(remark)) //显示礼包备注信息
                    }
                } else {
                    showNoData()
                }

                //礼包红点
                if (AppListChecker.isEmpty(giftBagRedDotEntity) || giftBagRedDotEntity == null
                    || giftBagRedDotEntity.state != AppConstants.GIFT_RED_DOT_STATE)
                    EventBus.getDefault().post(GiftCountEvent("", false))
                else {
                    val giftCount1 = giftBagRedDotEntity.code ?: ""
                    EventBus.getDefault().post(GiftCountEvent(giftCount1, true))
                }
            } else {
                // On failure the red dot is cleared, and the placeholder depends on connectivity:
                // the network-error page when offline, otherwise the load-failure page, each with
                // its own retry handler.
                EventBus.getDefault().post(GiftCountEvent("", false))
                if (!BmNetWorkUtils.isNetworkAvailable())
                    showNetworkError()
                else showLoadFailure()
            }
        })

        // The redraw runs even for a null result, so the rows always reflect the current giftBags
        // state after a claim attempt.
        viewModel.giftCdk.observe(this, Observer {
            if (it != null) {
                giftBags?.get(selectedPosition)?.cdk = it.cdk
                giftBags?.get(selectedPosition)?.giftBag?.remainNum = giftBags?.get(selectedPosition)?.giftBag?.remainNum ?: -1
            }
            adapter?.notifyDataSetChanged()
        })
    }

    /**
     * The adapter starts with null data and is kept in the fragment field. Registering
     * item_btn_gift_receive as a child-click id is what routes that button to onItemChildClick
     * instead of onItemClick.
     */
    private fun initRecyclerView() {
        val binding = binding()
        binding?.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@AppGiftFragment.context)
                adapter = AppGiftAdapter(null).also {
                    this@AppGiftFragment.adapter = it
                    it.addChildClickViewIds(R.id.item_btn_gift_receive)
                }
                this@AppGiftFragment.adapter?.setOnItemClickListener(this@AppGiftFragment)
                this@AppGiftFragment.adapter?.setOnItemChildClickListener(this@AppGiftFragment)

            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.item_btn_gift_receive -> {
                val giftBagVoListEntity = adapter.data[position] as GiftBagVoListEntity
                // An empty entity counts as bagForm 1, and a missing giftBag counts as 0.
                // Installation is required only when the game is neither H5 nor new, bagForm is 1
                // and the package is not installed.
                val bagForm = if (AppListChecker.isEmpty(giftBagVoListEntity)) 1 else giftBagVoListEntity.giftBag?.bagForm ?: 0
                if (!h5Game
                    && !newGame
                    && bagForm == 1
                    && !InstallChecker.isInstalled(activity, appPackage?.packageName)
                ) {
                    activity?.let {
                        DialogFactory.createConfirmDialog(it,
                            "领取礼包需要安装该应用，是否立即安装?",
                            "取消", "好的",
                            InstallChoiceListener(it, this)
                        ).show()
                    }

                    // The claim stops here whatever the dialog choice. Any download starts from
                    // InstallChoiceListener, and the user must tap the button again afterwards.
                    return
                }
                if (UserInfo.needLogin()) {
                    return
                }
                // The position is stored before the request because the answer arrives later
                // through giftCdk.
                selectedPosition = position
                val item = giftBags?.get(position)
                if (item !== null) {
                    // The request carries the public parameters plus appId and giftBagId as
                    // strings.
                    val params: MutableMap<String, Any> = CommonParams.getPublicParams(context)
                    params["appId"] = java.lang.String.valueOf(item.giftBag?.appId)
                    params["giftBagId"] = java.lang.String.valueOf(item.giftBag?.id)
                    viewModel.handleReceiveGiftEvents(params)
                }
            }
        }
    }

    /**
     * Passes the same keys that newInstance puts in the arguments, plus giftBagId, so the details
     * screen gets the same context as this fragment.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(
            this@AppGiftFragment.activity,
            GiftDetailsActivity::class.java
        )
        intent.putExtra("appId", java.lang.String.valueOf(app?.id))
        intent.putExtra("app", app)
        intent.putExtra("appPackage", appPackage)
        intent.putExtra("mH5GameFlag", h5Game)
        intent.putExtra("mNewGame", newGame)
        intent.putExtra(
            "giftBagId",
            java.lang.String.valueOf(giftBags?.get(position)?.giftBag?.id)
        )
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Resetting the flag right after the reload makes one received-gift event cause exactly
        // one reload.
        if (needRefresh) {
            loadGiftList()
            needRefresh = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check avoids registering twice if the view is created again while the fragment
        // lives. Unregistering happens in onDestroy, which matches the fragment's lifetime rather
        // than the view's.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        giftBags = mutableListOf()
        arguments?.let {
            app = it.getSerializable("app") as AppEntity?
            appPackage = it.getSerializable("appPackage") as AppPackageEntity?
            h5Game = it.getBoolean("mH5GameFlag", false)
            newGame = it.getBoolean("mNewGame", false)
        }
        initRecyclerView()
        // The loading placeholder is set first so it stays visible until an observer replaces it.
        showLoading()
        loadGiftList()
    }

    /**
     * Does nothing while the fragment is detached, since the public parameters and the version
     * code both need a context.
     */
    private fun loadGiftList() {
        if (context != null) {
            val params: MutableMap<String, Any> = CommonParams.getPublicParams(context)
            params["appId"] = java.lang.String.valueOf(app?.id)
            params["versionCode"] = AppVersionUtils.getVersionCode((context)!!)
            viewModel.loadGiftList(params)
        }
    }

    /**
     * Every placeholder goes through here. It clears the rows so only the empty view shows, then
     * installs the given view.
     */
    private fun showEmptyView(emptyView: View) {
        adapter?.apply {
            data.clear()
            notifyDataSetChanged()
            setEmptyView(emptyView)
            loadMoreModule.isEnableLoadMore = true
        }
    }

    private fun showNoData() {
        activity?.also {
            binding()?.apply {
                recyclerView.apply {
                    // The parent is passed only for layout params, and attachToRoot is false
                    // because setEmptyView places the view itself.
                    val emptyView = LayoutInflater.from(it).inflate(
                        R.layout.view_default_page_no_data,
                        parent as ViewGroup,
                        false
                    )
                    showEmptyView(emptyView)
                }
            }
        }
    }

    private fun showLoading() {
        binding()?.apply {
            recyclerView.apply {
                val emptyView =
                    layoutInflater.inflate(
                        R.layout.view_default_page_loading,
                        parent as ViewGroup,
                        false
                    )
                showEmptyView(emptyView)
            }
        }
    }

    private fun showLoadFailure() {
        activity?.also {
            binding()?.apply {
                recyclerView.apply {
                    val emptyView = LayoutInflater.from(it).inflate(
                        R.layout.view_default_page_load_failure,
                        parent as ViewGroup,
                        false
                    )
                    showEmptyView(emptyView)
                    // The failure and network-error layouts share this retry id. Only the listener
                    // differs between them.
                    val textView = emptyView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                    textView.setOnClickListener(LoadFailureRetryListener(it, this@AppGiftFragment))
                }
            }
        }
    }

    private fun showNetworkError() {
        activity?.also {
            binding()?.apply {
                recyclerView.apply {
                    val emptyView = LayoutInflater.from(it).inflate(
                        R.layout.view_default_page_net_work_error,
                        parent as ViewGroup,
                        false
                    )
                    showEmptyView(emptyView)
                    val textView = emptyView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                    textView.setOnClickListener(NetworkErrorRetryListener(it, this@AppGiftFragment))
                }
            }
        }

    }

    /**
     * Inflated with no parent because it is handed to the adapter as a footer.
     */
    private fun createRemarkView(remarkStr: String): View {
        val view = View.inflate(context, R.layout.gift_instructions_text, null)
        val instructions = view.findViewById<TextView>(R.id.tv_instructions)
        instructions.text = remarkStr
        return view
    }

    /**
     * Works only after appInfo has been built. With state 2 it shows the download hint. Otherwise,
     * with appstatus 2 and the package no longer installed, it resets appstatus to 0 and posts a
     * sticky AppInfoEvent so later subscribers also see the change.
     */
    fun refreshInstallState() {
        if (appInfo != null) {
            if (appInfo!!.state == 2) {
                ToastUtils.show(activity, getString(R.string.downloadhint))
            } else if (appInfo!!.appstatus == 2) {
                if (!PackageHelper.isInstalled(activity, appInfo!!.apppackagename)) {
                    ToastUtils.show(activity, "发现您已经卸载该应用，请重新安装")
                    appInfo!!.appstatus = 0
                    EventBus.getDefault().postSticky(AppInfoEvent(appInfo))
                }
            }
        }
    }

    private var needRefresh: Boolean = false

    /**
     * Being sticky, the event is delivered even when it was posted before this fragment
     * registered. It is removed at once so it is handled only once, and only type 1 with
     * isReceived schedules a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: ReceiveGiftEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        if (event.type == 1 && event.isReceived) {
            needRefresh = true
        }
    }

    /**
     * Returns a blank AppInfo rather than null when either the app or the package is missing.
     */
    private fun buildAppInfo(): AppInfo? {
        return if (appPackage != null && app != null) {
            ApkInstaller.createAppInfo(
                appPackage!!,
                app!!.name,
                app!!.icon,
                app!!.startMode
            )
        } else AppInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Retry puts the loading placeholder back and requests the list again.
     */
    private class LoadFailureRetryListener(private val activity: FragmentActivity, private val mFragment: AppGiftFragment) :
        View.OnClickListener {

        override fun onClick(v: View) {
            mFragment.showLoading()
            mFragment.loadGiftList()
        }
    }

    private class NetworkErrorRetryListener(
        private val activity: FragmentActivity,
        private val mFragment: AppGiftFragment
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // When still offline, it shows a toast and keeps the error page up without sending a
            // request.
            if (!BmNetWorkUtils.isNetworkAvailable()) {
                ToastUtils.show(activity, activity.getString(R.string.network_not_connect))
                return
            }
            mFragment.showLoading()
            mFragment.loadGiftList()
        }
    }

    /**
     * Only button type 3 does anything. Every download path casts the host activity to
     * BmAppDetailActivity for its download callback, so this fragment must be hosted there.
     */
    private class InstallChoiceListener(private val activity: FragmentActivity, private val fragment: AppGiftFragment) :
        CommonDialog.ButtonClickListener {

        override fun onClick(commonDialog: CommonDialog?, buttonType: Int) {
            when (buttonType) {
                3 -> {
                    fragment.appInfo = fragment.buildAppInfo()
                    // When sign is "1" the user picks a version. Button 3 downloads appInfo as
                    // built. Button 2 first replaces downloadUrl with the package's own URL and
                    // sets sign to "0".
                    if (TextUtils.equals("1", fragment.appInfo?.sign)) {
                        DialogFactory.createConfirmDialog(activity, "请选择版本", "官方版", "加速版",
                            object : CommonDialog.ButtonClickListener {
                                override fun onClick(
                                    commonDialog: CommonDialog?,
                                    buttonType: Int
                                ) {
                                    if (buttonType == 3) {
                                        fragment.refreshInstallState()
                                        ApkInstaller.startDownload(
                                            fragment.activity,
                                            fragment.appInfo,
                                            (fragment.activity as BmAppDetailActivity).getDownloadCallback(),
                                            null
                                        )
                                    } else if (buttonType == 2) {
                                        fragment.refreshInstallState()
                                        if (fragment.appInfo != null) {
                                            fragment.appInfo!!.downloadUrl =
                                                fragment.appPackage?.downloadUrl
                                        }
                                        if (fragment.appInfo != null) {
                                            fragment.appInfo!!.sign = "0"
                                        }
                                        ApkInstaller.startDownload(
                                            fragment.activity,
                                            fragment.appInfo,
                                            (fragment.activity as BmAppDetailActivity).getDownloadCallback(),
                                            null
                                        )
                                    }
                                }
                            }).show()
                    } else {
                        fragment.refreshInstallState()
                        ApkInstaller.startDownload(
                            fragment.activity,
                            fragment.appInfo,
                            (fragment.activity as BmAppDetailActivity).getDownloadCallback(),
                            null
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val VALUE_ONE: Int = 1
        const val VALUE_TWO: Int = 2
        const val VALUE_THREE: Int = 3

        /**
         * The bundle keys must match those read in onViewCreated and sent by onItemClick. Note
         * that newGame comes before h5Game in the parameter list.
         */
        fun newInstance(
            app: AppEntity?,
            appPackage: AppPackageEntity?,
            newGame: Boolean,
            h5Game: Boolean
        ): AppGiftFragment {
            val fragment = AppGiftFragment()
            val bundle =
                Bundle()
            bundle.putSerializable("app", app)
            bundle.putSerializable("appPackage", appPackage)
            bundle.putBoolean("mH5GameFlag", h5Game)
            bundle.putBoolean("mNewGame", newGame)
            fragment.arguments = bundle
            return fragment
        }
    }


}
