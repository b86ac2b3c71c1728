/*
 * Builds the user-center screen: a header showing account, asset, verification and VIP state,
 * placed above a four-column grid of menu entries that MineVM supplies. initViewModel creates the
 * three view models, and initView then builds the adapter and header, attaches every LiveData
 * observer, starts the first requests and registers for EventBus events. Responses flow back
 * through those observers into the header binding, MineHeadVM's model, UserCache and the red point
 * manager held in AppCache. Events and menu clicks mostly set flags such as messageCountChanged,
 * pendingRefresh or GlobalFlags.needRefreshUser, which onResume later acts on and clears.
 */
package com.torvenix.bamenshenqi.usercenter.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig as BindingConfig
import app.core.base.common.data.AppCache
import app.shared.lib.common.event.CommentEvent
import com.torvenix.bamenshenqi.basecommons.utils.ActivityUtils
import app.common.utils.AppInfoUtils
import com.torvenix.base.commons.utils.ImageLoaderUtils as ImageLoadUtils
import app.shared.lib.common.utils.PageJumpUtils
import com.torvenix.bamenshenqi.basecommons.utils.PublicParamsUtils
import app.core.base.common.utils.RedPointManager
import app.common.utils.SpUtils
import com.torvenix.bamenshenqi.basecommons.utils.EventTracker as StatisticsUtils
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import app.shared.lib.common.view.guide.NoviceGuide
import app.shared.lib.common.view.guide.NoviceGuideHelperProvider
import app.shared.lib.common.view.guide.listener.OnGuideListener
import com.torvenix.bamenshenqi.constants.AppConstants
import app.shared.lib.core.store.ParseUtils
import app.shared.lib.core.store.PreferencesHelper
import app.common.utils.UserCache
import com.torvenix.bamenshenqi.download.bean.ObjectUtils
import app.shared.lib.social.GlobalFlags
import app.shared.lib.social.helper.ShareResultUtils
import app.shared.lib.social.helper.StringFormatUtils
import com.torvenix.base.binding.BR
import app.usercenter.util.CollectionUtils as DataConvertUtils
import com.bamenshenqi.greendaolib.bean.AuditPostTable
import com.bamenshenqi.greendaolib.bean.CollectedEntity
import com.bamenshenqi.greendaolib.db.AuditPostTableDao
import com.bamenshenqi.greendaolib.db.BamenDBManager
import com.bamenshenqi.greendaolib.db.CollectedEntityDao
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.gson.Gson
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.base.fragment.LazyVmFragment
import com.torvenix.bamenshenqi.basecommons.bean.LoadUserPointBus
import com.torvenix.bamenshenqi.basecommons.bean.RedPointInfo
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.torvenix.bamenshenqi.forum.bean.LoginComplete
import com.torvenix.bamenshenqi.forum.utils.BmLogUtils
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.adapter.BmMyMenuSectionQuickAdapter
import com.torvenix.bamenshenqi.usercenter.bean.BamenPeas
import com.torvenix.bamenshenqi.usercenter.bean.ContentBean
import com.torvenix.bamenshenqi.usercenter.bean.TaskCenterInfo
import com.torvenix.bamenshenqi.usercenter.bean.mine.MyMenuItem
import com.torvenix.bamenshenqi.usercenter.bean.mine.MyMenuSection
import com.torvenix.bamenshenqi.usercenter.databinding.FragmentMineBinding
import com.torvenix.bamenshenqi.usercenter.databinding.FragmentMyHeadInfoBinding
import com.torvenix.bamenshenqi.usercenter.event.HeKaSuccessEvent
import com.torvenix.bamenshenqi.usercenter.event.MessageCountEntity
import com.torvenix.bamenshenqi.usercenter.event.RedPointEvent
import com.torvenix.bamenshenqi.usercenter.vm.MineHeadVM
import com.torvenix.bamenshenqi.usercenter.vm.MineVM
import com.torvenix.bamenshenqi.welfarecenter.viewmodel.MemberCenterViewModel
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Besides the fragment lifecycle, it receives share-panel callbacks as the UMShareListener and
 * child-view clicks from the menu adapter.
 */
class MineFragment : LazyVmFragment<FragmentMineBinding>(), UMShareListener, OnItemChildClickListener {

    /**
     * The view models and DAOs stay null until initViewModel, initPageData or requestCollectedApps
     * assigns them, so every use goes through a safe call.
     */
    private var mineVm: MineVM? = null
    private var mineHeadVm: MineHeadVM? = null
    private var memberCenterViewModel: MemberCenterViewModel? = null
    private var menuAdapter: BmMyMenuSectionQuickAdapter? = null
    /**
     * Binding for the inflated header view; createHeadView sets it, and every header update before
     * that point is skipped by the safe calls.
     */
    private var headBinding: FragmentMyHeadInfoBinding? = null
    private var collectedEntityDao: CollectedEntityDao? = null
    /**
     * Set by the MessageCountEntity event; onResume then re-requests the unread count and clears
     * it, but only for a logged-in user.
     */
    private var messageCountChanged = false
    /**
     * Set when a menu entry with code transference, UserCanDrawGiftBag or closeService is opened;
     * onResume refreshes user data once and resets it.
     */
    private var pendingRefresh = false
    private var auditPostTableDao: AuditPostTableDao? = null
    /**
     * Holds the last row that hasAuditPost read, or null when no row with id 1 exists.
     */
    private var auditPostTable: AuditPostTable? = null

    private val mBinding get() = binding

    override fun getLayoutId() = R.layout.fragment_mine

    /**
     * Passes mineVm as both the page view model and the click handler; it is null until
     * initViewModel assigns it.
     */
    override fun getDataBindingConfig() = BindingConfig(getLayoutId(), mineVm).apply {
        addBindingParam(BR.click, mineVm)
    }

    override fun initViewModel() {
        mineVm = getFragmentViewModel(MineVM::class.java)
        memberCenterViewModel = getFragmentViewModel(MemberCenterViewModel::class.java)
        mineHeadVm = getFragmentViewModel(MineHeadVM::class.java)
        // The head view model gets the context and this fragment as its owner before any observers
        // are attached.
        mineHeadVm?.bind(context,this)
    }

    override fun initView() {
        // Must run before initPageData: it creates the header binding that updateUserInfoView
        // writes into.
        observeViewModels()
        initPageData()
        // The guard matters because EventBus throws when the same subscriber registers twice.
        // Sticky events, such as a login or HeKaSuccessEvent posted earlier, are delivered right
        // away on registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    private fun setupMenuAdapter() {
        // Starts with the placeholder list from getDatas, so the grid has content before the
        // server menu arrives.
        menuAdapter = BmMyMenuSectionQuickAdapter(context, R.layout.item_my_section_content, R.layout.item_my_section_head, getDatas())
        // A span count of 4 lays the menu items out four per row.
        mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 4)
        mBinding?.recyclerView?.adapter = menuAdapter
        // Each menu response replaces the adapter data, caches the same mapped list as JSON under
        // the "myFragment" key, and then starts the red point and user data requests.
        mineVm?.getMenuLiveData()?.observe(this, { dataList ->
            if (dataList != null) {
                // The adapter and the cache are only touched while the hosting activity is valid;
                // the red point reset and follow-up requests below run regardless.
                if (menuAdapter != null && !ActivityUtils.isInvalid(activity)) {
                    menuAdapter?.setNewInstance(mapMenuList(dataList))
                    activity?.let { mActivity ->
                        PreferencesHelper.getInstance(mActivity).putString("myFragment", Gson().toJson(mapMenuList(dataList)))
                    }
                }
                // Clears the cached red point flag and posts RedPointEvent(false, -1) so listeners
                // hide their badge until requestRedPointInfo answers.
                UserCache.setShowRedPoint(false)
                EventBus.getDefault().post(RedPointEvent(false, -1))
                mineVm?.requestRedPointInfo(context)
                mineVm?.refreshUserData(context)
            }
        })
        // The header is added after the adapter exists, so adapter positions include it;
        // headerLayoutCount is added back when notifying single items.
        menuAdapter?.addHeaderView(createHeadView())
        //设置item
        menuAdapter?.run {
            setOnItemChildClickListener(this@MineFragment)
            setOnItemClickListener { adapter, view, position ->
                val mySection = adapter.data[position] as MyMenuSection
                if (!mySection.isHeader) {
                    val menuItem = mySection.getMyMenuItem() ?: MyMenuItem()
                    if (!TextUtils.isEmpty(menuItem.getJumpUrl())) {
                        // Any URL containing "page.share.bamen" opens the share flow instead of a
                        // page jump. Restricted users are stopped here, before the refresh and
                        // red-point handling further down.
                        if (menuItem.getJumpUrl()?.contains("page.share.bamen") == true){
                            if (UserCache.isRestricted()){
                                return@setOnItemClickListener
                            }
                            shareToFriends()
                        } else{
                            if (menuItem.jumpUrl?.startsWith("bm://") == true){
                                if (getString(R.string.tool_switch) != menuItem.name){
                                    if ( !(menuItem.jumpUrl?.contains("favorable.comment.encouragement") == true)) {
                                        if (UserCache.isRestricted()){
                                            return@setOnItemClickListener
                                        }
                                    }
                                }
                            }
                            // The entry name travels as "title" in the jump bundle, and the click
                            // is tracked under "我的-" plus the item's title.
                            Bundle().run {
                                putString("title", menuItem.getName())
                                PageJumpUtils.jump(this@MineFragment.context, menuItem.getJumpUrl(), this)
                                this@MineFragment.context?.let { it ->
                                    StatisticsUtils.onEvent(it, "我的-" + menuItem.getTitle(), menuItem.getName() ?: "")
                                }
                            }
                        }
                        // 这些入口返回后在onResume中刷新数据
                        val code = menuAdapter?.data?.get(position)?.getMyMenuItem()?.getCode() ?: ""
                        // These three codes mark pages whose changes show up in user data, so
                        // onResume refreshes it on return.
                        if (!TextUtils.isEmpty(code)) {
                            if (TextUtils.equals("transference", code) || TextUtils.equals(
                                    "UserCanDrawGiftBag",
                                    code
                                )
                                || TextUtils.equals("closeService", code)
                            ) {
                                pendingRefresh = true
                            }
                        }
                        // Clearing a red point redraws only that row at position +
                        // headerLayoutCount, then reports the cleared code to the head view model.
                        if (AppCache.getRedPointManager()?.hasRedPoint(code) == true) {
                            //重置红点
                            if (AppCache.getRedPointManager()?.clearRedPoint(code) == true) {
                                menuAdapter?.run {
                                    notifyItemChanged(position + headerLayoutCount)
                                }
                            }
                            this@MineFragment.context?.let {
                                mineHeadVm?.redPointCancel(it, menuItem.getCode() ?: "")
                            }
                        }
                    } else {
                        // Reached for every non-header item whose jump URL is empty, including the
                        // placeholders from getDatas.
                        ToastUtils.showError(activity, "抱歉，加载失败，请刷新页面后再试")
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModels() {

        // The adapter and header are built first so the observers below find menuAdapter and
        // headBinding in place.
        setupMenuAdapter()

        // 下拉刷新
        mBinding?.refreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh redraws the header from UserCache and re-requests everything
                // through loadUserData.
                reloadAll()
            }
        })

        mineVm?.let {vm->
            // 用户资产数据
            vm.getPeasLiveData()?.observe(this, {
                // An asset response also ends a running pull-to-refresh as successful, usually
                // before the 5000 ms fallback in refreshData.
                mBinding?.refreshLayout?.finishRefresh(true)
                updateCountsFromPeas(it)
            })

            // 实名认证
            vm.getRealNameLiveData()?.observe(this, {
                //认证状态
                UserCache.setRealNameStatus(it?.status ?: -1)
                //实名认证类型
                UserCache.setRealNameType(it?.type ?: -1)
                //刷新实名认证显示
                updateRealNameView()
            })

            // 未读消息数量
            vm.getMessageCountLiveData()?.observe(this, {
                it?.let {
                    val headerBinding = headBinding
                    // Counts from 1 to 99 are shown as is, a count below 1 hides the badge, and
                    // anything above 99 shows "99+"; for example 150 displays "99+" and still
                    // marks unread messages.
                    if (1 <= it && 99 >= it) {
                        headerBinding?.tvMessageCount?.visibility = View.VISIBLE
                        headerBinding?.tvMessageCount?.text = it.toString()
                        UserCache.setHasUnreadMessage(true)
                    } else if (it < 1) {
                        headerBinding?.tvMessageCount?.visibility = View.INVISIBLE
                        UserCache.setHasUnreadMessage(false)
                    } else {
                        headerBinding?.tvMessageCount?.visibility = View.VISIBLE
                        headerBinding?.tvMessageCount?.text = "99+"
                        UserCache.setHasUnreadMessage(true)
                    }
                    //更新底部导航红点
                    EventBus.getDefault().post(RedPointEvent(true, it))
                }?: run {
                    // A null count hides the badge but leaves UserCache's unread flag and the
                    // bottom bar untouched.
                    headBinding?.tvMessageCount?.visibility= View.INVISIBLE
                }
            })

            //红点数据
            vm.getRedPointLiveData()?.observe(this, {
                pendingRedPoints(it)
            })

            //查询后台是否有需要展示红点的item
            vm.getMenuRedPointLiveData()?.observe(this, {
                // The red point manager is created lazily by whichever of the two red point paths
                // runs first; pendingRedPoints repeats the same check.
                if (AppCache.getRedPointManager() == null) {
                    //首次创建红点管理
                    AppCache.setRedPointManager(RedPointManager())
                }
                // An empty list is stored as null, so both empty and missing responses clear the
                // menu red points before the whole grid redraws.
                if (it != null && it.isNotEmpty()) {
                    AppCache.getRedPointManager()?.setMenuRedPoints(it)
                } else {
                    AppCache.getRedPointManager()?.setMenuRedPoints(null)
                }
                menuAdapter?.notifyDataSetChanged()
            })
            // 删除本地缓存
            vm.getDeleteCacheLiveData()?.observe(this, {
                // A delete-cache response wipes every locally collected entry; it relies on
                // requestCollectedApps having set collectedEntityDao.
                collectedEntityDao?.deleteAll()
            })
            //分享
            vm.getShareInfoLiveData()?.observe(this, { bmShareInfo ->
                bmShareInfo?.run {
                    // The share panel opens only when the share info arrives, offering QQ, QZone,
                    // WeChat, WeChat Moments and Weibo; results come back through onResult,
                    // onError and onCancel. Build or open failures are only logged.
                    try {
                        val web = UMWeb(linkUrl)
                        web.title = title
                        web.setThumb(UMImage(activity, icon))
                        web.description = content
                        ShareAction(activity).withMedia(web).setDisplayList(
                            SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA
                        )
                            .setCallback(this@MineFragment).open()
                    } catch (e: Exception) {
                        BmLogUtils.log("MineFragment", e.message)
                    }

                }
            })

            // 任务中心数据
            vm.getTaskCenterLiveData()?.observe(this, { taskCenterInfo: TaskCenterInfo? ->
                AppConstants.firstCommentTipShown = false
                // Both tip flags are reset on every task-center response.
                AppConstants.commentRewardTipShown = false
                val taskRewardList = taskCenterInfo?.getTaskRewardList()
                // Rewards are keyed by TaskRewardKeyMapper, so only rewards with an empty
                // condition are keyed by the bare task id that the lookup below uses.
                val taskRewardMap: Map<String, TaskCenterInfo.TaskRewardListBean> = DataConvertUtils.indexBy(
                    taskRewardList, TaskRewardKeyMapper.INSTANCE
                )
                val newUserList = taskCenterInfo?.getTaskNewUserList()
                var userInfo = ""
                if (newUserList != null){
                    if (!ActivityUtils.isInvalid(activity)){
                        if (newUserList.size > 0) {
                            val sb = StringBuilder()
                            // Each new-user task with a matching reward adds "code,amount#"; for
                            // example codes A and B with amounts 5 and 10 give "A,5#B,10#".
                            for (taskNewUserListBean in newUserList) {
                                //任务列表对应任务ID
                                val taskId = taskNewUserListBean.getTaskId().toString()
                                if (taskRewardMap.containsKey(taskId)) {
                                    // 拼接 code,amount#
                                    val taskRewardListBean = taskRewardMap[taskId]
                                    sb.append(taskNewUserListBean.getCode().toString() + ",")
                                        .append(taskRewardListBean?.getAmount()).append("#")
                                }
                            }
                            userInfo = sb.toString()
                            // Strings of two characters or fewer are not stored. Otherwise the
                            // trailing '#' is dropped, so "A,5#B,10#" is saved as "A,5#B,10" under
                            // "task_userInfo".
                            if (!TextUtils.isEmpty(userInfo) && userInfo.length > 2 && context != null) {
                                //去除末尾#
                                val substring = userInfo.substring(0, userInfo.length - 1)
                               context?.let {
                                   PreferencesHelper.getInstance(it).putString("task_userInfo", substring)
                               }
                            }
                        }
                    }
                }

            })

            //个人积分
            vm.getUserPointLiveData()?.observe(this, {
                // A null point response is treated as zero points.
                if (it != null) {
                    updateUserPoint(it.amount)
                } else {
                    updateUserPoint(0)
                }
            })

            //新人专享折扣
            vm.getNewUserInfoLiveData()?.observe(this, {
                // Stores the discount plan when present, then always asks for version info, so
                // version checks run after this response.
                it?.run { UserCache.setDiscountPlan(discountPlan) }
                //请求版本信息
                requestVersionInfo()
            })
        }

        // A null member-center response or level shows as level 0, which hides the VIP label.
        memberCenterViewModel?.let {
            it.memberCenterLiveData.observe(this, {
                // 用户的会员等级
                showVipLevel(it?.currentLevel?:0)
            })
        }
    }

    private fun initPageData() {
        // Only the audit post DAO is taken here; requestCollectedApps gets its own DAO from the
        // same session.
        val bamenDBManager = BamenDBManager.getInstance()
        val daoSession = bamenDBManager.daoSession
        auditPostTableDao = daoSession.auditPostTableDao
        loadUserData()
        updateUserInfoView()
        requestCollectedApps()
    }

    private fun showNoviceGuide(){
        // The guide is shown only while the KEY_MINE_GUIDE preference is false, anchored on the
        // adapter's guide view.
        if (!SpUtils.getBoolean(context, SpUtils.KEY_MINE_GUIDE)) {
            activity?.let { mActivity ->
                val customGuide = NoviceGuideHelperProvider.createGuide(mActivity, menuAdapter?.getGuideView(), R.drawable.pic_my_guide)
                customGuide?.let { it ->
                    it.setOnGuideListener(NoviceGuideListener(it))
                    it.show()
                }
            }

        }
    }

    /**
     * Dismisses the guide on any click inside it; the show and dismiss callbacks do nothing.
     */
    private class NoviceGuideListener
    internal constructor(private val guide: NoviceGuide) : OnGuideListener {
        override fun onGuideShow() {}

        override fun onGuideClick(view: View?) {
            this.guide.dismiss()
        }

        override fun onDismiss() {}
    }

    @SuppressLint("CheckResult")
    fun loadUserData() {
        mineVm?.requestBamenPeas()
        PublicParamsUtils.getPublicParams(context)
        // Real-name info is asked for with the current token (empty when none), the package name
        // and the module code "common_real_name_type".
        mineVm?.requestRealNameInfo(PublicParamsUtils.getPublicParams(context).apply {
            set("token", UserCache.getCurrentUser()?.token ?: "")
            set("packageName", AppInfoUtils.getPackageName(activity))
            set("moduleCode", "common_real_name_type")
        })
        if (UserCache.getCurrentUser()?.isLogin() == true) {
            mineVm?.requestMessageCount(PublicParamsUtils.getPublicParams(context))
        }
        requestUserToken()
    }

    private fun refreshData(){
        // 请求用户信息
        loadUserData()
        // finishRefresh(5000) ends the pull-to-refresh after 5 seconds at the latest if no asset
        // or point response has closed it first.
        mBinding?.refreshLayout?.finishRefresh(5000)
    }

    /**
     * 重新刷新所有数据
     */
    private fun reloadAll() {
        updateUserInfoView()
        refreshData()
    }

    /**
     * 更新实名认证内容
     */
    private fun updateRealNameView() {
        // Status 1 shows the verified style, status 2 the in-progress text, and any other value,
        // including the -1 default, the prompt to verify.
        if (UserCache.getRealNameStatus() == 1) {
            headBinding?.tvCheckIdentity?.setCompoundDrawables(null,null,null,null)
            headBinding?.tvCheckIdentity?.setBackgroundResource(R.drawable.shape_home_my_phone)
            headBinding?.tvCheckIdentity?.setTextColor(resources.getColor(R.color.main_color))
            headBinding?.tvCheckIdentity?.text = getString(R.string.be_real_name)
        } else if (UserCache.getRealNameStatus() == 2) {
            headBinding?.tvCheckIdentity?.setCompoundDrawables(null,null,null,null)
            headBinding?.tvCheckIdentity?.text = getString(R.string.real_name_in)
        } else {
            if (!ActivityUtils.isInvalid(activity)) {
                // setCompoundDrawables draws with the drawable's own bounds, so setBounds must run
                // first or the arrow is drawn with zero size.
                val drawable = ContextCompat.getDrawable(BaseApplication.getBaseApplication(), R.drawable.ic_triangle_right)
                drawable?.setBounds(0, 0, 8, 8)
                headBinding?.tvCheckIdentity?.setCompoundDrawables(null, null, drawable, null)
                headBinding?.tvCheckIdentity?.background = ContextCompat.getDrawable(BaseApplication.getBaseApplication(), R.drawable.shape_blue_rectangle_radius8)
                headBinding?.tvCheckIdentity?.setTextColor(resources.getColor(R.color.color_909090))
                headBinding?.tvCheckIdentity?.setPadding(AutoSizeUtils.dp2px(context, 8f), 0, AutoSizeUtils.dp2px(context, 8f), 0)
            }
            headBinding?.tvCheckIdentity?.text = getString(R.string.go_real_name)
        }
    }

    /**
     * 更新头布局view信息
     */
    private fun updateUserInfoView() {
        // Level 1 is the default avatar level when the user has no VIP level or has level "0".
        var user_vip_level = 1
        val userInfo = UserCache.getCurrentUser()
        // Logged-in users get name, phone, real-name and avatar views. Logged-out users, or no
        // cached user, get the login prompt with those views hidden and the counters reset to "0".
        if (userInfo != null && userInfo.isLogin()) {
            var name = userInfo.nickname
            // An empty nickname is replaced by the R.string.nosetrickname text.
            if (TextUtils.isEmpty(userInfo.nickname)) {
                name = getString(R.string.nosetrickname)
            }
            headBinding?.tvUserNick?.text = name ?: ""
            // Without a phone the view becomes a bind prompt with an arrow; with one it shows the
            // masked number in red without an arrow.
            if (TextUtils.isEmpty(userInfo.phone)) {
                headBinding?.tvBindPhone?.text = getString(R.string.bind_tel)
                headBinding?.tvBindPhone?.setTextColor(resources.getColor(R.color.color_909090))
                if (!ActivityUtils.isInvalid(activity)) {
                    val drawable = ContextCompat.getDrawable(BaseApplication.getBaseApplication(), R.drawable.ic_triangle_right)
                    drawable?.setBounds(0, 0, 8, 8)
                    headBinding?.tvBindPhone?.setCompoundDrawables(null, null, drawable, null)
                    headBinding?.tvBindPhone?.background = ContextCompat.getDrawable(BaseApplication.getBaseApplication(), R.drawable.shape_blue_rectangle_radius8)
                    headBinding?.tvBindPhone?.setPadding(AutoSizeUtils.dp2px(context, 8f), 0, AutoSizeUtils.dp2px(context, 8f), 0)
                }
            } else {
                headBinding?.tvBindPhone?.text = StringFormatUtils.maskPhone(userInfo.phone)
                headBinding?.tvBindPhone?.setTextColor(Color.parseColor("#FF5343"))
                headBinding?.tvBindPhone?.background = ContextCompat.getDrawable(BaseApplication.getBaseApplication(), R.drawable.shape_home_my_phone)
                headBinding?.tvBindPhone?.setCompoundDrawables(null,null,null,null)
            }
            headBinding?.tvUserName?.text = userInfo.username
            headBinding?.tvUserName?.visibility = View.VISIBLE
            updateRealNameView()
            headBinding?.let {
                it.tvLoginState.visibility = View.GONE
                it.tvUserNick.visibility = View.VISIBLE
                it.tvBindPhone.visibility = View.VISIBLE
                it.tvCheckIdentity.visibility = View.VISIBLE
                it.ivUserAvatar.isEnabled = true
                if (!TextUtils.isEmpty(userInfo.vipLevel) && !TextUtils.equals(userInfo.vipLevel, "0")) {
                    // The VIP level string is parsed with toInt, so it must hold a plain integer.
                    user_vip_level = userInfo.vipLevel.toString().toInt()
                }
                // A custom avatar URL wins; otherwise the avatar is a built-in image chosen by VIP
                // level.
                if (!TextUtils.isEmpty(userInfo.avatarUrl())) {
                    if (headBinding?.ivUserAvatar != null) {
                        ImageLoadUtils.loadAvatar(this, userInfo.avatarUrl(), headBinding?.ivUserAvatar, R.drawable.weidenglu_touxiang)
                    }
                } else {
                    headBinding?.ivUserAvatar?.setImageResource(ImageLoadUtils.getLevelAvatar(user_vip_level))
                }
            }
        } else {
            headBinding?.tvLoginState?.visibility = View.VISIBLE
            headBinding?.tvUserNick?.visibility = View.GONE
            headBinding?.ivUserAvatar?.setImageResource(R.drawable.weidenglu_touxiang)
            headBinding?.tvUserName?.visibility = View.GONE
            headBinding?.tvBindPhone?.visibility = View.GONE
            headBinding?.tvCheckIdentity?.visibility = View.GONE
            headBinding?.ivUserVipLabel?.visibility = View.GONE
            headBinding?.tvBmCurrency?.text = "0"
            headBinding?.tvCardbage?.text = "0"
            headBinding?.tvBmBean?.text = "0"
        }
    }

    private fun requestVersionInfo(){
        // Sends the app's versionCode as the "version" parameter.
        mineVm?.requestVersionInfo(PublicParamsUtils.getPublicParams(context).apply {
            set("version", AppConstants.versionCode.toString())
        })
    }

    /**
     * 请求用户token
     */
    private fun requestUserToken(){
        // Token info is only requested when the cached user has a non-empty token.
        if (!TextUtils.isEmpty(UserCache.getCurrentUser()?.token)) {
            mineVm?.requestTokenInfo(
                PublicParamsUtils.getPublicParams(context).apply {
                    set("token", UserCache.getCurrentUser()?.token?:"")
                }
            )
        }
    }

    /**
     * 创建头布局
     **/
    private fun createHeadView(): View {
        // The recycler view's parent supplies layout params, with attachToRoot false; the adapter
        // attaches the view itself via addHeaderView.
        val view = layoutInflater.inflate(
            R.layout.fragment_my_head_info,
            mBinding?.recyclerView?.parent as ViewGroup,
            false
        )
        val mMyHeadInfoBinding = DataBindingUtil.bind<FragmentMyHeadInfoBinding>(view)
        headBinding = mMyHeadInfoBinding
        headBinding?.setViewModel(mineHeadVm)
        // The top icon is hidden for users with full access and shown for everyone else, including
        // when no user is cached.
        if (UserCache.getCurrentUser()?.hasFullAccess() == true) {
            headBinding?.ivTopIcon?.visibility = View.GONE
        } else {
            headBinding?.ivTopIcon?.visibility = View.VISIBLE
        }
        // Asks the head view model for the VIP label right away; the member-center response later
        // sets it through showVipLevel.
        mineHeadVm?.updateVipLabel()
        return view
    }

    /**
     * Placeholder menu of one "more service" header with a bill entry and a feedback entry, with
     * empty jump URLs and codes, shown until the server menu replaces it.
     */
    private fun getDatas(): MutableList<MyMenuSection> {
        val items = mutableListOf<MyMenuSection>()
        items.add(MyMenuSection(true, getString(R.string.more_service), false))
        items.add(MyMenuSection(MyMenuItem(null, getString(R.string.more_service), getString(R.string.my_bill),"","")))
        items.add(MyMenuSection(MyMenuItem(null, getString(R.string.more_service), getString(R.string.feedback),"","")))
        return items
    }

    fun shareToFriends() {
        // Without a network connection the user only sees a toast and no request is sent.
        if (!BmNetWorkUtils.isNetworkConnected()){
            ToastUtils.show(activity, resources.getString(R.string.network_err))
            return
        }
        // Only requests share info; the share panel itself opens in the share-info observer once
        // the response arrives.
        mineVm?.requestShareInfo(PublicParamsUtils.getPublicParams(activity).apply {
            set("type", 2.toString())
            set("target", "yyAppShare")
            set("random", "true")
        })
        activity?.let { mActivity->
            StatisticsUtils.onEvent(mActivity, "我的","分享给好友")
        }
    }

    private fun hasAuditPost(): Boolean {
        // Reads the row with id 1. It returns true if that row has a name or content or any
        // non-empty app, image or video list, and false when there is no DAO or no row.
        auditPostTableDao?.let {
            val queryBuilder = it.queryBuilder()
            val result = queryBuilder?.where(AuditPostTableDao.Properties.Id.eq(1))?.unique()
            auditPostTable = result
            auditPostTable?.also { auditPostTable ->
                if (auditPostTable.post_name != null || auditPostTable.post_content != null) {
                    return true
                }
                if (auditPostTable.getAuditApps() != null && (auditPostTable.auditApps?.size ?: 0) > 0) {
                    return true
                }
                if (auditPostTable.getAuditImages() != null && (auditPostTable.auditImages?.size ?: 0) > 0) {
                    return true
                }
                if (auditPostTable.getAuditVideos() != null && (auditPostTable.auditVideos?.size ?: 0) > 0) {
                    return true
                }

            } ?: return false

        }
        return false
    }

    /**
     * 提交本地收藏应用ID
     */
    private fun requestCollectedApps() {
        // Collected entries are read from the local database and their app ids sent to the server
        // for checking; with no entries nothing is sent.
        val bamenDBManager = BamenDBManager.getInstance()
        val daoSession = bamenDBManager.daoSession
        collectedEntityDao = daoSession.collectedEntityDao
        val collectedEntities: List<CollectedEntity>? = collectedEntityDao?.queryBuilder()?.list()
        if (!ObjectUtils.isEmpty(collectedEntities) && (collectedEntities?.size ?: 0) > 0) {
            val appIds = StringBuffer()
            if (collectedEntities != null) {
                for (collectApp in collectedEntities) {
                    val appId: Long = collectApp.appid
                    appIds.append(appId)
                    appIds.append(",")
                }
            }
            // Drops the trailing comma, so ids 12 and 34 become "12,34". The emptiness check above
            // guarantees at least one id, so the buffer is never empty here.
            val apps: String = appIds.toString().substring(0, appIds.length - 1)
            mineVm?.checkCollectedApps(PublicParamsUtils.getPublicParams(context).apply {
                set("appIds", apps)
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when the fragment is destroyed, so events reaching the subscribers
        // after the view is gone still run, but every view access is null-safe.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun updateMessageCount(messageCountEntity: MessageCountEntity?) {
        BmLogUtils.log("updateMsg", "update on BmMyFragment")
        // Only marks the count as stale; the request itself waits for onResume.
        messageCountChanged = true
    }

    /**
     * 分享回调
     */
    override fun onResult(platform: SHARE_MEDIA?) {
        // Success, error, cancel and start are each tracked with the platform name, or an empty
        // string when the platform is null.
        activity?.let {m ->
            ShareResultUtils.onShareSuccess(m)
            StatisticsUtils.onEvent(m, "我的-分享成功", platform?.name ?: "")
        }
    }

    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
        activity?.let { m ->
            StatisticsUtils.onEvent(m, "我的-分享失败", platform?.name ?: "")
            ShareResultUtils.onShareError(m, platform)
        }
    }

    override fun onCancel(platform: SHARE_MEDIA?) {
        activity?.let { m ->
            ShareResultUtils.onShareCancel(m)
            StatisticsUtils.onEvent(m, "我的-分享取消", platform?.name ?: "")
        }
    }

    override fun onStart(platform: SHARE_MEDIA?) {
        activity?.let {
            StatisticsUtils.onEvent(it, "我的-分享拉起", platform?.name ?: "")
        }
    }

    /**
     * 处理Event事件（Sticky事件），刷新用户资产
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun heKaEvent(eventBus: HeKaSuccessEvent) {
        // Because this is sticky, an event posted before registration still triggers an asset
        // refresh once the fragment registers.
        mineVm?.requestBamenPeas()
    }

    @Subscribe(sticky = true)
    fun onCommentEvent(commontEvent: CommentEvent) {
        // Calls consume on the sticky CommentEvent and does nothing else with it.
        commontEvent.consume()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, since verification can change on other screens.
        updateRealNameView()
        //会员中心数据加载
        memberCenterViewModel?.loadMemberCenterInfo()
        val userInfo = UserCache.getCurrentUser()
        // The unread count is re-requested only when an event marked it stale and the user is
        // logged in.
        if (userInfo != null && userInfo.isLogin() && messageCountChanged){
            mineVm?.requestMessageCount(PublicParamsUtils.getPublicParams(activity))
            messageCountChanged = false
        }
        if (pendingRefresh){
            mineVm?.refreshUserData(activity)
            pendingRefresh = false
        }
        // GlobalFlags.needRefreshUser is a global flag set elsewhere; it is cleared right after
        // the reload so the reload happens once.
        if (GlobalFlags.needRefreshUser) {
            loadUserData()
            GlobalFlags.needRefreshUser = false
        }
        // The bind-phone tip shows when the global flag is set or the cached phone is empty, which
        // also covers having no cached user.
        if (GlobalFlags.showBindPhoneTip || TextUtils.isEmpty(UserCache.getCurrentUser()?.phone)){
            mineHeadVm?.mineHeadModel?.setBindPhoneTipVisibility(View.VISIBLE)
        } else {
            mineHeadVm?.mineHeadModel?.setBindPhoneTipVisibility(View.GONE)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun showVipLevel(currentLevel: Int) {
        // Levels map one-to-one onto the nine label drawables: level 3 reads index 2, which is
        // vip_label_level3.
        val resourceId =
            intArrayOf(
                R.drawable.vip_label_level1,
                R.drawable.vip_label_level2,
                R.drawable.vip_label_level3,
                R.drawable.vip_label_level4,
                R.drawable.vip_label_level5,
                R.drawable.vip_label_level6,
                R.drawable.vip_label_level7,
                R.drawable.vip_label_level8,
                R.drawable.vip_label_level9,
            )
        if (currentLevel > 0) {
            // The label is only set while the fragment is added, because it needs a context;
            // levels of 0 or below clear and hide it at any time.
            if (isAdded) {
                mineHeadVm?.mineHeadModel?.setVipLabel(context?.let {
                    ContextCompat.getDrawable(it, resourceId[currentLevel - 1])
                })
                mineHeadVm?.mineHeadModel?.setVipLabelVisibility(View.VISIBLE)
            }
        } else {
            mineHeadVm?.mineHeadModel?.setVipLabel(null)
            mineHeadVm?.mineHeadModel?.setVipLabelVisibility(View.GONE)
        }
    }

    /**
     * 登录、注册登录成功
     * @param finish 完成；
     */
    @Subscribe(sticky = true)
    fun onEvent(finish: LoginComplete) {
        // A sticky login event refreshes the unread count, assets, real-name info, header and
        // token; events with isLogin false are ignored.
        if (finish.isLogin){
            UserCache.getCurrentUser()
            mineVm?.requestMessageCount(PublicParamsUtils.getPublicParams(activity))
            mineVm?.requestBamenPeas()
            PublicParamsUtils.getPublicParams(activity)
            // 请求实名认证信息
            mineVm?.requestRealNameInfo(PublicParamsUtils.getPublicParams(activity).apply {
                set("token", UserCache.getCurrentUser()?.token?:"")
                set("packageName", AppInfoUtils.getPackageName(activity))
                set("moduleCode", "common_real_name_type")
            })
            // 更新Head信息
            updateUserInfoView()
            requestUserToken()
        }
    }

    /**
     * Turns the server groups into grid sections: a header section per group followed by one item
     * section per child.
     */
    private fun mapMenuList(contentListBeans: List<ContentBean>): MutableList<MyMenuSection> {
        val menuSectons = mutableListOf<MyMenuSection>()
        // With full access every group is shown. "客服中心" is skipped only when isLogin() returns
        // false; a missing user gives null, which does not match false, so the entry stays.
        if (UserCache.getCurrentUser()?.hasFullAccess() == true) {
            for (menuData in contentListBeans) {
                menuSectons.add( MyMenuSection(true, menuData.getName(), false))
                if (menuData.getChilds() != null) {
                    for (contentBean in menuData.getChilds()) {
                        if (contentBean?.getName() == "客服中心" && UserCache.getCurrentUser()?.isLogin() == false) {
                            continue
                        }
                        menuSectons.add( MyMenuSection(MyMenuItem(contentBean?.getIcon(), menuData.getName(), contentBean?.getName(), contentBean?.getJumpUrl(), contentBean?.getCode())))
                    }
                }
            }
        } else {
            // Without full access only the "更多服务" group is kept, and its "我的游戏" child is left out.
            for (menuData in contentListBeans) {
                if (TextUtils.equals("更多服务", menuData.getName())) {
                    menuSectons.add( MyMenuSection(true, menuData.getName(), false))
                }
                if (menuData.getChilds() != null) {
                    for (contentBean in menuData.getChilds()) {
                        if (!TextUtils.isEmpty(menuData.getName())) {
                            if (TextUtils.equals("更多服务", menuData.getName())) {
                                if (!TextUtils.equals("我的游戏", contentBean?.getName())) {
                                    menuSectons.add( MyMenuSection(MyMenuItem(contentBean?.getIcon(), menuData.getName(), contentBean?.getName(), contentBean?.getJumpUrl(), contentBean?.getCode())))
                                }
                            }
                        }
                    }
                }
            }
        }
        return menuSectons
    }

    /**
     * 处理红点数据
     **/
    private fun pendingRedPoints(redPointInfos: List<RedPointInfo>?) {
        if (AppCache.getRedPointManager() == null) {
            //首次创建红点管理
            AppCache.setRedPointManager(RedPointManager())
        }
        // The manager takes the new infos first; the settings dot and the grid's red points are
        // then redrawn from its state.
        AppCache.getRedPointManager()?.setRedPointInfos(redPointInfos)
        if (AppCache.getRedPointManager()?.hasSettingRedPoint() == true) {
            mineHeadVm?.mineHeadModel?.setSettingRedPointVisibility(View.VISIBLE)
        } else {
            mineHeadVm?.mineHeadModel?.setSettingRedPointVisibility(View.GONE)
        }
        //刷新红点
        menuAdapter?.refreshRedPoints()
    }

    @Subscribe
    fun onEvent(bean: LoadUserPointBus?) {
    }

    /**
     * Keys a reward by its task id, adding "-" and the condition when one is set: task 7 with
     * condition "3" becomes "7-3", without a condition just "7".
     */
    class TaskRewardKeyMapper : DataConvertUtils.KeyExtractor<String, TaskCenterInfo.TaskRewardListBean> {
        override fun extractKey(element: TaskCenterInfo.TaskRewardListBean): String {
            return if (!TextUtils.isEmpty(element.getCondition())) {
                element.getTaskId().toString() + "-" + element.getCondition()
            } else element.getTaskId().toString()
        }

        companion object {
            /**
             * One shared instance is handed to indexBy.
             */
            val INSTANCE = TaskRewardKeyMapper()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    @Subscribe
    fun onEvent(bamenPeas: BamenPeas?) {
        // Assets posted on EventBus are handled the same way as the LiveData response.
        updateCountsFromPeas(bamenPeas)
    }

    @Subscribe
    fun onEventRefresh(user: UserCache?) {
        // Posting a UserCache instance redraws the header from the cache.
        updateUserInfoView()
    }

    private fun updateCountsFromPeas(bamenPeas: BamenPeas?) {
        bamenPeas?.let {
            // An empty asset string shows as "0".
            if (TextUtils.isEmpty(it.getBmbAmountStr())) {
                mineHeadVm?.mineHeadModel?.setBmbAmount("0")
            } else {
                mineHeadVm?.mineHeadModel?.setBmbAmount(it.getBmbAmountStr())
            }

            // All three branches add up the voucher and card counts, each read with a fallback of
            // 0: "3" and "2" give 5, "3" with an empty card count gives 3, and two empty strings
            // leave 0.
            var chip = 0
            if (!TextUtils.isEmpty(it.getVoucherNum())
                && TextUtils.isEmpty(it.getBmbCardNum())
            ) {
                chip = ParseUtils.toInt(it.getVoucherNum(), 0)
            } else if (TextUtils.isEmpty(it.getVoucherNum()) && !TextUtils.isEmpty(
                    it.getBmbCardNum()
                )
            ) {
                chip = ParseUtils.toInt(it.getBmbCardNum(), 0)
            } else if (!TextUtils.isEmpty(it.getVoucherNum()) && !TextUtils.isEmpty(
                    it.getBmbCardNum()
                )
            ) {
                chip = ParseUtils.toInt(it.getVoucherNum(), 0) + ParseUtils.toInt(
                    it.getBmbCardNum(),
                    0
                )
            }
            mineHeadVm?.mineHeadModel?.setCardCount(chip.toString())
        }
    }

    /**
     * 更新UI显示
     **/
    private fun updateUserPoint(integer: Int?) {
        // A point response also ends a running pull-to-refresh as successful.
        mBinding?.refreshLayout?.finishRefresh(true)
        var point = 0
        // Null, zero and negative amounts are all stored and shown as 0.
        if (integer != null && integer > 0) {
            point = integer
        }
        //记录个人积分
        UserCache.setUserPoint(point)
        mineHeadVm?.mineHeadModel?.setUserPoint(point.toString())
    }

}
