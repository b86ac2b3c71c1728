/*
 * Runs the account-transaction home screen: a one-tab pager with an indicator strip, a
 * pull-to-refresh layout, a header avatar and a recovery section whose visibility follows a server
 * switch. initView stores the root view in a companion field, wires the pager, indicator and
 * refresh listener, then asks the activity-scoped view model for parameters and one-time data.
 * EventBus events drive the guide overlay, the login-state check, avatar updates and badge hiding.
 * Closing the guide leads into checkLoginState, which either loads the refund text or shows a
 * dialog. Companion helpers let other code toggle refreshing and app bar scrolling through the
 * stored root view, which onDestroyView clears.
 */
package com.torvenix.accounttransaction.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.appbar.AppBarLayout
import com.torvenix.accounttransaction.viewModel.BmTransactionViewModel
import com.torvenix.bamenshenqi.accounttransaction.R
import com.torvenix.bamenshenqi.accounttransaction.databinding.FragmentTransactionHomeBinding
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.base.fragment.LazyVmFragment
import com.torvenix.bamenshenqi.basecommons.utils.initViewPagerWithManager
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.torvenix.bamenshenqi.forum.bean.LoginComplete
import com.torvenix.bamenshenqi.forum.bean.UpdateInfo
import com.torvenix.base.binding.BR
import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig
import com.torvenix.base.commons.event.CommonEvent
import com.torvenix.base.commons.utils.ImageLoaderUtils
import com.torvenix.base.commons.utils.PermissionUtils
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import com.torvenix.base.commons.view.dialog.DialogFactory
import com.torvenix.base.commons.widget.guide.GuideFactory
import com.torvenix.base.commons.widget.guide.listener.OnGuideListener
import com.torvenix.base.tools.utils.StatusBarUtils
import com.torvenix.base.user.data.LoginManager
import com.torvenix.base.user.data.UserInfo
import com.torvenix.core.event.MenuShowEvent
import com.torvenix.core.event.TreasureEvent
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.jessyan.autosize.utils.AutoSizeUtils
import bamen.common.base.utils.ui.ScreenUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BmTransactionFragment : LazyVmFragment<FragmentTransactionHomeBinding>() {

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance;
     * getDataBindingConfig binds the same object as the layout's viewModel, which RefreshListener
     * reads back.
     */
    private val viewModel by activityViewModels<BmTransactionViewModel>()
    /**
     * One entry, so getCount returns 1 and the indicator shows a single title; position i here
     * matches position i in fragments.
     */
    private val titleResIds = intArrayOf(R.string.small_account_transaction)
    /**
     * Filled only while empty, so a recreated view reuses the existing page fragment instead of
     * adding a duplicate.
     */
    private val fragments = mutableListOf<Fragment>()
    private var indicator: CommonNavigator? = null
    /**
     * Set by requestData so the copy text and unread count load once per fragment instance;
     * nothing shown resets it.
     */
    private var dataRequested = false

    companion object {
        const val TAB_FIRST = 0
        const val TAB_SECOND = 1

        // Root view of the current instance, used by the static helpers below
        var contentView: View? = null

        @JvmStatic
        fun setRefreshEnabled(enabled: Boolean) {
            // Does nothing when no view is alive (contentView null) or the layout has no
            // refreshLayout.
            contentView?.apply {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setEnableRefresh(enabled)
            }
        }

        @JvmStatic
        fun setAppBarScrollEnabled(enabled: Boolean) {
            contentView?.apply {
                findViewById<AppBarLayout>(R.id.appbarlayout)?.let { appBar ->
                    val child = appBar.getChildAt(0)
                    val layoutParams = child.layoutParams as AppBarLayout.LayoutParams
                    // Flags 0 pins the header in place; enabling restores scroll with
                    // exit-until-collapsed, so the header scrolls away down to its minimum height.
                    if (!enabled) {
                        layoutParams.scrollFlags = 0
                    } else {
                        layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                    }
                    // Assigning the params back makes the app bar lay out again so the new flags
                    // take effect.
                    child.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * On a pull-down, recomputes the unread count for the visible page, then reloads the init
     * parameters that observe() reacts to.
     */
    class RefreshListener(
        private val binding: FragmentTransactionHomeBinding,
        private val transactionFragment: BmTransactionFragment
    ) : OnRefreshListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            // If the binding has no view model yet, the unread update is skipped but the reload
            // still runs.
            binding.viewModel?.setUnReadCount(binding.transactionIndexContent.currentItem)
            transactionFragment.refreshData()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_transaction_home
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(getLayoutId(), viewModel).apply {
            addBindingParam(BR.viewModel, viewModel)
        }
    }

    override fun observe() {
        viewModel.initParams.observe(this) { data ->
            binding?.recoveryLayout?.let { layout ->
                val value = data?.switchVo
                // Hidden only when data and switchVo are both present and accountRecycle is 0;
                // accountRecycle 1, a null switchVo or null data all leave it visible.
                layout.visibility = if (data != null && value != null && value.accountRecycle == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }

    override fun initView() {
        // Cleared again in onDestroyView so the companion helpers stop acting on a destroyed view.
        contentView = view
        updateHeaderAvatar()
        initViewPager()
        // initView can run again for a new view while this instance is still registered, and
        // registering twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun initViewPager() {
        binding?.apply {
            if (fragments.isEmpty()) {
                fragments.add(SmallAccountTransactionListFragment())
            }
            this.appbarlayout.isEnabled = false
            // Starting state from the cached user; a null user gives null, not 0, so the section
            // shows until observe() applies server data.
            if (UserInfo.current()?.getRecycleSwitch() == 0) {
                this.recoveryLayout.visibility = View.GONE
            } else {
                this.recoveryLayout.visibility = View.VISIBLE
            }
            // Only pull-down refresh is used; both load-more modes are switched off.
            this.refreshLayout.setEnableAutoLoadMore(false)
            this.refreshLayout.setEnableLoadMore(false)
            this.refreshLayout.setOnRefreshListener(RefreshListener(this, this@BmTransactionFragment))
        }

        // The adapter must exist before initIndicator binds the indicator and before requestData
        // reads currentItem.
        binding?.transactionIndexContent?.initViewPagerWithManager(childFragmentManager, fragments)
        initIndicator()
        // refreshData runs on every view creation, while requestData returns early after its first
        // completed run.
        refreshData()
        requestData()
    }

    private fun initIndicator() {
        indicator = CommonNavigator(activity)
        indicator?.setAdapter(object : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    setRoundRadius(10f)
                    setMode(2)
                    // The line is 20dp wide and 3dp tall, converted to pixels for the current
                    // density.
                    setLineWidth(UIUtil.dip2px(context, 20.0).toFloat())
                    setLineHeight(UIUtil.dip2px(context, 3.0).toFloat())
                    setColors(context?.let { ContextCompat.getColor(it, R.color.main_color) })
                }
            }

            override fun getTitleView(context: Context?, i: Int): IPagerTitleView {
                return SimplePagerTitleView(context).apply {
                    // The int overload takes a string resource id, so titleResIds[i] is shown as
                    // text.
                    setText(getTitles()[i])
                    context?.let {
                        setNormalColor(ContextCompat.getColor(it, R.color.color_909090))
                        setSelectedColor(ContextCompat.getColor(it, R.color.black_000000))
                    }
                    // Tapping a title moves the pager; the bind in initIndicator handles the
                    // opposite direction when the user swipes.
                    setOnClickListener {
                        binding?.transactionIndexContent?.currentItem = i
                    }
                }
            }

            override fun getCount(): Int = getTitles().size
        })
        // Adjust mode spreads the titles evenly across the strip width.
        this.indicator?.setAdjustMode(true)
        binding?.indicator?.navigator = indicator
        // Forwards the pager's scroll and selection callbacks to the indicator so the line follows
        // the page.
        binding?.let { ViewPagerHelper.bind(it.indicator, it.transactionIndexContent) }
    }

    fun getTitles(): IntArray {
        return titleResIds
    }

    private fun showGuide() {
        if (activity == null) {
            return
        }
        // The overlay points at guideTarget; if creation yields null, the elvis below calls
        // checkLoginState directly so the login check is not lost.
        val guide = activity?.let { GuideFactory.create(it, binding?.guideTarget, R.drawable.transaction_guild) }
        guide?.apply {
            setOnGuideListener(object : OnGuideListener {
                override fun onClick(view: View?) {
                    guide.dismiss()
                }

                // Closing the guide always continues into the login check.
                override fun onDismiss() {
                    checkLoginState()
                }

                override fun onShown() {

                }
            })
            show()

        } ?: checkLoginState()
    }

    private fun refreshData() {
        viewModel.initParameters()
    }

    fun requestData() {
        // Returns without setting dataRequested, so a later call can still load once the fragment
        // is attached.
        if (context == null || !isAdded) {
            return
        }
        if (dataRequested) {
            return
        }
        viewModel.loadCopyWrite()
        if (BmNetWorkUtils.isNetworkAvailable()) {
            // -1 is passed when the binding or pager is missing.
            viewModel.setUnReadCount(binding?.transactionIndexContent?.currentItem ?: -1)
        } else {
            // Offline still sets dataRequested, so this method will not retry; a pull-down refresh
            // updates the unread count instead.
            ToastUtils.show(BaseApplication.getBaseApplication(), getString(R.string.network_err))
        }
        dataRequested = true
    }

    /**
     * Turns the header into a white spacer exactly as tall as the status bar, so content starts
     * below it.
     */
    private fun setupHeaderBackground() {
        context?.let { ctx ->
            binding?.headerView?.let { header ->
                header.setBackgroundColor(ContextCompat.getColor(ctx, R.color.color_ffffff))
                header.layoutParams = this.createLayoutParams()
            }
        }
    }

    private fun createLayoutParams(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            StatusBarUtils.getStatusBarHeight(activity)
        )
    }

    private fun updateHeaderAvatar() {
        val avatarUrl = UserInfo.current()?.avatar
        binding?.avatarImage?.let { image ->
            if (!avatarUrl.isNullOrEmpty()) {
                // A non-empty URL is loaded with a placeholder; otherwise the default drawable is
                // shown.
                ImageLoaderUtils.loadImage(context, avatarUrl, image, R.drawable.weidenglu_touxiang)
            } else {
                image.setImageResource(R.drawable.header_1)
            }
        }
    }

    @Subscribe
    fun onCommentEvent(commontEvent: CommonEvent) {
        // Only type 10 events are handled: the guide appears while GUIDE_KEY is not flagged,
        // otherwise the login check runs right away.
        if (commontEvent.getType() == 10) {
            if (!PermissionUtils.hasFlag(context, PermissionUtils.GUIDE_KEY)) {
                showGuide()
            } else {
                checkLoginState()
            }
        }
    }

    private fun checkLoginState() {
        val context = context
        // With no refund text yet, this call only requests it and shows nothing.
        if (TextUtils.isEmpty(viewModel.refundContent().value)) {
            viewModel.loadRefundSwitch()
        } else {
            // The dialog needs GUIDE_KEY set and DIALOG_KEY unset, so it stays hidden once the
            // user opts out in showAlertDialog.
            if (context != null && PermissionUtils.getBoolean(
                    context,
                    PermissionUtils.GUIDE_KEY
                ) && !TextUtils.isEmpty(viewModel.refundContent().value) && !PermissionUtils.getBoolean(
                    context,
                    PermissionUtils.DIALOG_KEY
                )
            ) {
                showAlertDialog(viewModel.refundContent().value ?: "")
            }
        }
    }

    private fun showAlertDialog(content: String) {
        if (activity == null) {
            return
        }
        activity?.let {
            // A finishing activity can no longer take a new window, so the dialog is skipped.
            if (it.isFinishing) {
                return
            }
        }
        val commonDialog = context?.let {
            DialogFactory.createCommonDialog(
                it,
                content
            ) { dialog, which ->
                if (which == 2 && dialog != null && dialog.isChecked()) {
                    // Stores the opt-out only for which == 2 with the checkbox ticked, which
                    // blocks the condition in checkLoginState later.
                    PermissionUtils.putBoolean(context, PermissionUtils.DIALOG_KEY, true)
                }
            }
        }
        val window = commonDialog?.window
        val attr = window?.attributes
        window?.setGravity(17)
        // The width is the screen width less 70dp; for example, a 1080px screen at density 3 gives
        // 1080 − 210 = 870px.
        attr?.width = (ScreenUtils.getScreenSize(activity)[0] - AutoSizeUtils.dp2px(activity, 70f))
        attr?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = attr
        commonDialog?.show()
        commonDialog?.show()
    }

    /**
     * As a sticky subscriber it also gets the last LoginComplete posted before registration, so an
     * earlier login still refreshes the avatar and view model state.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: LoginComplete?) {
        updateHeaderAvatar()
        viewModel.refreshLoginState()
        viewModel.updateBindStatus()
    }

    @Subscribe
    fun updateUserInfo(updateInfo: UpdateInfo?) {
        // Uses the same avatar logic as updateHeaderAvatar; the event's payload is ignored.
        if (!TextUtils.isEmpty(UserInfo.current()?.avatar)) {
            ImageLoaderUtils.loadImage(
                context,
                UserInfo.current()?.avatar,
                binding?.avatarImage,
                R.drawable.weidenglu_touxiang
            )
        } else {
            binding?.avatarImage?.setImageResource(R.drawable.header_1)
        }
    }

    @Subscribe
    fun treasureEvent(event: TreasureEvent?) {
        // INVISIBLE hides the badge but keeps its space, so the header layout does not shift.
        if (event != null && event.getStatus() == 2) {
            binding?.badgeText?.apply {
                visibility = View.INVISIBLE
            }
        }
    }

    @Subscribe
    fun menuShow(event: MenuShowEvent?) {
        binding?.transactionIndexContent?.apply {
            // With the single page built in initViewPager, size is 1 and this event leaves the
            // pager unchanged.
            if (fragments.size > 1) {
                this.currentItem = 1
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests the refund text early so it is usually loaded by the time checkLoginState runs.
        viewModel.loadRefundSwitch()
        setupHeaderBackground()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered here rather than in onDestroyView, so events can still arrive without a
        // view; the handlers reach views only through null-checked binding.
        EventBus.getDefault().unregister(this)
        // Removes the "game_name" entry held by LoginManager.
        LoginManager.getInstance(BaseApplication.getBaseApplication()).remove("game_name")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Also releases the static reference so the old view hierarchy is not held past this
        // point.
        contentView = null
    }
}
