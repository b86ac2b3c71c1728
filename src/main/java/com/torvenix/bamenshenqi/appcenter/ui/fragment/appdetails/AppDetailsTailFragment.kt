/*
 * Builds the lower half of an app details screen: screenshots, tags, introduction, version notes,
 * welfare and VIP text, transfer welfare, server openings, game activities, recharge rebates and a
 * row of suggested apps. newInstance packs a GameInfoEntity into the arguments, and onViewCreated
 * unpacks it and hands its app, peripheral and suggestion parts to the render methods.
 * renderAppInfo and renderPeripheralInfo cache appInfo and peripheralInfo. Click handlers and the
 * refresh requests read those cached values later, so the render methods must run before any of
 * them fire. Data reloaded by AppDetailsTailVM comes back through the LiveData observers in
 * observe() and is drawn again by the same render methods. A web page opened for a result, or a
 * sticky RebateEvent, starts a reload or opens a dialog.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment.appdetails

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.VipIntroductionTextVo
import com.torvenix.bamenshenqi.welfarecenter.bean.RebateGiftCodeBean
import com.torvenix.bamenshenqi.appcenter.data.event.RebateEvent
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentAppDetailsTailBinding
import com.torvenix.bamenshenqi.appcenter.ui.activity.appdetails.AppReportActivity
import com.torvenix.bamenshenqi.appcenter.ui.activity.appdetails.GameLabelActivity
import com.torvenix.bamenshenqi.appcenter.ui.activity.appdetails.RecentUpdatesActivity
import com.torvenix.bamenshenqi.appcenter.ui.adapter.RechargeRebateAdapter
import com.torvenix.bamenshenqi.appcenter.ui.adapter.VipIntroductionAdapter
import com.torvenix.bamenshenqi.appcenter.ui.dialog.RechargeRebateDialog
import com.torvenix.bamenshenqi.appcenter.ui.view.DetailsNoticeView
import com.torvenix.bamenshenqi.appcenter.vm.view.AppDetailsTailVM
import com.torvenix.bamenshenqi.basecommons.base.fragment.BaseVmFragment
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity
import com.torvenix.bamenshenqi.basecommons.bean.AppScreenshotsEntity
import com.torvenix.bamenshenqi.basecommons.bean.GameActivityEntity
import com.torvenix.bamenshenqi.basecommons.bean.GameInfoEntity
import com.torvenix.bamenshenqi.basecommons.bean.InterestAppListEntity
import com.torvenix.bamenshenqi.basecommons.bean.KaifusEntity
import com.torvenix.bamenshenqi.basecommons.bean.PeripheralInformationEntity
import com.torvenix.bamenshenqi.basecommons.bean.RebateDetailsEntity
import com.torvenix.bamenshenqi.basecommons.bean.SurroundKaiFuVoEntity
import com.torvenix.bamenshenqi.basecommons.bean.TagsEntity
import com.torvenix.bamenshenqi.basecommons.utils.clickNoRepeat
import com.torvenix.bamenshenqi.basecommons.view.BmRoundCardImageView
import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig
import com.torvenix.bamenshenqi.basecommons.utils.PublicParamsUtils as CommonParams
import com.torvenix.bamenshenqi.basecommons.utils.DensityUtils
import core.app.base.common.utils.DialogHelper
import com.torvenix.base.commons.utils.ImageLoaderUtils
import app.shared.lib.common.utils.PageJumpUtils
import core.app.base.common.utils.QqUtils
import core.app.base.common.utils.TextLineUtils
import lib.common.base.ui.widget.dialog.CommonDialog
import com.torvenix.base.commons.view.dialog.DialogFactory as DialogUtils
import common.module.base.config.BmConstants
import core.app.base.data.check.AppListChecker
import app.common.base.config.format.RechargeTextFormatter
import com.torvenix.base.user.data.UserInfo
import app.core.base.binding.BindingVariables
import core.app.base.module.util.VipIntroductionParser
import com.torvenix.bamenshenqi.basecommons.utils.DensityUtils as ScreenUtils
import core.app.config.ConfigUtils as ConfigReader
import net.lucode.hackware.magicindicator.buildins.UIUtil
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class AppDetailsTailFragment : BaseVmFragment<FragmentAppDetailsTailBinding>() {

    /**
     * Scoped to this fragment through viewModels(). The same instance goes to the layout in
     * getDataBindingConfig and to the observers in observe.
     */
    val tailViewModel: AppDetailsTailVM by viewModels()

    /**
     * Every use is null-safe, so view updates made while no binding exists are skipped without
     * error.
     */
    private val mBinding get() = binding

    override fun getLayoutId(): Int = R.layout.fragment_app_details_tail

    /**
     * Registers tailViewModel under BindingVariables.viewModel, so layout expressions and this
     * class read one instance.
     */
    override fun getDataBindingConfig(): DataBindingConfig? = DataBindingConfig(getLayoutId(), tailViewModel).apply {
        addBindingParam(BindingVariables.viewModel, tailViewModel)
    }

    /**
     * Subscribes to three LiveData streams with the fragment as lifecycle owner. Each one ignores
     * null values.
     */
    override fun observe() {
        super.observe()
        // The unread-notice result sets readFlag and rebateGiftCodes. tvRebateNotice is hidden
        // whenever readFlag is false.
        tailViewModel.noticeRebate.observe(this, Observer {
            it?.let {
                readFlag = it.isReadFlag
                rebateGiftCodes = it.rebatePropsVos
                mBinding?.tvRebateNotice?.let { btn ->
                    btn.isGone = !readFlag
                }
            }
        })
        // The new details are written into peripheralInfo before rendering. Later calls to
        // scrollTo and reportRebateDetails then use the refreshed gameActivityId and data.
        tailViewModel.rebateDetails.observe(this, Observer {
            it?.let {
                peripheralInfo?.rebateDetails = it
                renderRebate(it)
            }
        })
        // The list is drawn only when it has more than MIN_COUNT entries. A shorter list leaves
        // the activity section as it was.
        tailViewModel.activityList.observe(this, Observer {
            it?.let {
                if (it.size > BmConstants.MIN_COUNT) {
                    renderActivities(it)
                }
            }
        })
    }

    /**
     * The parameters are built with string templates, so an absent game id or user is sent as the
     * text "null". requestRebateNotice sends numbers and falls back to 0 instead.
     */
    private fun reportGameUser() {
        val params = CommonParams.getPublicParams(activity)
        params["gameId"] = "${appInfo?.app?.taurusGameId}"
        params["userId"] = "${UserInfo.getCurrentUser()?.userId}"
        tailViewModel.getRebateUnreadInfo(params)
    }
    /**
     * resultCode and data are not checked. Any return from a page started with
     * REQUEST_REBATE_REFRESH reloads the rebate details, and any return for REQUEST_APP_REFRESH
     * reloads the activities by app id.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_REBATE_REFRESH) {
            reportRebateDetails()
        } else if (requestCode == REQUEST_APP_REFRESH) {
            reportAppId()
        }
    }
    /**
     * Pairs with the guarded register call in onViewCreated. Because this runs in onDestroy, the
     * subscription lasts across view recreation until the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /** 游戏活动列表是否已展开. */
    private var expanded = false
    /**
     * Replaced with a new adapter each time renderRebate finds grade rows.
     */
    var rechargeRebateAdapter: RechargeRebateAdapter? = null

    /**
     * Read from the "h5GameFlag" argument in onViewCreated. It becomes an empty string when the
     * argument is absent.
     */
    var h5GameFlag: String? = null
    /**
     * Set by renderAppInfo. The click handlers and request builders read it when they run, not
     * when they are bound.
     */
    var appInfo: AppInfoEntity? = null
    /**
     * Set by renderPeripheralInfo, and its rebateDetails is replaced by the rebateDetails
     * observer. The activity toggle, scrollTo and reportRebateDetails all read it.
     */
    var peripheralInfo: PeripheralInformationEntity? = null
    /**
     * Comes from the last noticeRebate value. true makes tvRebateNotice visible.
     */
    var readFlag = false
    /**
     * Gift codes from the last noticeRebate value, kept alongside readFlag.
     */
    var rebateGiftCodes: List<RebateGiftCodeBean>? = null
    /**
     * Built in showVipIntroduction only when the VIP text parses into more than MIN_COUNT rows.
     */
    var vipIntroductionAdapter: VipIntroductionAdapter? = null

    /**
     * Number of activities left after renderActivities drops the filtered type. The collapsed
     * label shows it, e.g. 7 gives detail_open text followed by "(7)".
     */
    var gameActivityCount = 0
    /** VIP 介绍是否以列表形式展示. */
    var vipMultiRow = false

    // 折叠状态：stateCollapsed 为收起，stateExpanded 为展开
    private var contentState = 1
    /**
     * contentState, welfareState and introductionState all start at this value. The first tap on
     * each expand control therefore lifts the line limit.
     */
    private val stateCollapsed = 1
    private val stateExpanded = 2

    /** 福利 / VIP 介绍文本的折叠状态. */
    private var welfareState = 1

    /** 游戏简介文本的折叠状态. */
    private var introductionState = 1

    /** 提交求更新申请. */
    private fun trackAppInfo() {
        // An empty version or version code is sent as "" rather than through the template, so the
        // server never gets "null" for those two keys.
        val params = CommonParams.getPublicParams(activity)
        params["appName"] = "${appInfo?.app?.name}"
        params["appId"] = "${appInfo?.app?.id}"
        params["currentVersion"] = if (!TextUtils.isEmpty(appInfo?.androidPackage?.version))
            "${appInfo?.androidPackage?.version}" else ""
        params["currentVersionCode"] = if (!TextUtils.isEmpty(appInfo?.androidPackage?.versionCode))
            "${appInfo?.androidPackage?.versionCode}" else ""
        tailViewModel.askUpdate(params)
    }

    /** 重新加载充值返利详情. */
    private fun reportRebateDetails() { tailViewModel.rebateActivityDetails(CommonParams.getPublicParams(activity).apply {
        // Falls back to id 0 when no rebate details are cached. The reply arrives through the
        // rebateDetails observer.
        this["id"] = peripheralInfo?.rebateDetails?.gameActivityId ?: 0
    }) }
    /** 按应用 id 重新加载活动列表. */
    private fun reportAppId() { tailViewModel.listActivityByAppId(CommonParams.getPublicParams(activity).apply {
        // Sends app id 0 when appInfo is not yet set.
        this["appId"] = appInfo?.app?.id ?: 0
    }) }

    /**
     * Numeric variant of the notice request. Missing ids become 0L, and the answer updates
     * readFlag through the noticeRebate observer.
     */
    fun requestRebateNotice() {
        val params = CommonParams.getPublicParams(activity)
        params["gameId"] = appInfo?.app?.taurusGameId ?: 0L
        params["userId"] = UserInfo.getCurrentUser()?.userId ?: 0L
        tailViewModel.rebateNotice(params)
    }

    /**
     * The isRegistered guard matters because onViewCreated can run again for the same instance
     * after its view is recreated, while unregister only happens in onDestroy.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // The serializable argument is cast straight to GameInfoEntity. renderAppInfo and
        // renderPeripheralInfo then fill the cached appInfo and peripheralInfo that the later
        // handlers depend on.
        arguments?.getSerializable("gameInfo").let {
            val gameInfo = it as GameInfoEntity
            h5GameFlag = arguments?.getString("h5GameFlag") ?: ""
            reportGameUser()
            renderAppInfo(gameInfo.appInfo)
            renderPeripheralInfo(gameInfo.peripheralInfo)
            renderGuessLikes(gameInfo.interestAppList)
        }
    }

    /**
     * Being sticky, this is delivered at registration even when the event was posted earlier. It
     * is removed at once, so it is handled only once. If no rebate details are cached yet, the
     * event is consumed and no dialog opens.
     */
    @Subscribe(sticky = true)
    fun scrollTo(event: RebateEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        val rebateDetails = peripheralInfo?.rebateDetails ?: return
        context?.let { RechargeRebateDialog(it, rebateDetails, ScrollToRebateAction(rebateDetails, this)).show() }
    }

    /**
     * Adds one ImageView per entry to llScreenshots. Each view gets a click listener that receives
     * the full URL list and the entity list.
     */
    private fun renderScreenshots(list: List<AppScreenshotsEntity>) {
        val context = context ?: return
        val imgList = ArrayList<String>()
        // The container margins are set only when there is at least one entry. An empty list adds
        // no views and leaves the layout params untouched.
        if (list.size > 0) {
            val layoutParams = LinearLayout.LayoutParams(-1, -2)
            layoutParams.bottomMargin = resources.getDimensionPixelOffset(R.dimen.dp_10)
            layoutParams.topMargin = resources.getDimensionPixelOffset(R.dimen.dp_15)
            mBinding?.hsvScreenshots?.layoutParams = layoutParams
        }

        for (i in list.indices) {
            // url 为空时以空字符串入列
            imgList.add(list[i].url ?: "")
            val imgView = ImageView(getContext())
            imgView.scaleType = ImageView.ScaleType.CENTER_CROP
            // Entries without a URL show the plain placeholder drawable instead of loading an
            // image. Their slot in imgList stays an empty string, so indexes still line up.
            if (list[i].url != null) {
                ImageLoaderUtils.loadRoundImage(activity, list[i].url, imgView, 10, R.drawable.icon_color_f4f4f4)
            } else {
                imgView.setImageResource(R.drawable.icon_color_f4f4f4)
            }
            // 按横屏 / 竖屏判定宽高比
            if (TextUtils.equals("horizontal", list[i].attribute)) {
                // Landscape shots are 227dp wide by 132dp high. Every other attribute value,
                // including null, uses the swapped 132 by 227 portrait size.
                val layoutParams = LinearLayout.LayoutParams(DensityUtils.dp2px(context, 227f), DensityUtils.dp2px(context, 132f))
                imgView.layoutParams = layoutParams
            } else {
                val layoutParams = LinearLayout.LayoutParams(DensityUtils.dp2px(context, 132f), DensityUtils.dp2px(context, 227f))
                imgView.layoutParams = layoutParams
            }
            mBinding?.llScreenshots?.addView(imgView)
            // 以下标作为 tag
            mBinding?.llScreenshots?.let { it.getChildAt(i)?.tag = i }
            // getChildAt(i) points at the view just added only when llScreenshots had no children
            // before this call. The tag i is then the index into imgList and list.
            mBinding?.llScreenshots?.let { it.getChildAt(i)?.setOnClickListener(AddImgClickListener(context, imgView, imgList, this, list)) }
        }
    }

    private fun placeholder() {}

    /**
     * Fills the app part of the page and caches info as appInfo. It then binds all click handlers
     * and applies the initial text collapsing. Both of those steps come last because they read
     * appInfo and the texts set above.
     */
    @SuppressLint("SetTextI18n")
    private fun renderAppInfo(info: AppInfoEntity?) {
        if (null == info) return
        appInfo = info
        // 截屏渲染
        info.appScreenshots?.let { renderScreenshots(it) }
            ?: run {
                // With no screenshot list, four blank entities (indexes 0 to 3) are drawn. Each
                // has a null URL and attribute, so it shows the placeholder drawable at portrait
                // size.
                val placeholderScreenshots = ArrayList<AppScreenshotsEntity>()
                for (i in 0..3) placeholderScreenshots.add(AppScreenshotsEntity())
                renderScreenshots(placeholderScreenshots)
            }
        renderTags(info.tags)
        mBinding?.let { binding ->
            binding.tvServiceQq.text = "客服QQ：" + BmConstants.CURRENT_CHANNEL_QQ
            // The QQ app opens only while the fragment is attached to an activity. The label shows
            // the same BmConstants.CURRENT_CHANNEL_QQ value.
            binding.llServiceQq.clickNoRepeat { activity?.let { QqUtils.openQq(BmConstants.CURRENT_CHANNEL_QQ) } }
        }
        mBinding?.rlBaseInfo?.let { it.visibility = VISIBLE }
        info.appDetail?.let { appDetailEntity ->
            if (!TextUtils.isEmpty(appDetailEntity.introduction)) {
                mBinding?.rlIntroduction?.visibility = VISIBLE
                mBinding?.tvIntroduction?.text = Html.fromHtml(appDetailEntity.introduction)
            } else {
                mBinding?.rlIntroduction?.visibility = GONE
            }
            if (TextUtils.isEmpty(appDetailEntity.content)) {
                mBinding?.rlContent?.visibility = GONE
            } else {
                mBinding?.rlContent?.visibility = VISIBLE
                // Each listed label is removed only when a <br> follows it directly, that is, when
                // the label has nothing after it on its line. Labels followed by a value stay.
                val formatStr = appDetailEntity.content
                    ?.replace("联网要求：<br>", "")
                    ?.replace("语言：<br>", "")
                    ?.replace("更新版本：<br>", "")
                    ?.replace("作者：<br>", "")
                    ?.replace("更新时间：<br>", "")
                // The formatter output is flattened to a plain String, so the colour and click
                // spans added below are the only spans on tvContent.
                val content = RechargeTextFormatter.format(formatStr).toString()
                val linkText = SpannableStringBuilder(content)
                if (content.contains("求更新")) {
                    val span2 = ForegroundColorSpan(Color.parseColor("#F67B29"))
                    // Clicking the keyword opens a confirm dialog. Only the button reported as
                    // code 3 sends the update request through trackAppInfo.
                    val span1 = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            context?.let {
                                DialogUtils.createConfirmDialog(
                                    it,
                                    "如果该游戏上线了新版本，您可以提交申请，我们会尽快更新版本哦~",
                                    "取消", "提交申请", object : CommonDialog.ButtonClickListener {
                                        override fun onClick(dialog: CommonDialog?, which: Int) {
                                            if (which == 3) {
                                                trackAppInfo()
                                            }
                                        }
                                    }
                                ).show()
                            }
                        }
                    }
                    // Both spans cover only the first occurrence of the three-character keyword.
                    // If it starts at index 10, the spans cover 10 to 13.
                    linkText.setSpan(span1, content.indexOf("求更新"), content.indexOf("求更新") + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    linkText.setSpan(span2, content.indexOf("求更新"), content.indexOf("求更新") + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
                mBinding?.tvContent?.text = linkText
                // Without LinkMovementMethod the ClickableSpan would never receive taps.
                mBinding?.tvContent?.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        // The welfare and VIP branches run only when welfareKeyword is empty. With a keyword
        // present, none of the rlWelfare views are changed here.
        info.appBtExtend?.let { appBtExtend ->
            if (TextUtils.isEmpty(appBtExtend.welfareKeyword)) {
                // VIP text only: both tabs are visible but neither indicator is, and
                // showVipIntroduction picks list or text display.
                if (TextUtils.isEmpty(appBtExtend.welfareDetails) && !TextUtils.isEmpty(appBtExtend.vipIntroduction)) {
                    mBinding?.rlWelfare?.visibility = VISIBLE
                    mBinding?.tvWelfareTab?.visibility = VISIBLE
                    mBinding?.welfareIndicator?.visibility = GONE
                    mBinding?.tvVipTab?.visibility = VISIBLE
                    mBinding?.vipIndicator?.visibility = GONE
                    appBtExtend.vipIntroduction?.let { showVipIntroduction(it) }
                } else if (!TextUtils.isEmpty(appBtExtend.welfareDetails) && TextUtils.isEmpty(appBtExtend.vipIntroduction)) {
                    mBinding?.rlWelfare?.visibility = VISIBLE
                    mBinding?.tvWelfareTab?.visibility = GONE
                    mBinding?.welfareIndicator?.visibility = GONE
                    mBinding?.tvVipTab?.visibility = GONE
                    mBinding?.tvWelfareContent?.text = RechargeTextFormatter.format(appBtExtend.welfareDetails)
                } else if (TextUtils.isEmpty(appBtExtend.welfareDetails) && TextUtils.isEmpty(appBtExtend.vipIntroduction)) {
                    mBinding?.rlWelfare?.visibility = GONE
                } else {
                    mBinding?.rlWelfare?.visibility = VISIBLE
                    mBinding?.tvWelfareContent?.text = RechargeTextFormatter.format(appBtExtend.welfareDetails)
                    mBinding?.tvWelfareTab?.visibility = VISIBLE
                    mBinding?.welfareIndicator?.visibility = VISIBLE
                    mBinding?.tvVipTab?.visibility = VISIBLE
                }
            }
        }

        // The first record is treated as the current version. A publishTime holding a date and a
        // time is cut at the first space, so only the part before it is shown.
        val vRecords = info.appVersionRecords
        if (vRecords != null) {
            mBinding?.rlVersion?.visibility = VISIBLE
            // Reading index 0 assumes the records list has at least one entry whenever it is
            // non-null.
            if (!TextUtils.isEmpty(vRecords[0].publishTime)) {
                mBinding?.tvVersion?.text = "版本" + vRecords[0].version + "   " +
                        vRecords[0].publishTime?.split(" ")?.get(0).orEmpty()
            } else {
                mBinding?.tvVersion?.text = "版本" + vRecords[0].version
            }
            if (!TextUtils.isEmpty(vRecords[0].content)) mBinding?.tvVersionContent?.text = Html.fromHtml(vRecords[0].content)
        } else {
            mBinding?.rlVersion?.visibility = GONE
        }
        // The report button is offered only when package data exists, which matches the check
        // inside its click handler.
        if (null != info.androidPackage) {
            mBinding?.tvReport?.visibility = VISIBLE
        } else {
            mBinding?.tvReport?.visibility = GONE
        }
        bindClickListeners()
        applyTextCollapse()
    }

    /** 绑定各按钮的点击事件. */
    private fun bindClickListeners() {
        // Opens the full update history with the version records cast to Serializable, plus
        // startMode and jumpUrl from appInfo.
        mBinding?.tvUpdateRecords?.clickNoRepeat(1000L) {
            startActivity(Intent(context, RecentUpdatesActivity::class.java).putExtra("versionRecords", appInfo?.appVersionRecords as Serializable).putExtra("startMode", appInfo?.app?.startMode).putExtra("jumpUrl", appInfo?.jumpUrl))
        }
        // Passes the whole tag list and the app name as the title to GameLabelActivity.
        mBinding?.ivTagsMore?.clickNoRepeat(1000L) {
            val intent = Intent(context, GameLabelActivity::class.java)
            intent.putExtra("title", appInfo?.app?.name)
            intent.putExtra("tagList", appInfo?.tags as Serializable)
            startActivity(intent)
        }
        activity?.let {
            // Bound only while an activity is attached. The handler receives both the activity and
            // this fragment.
            mBinding?.tvRebateNotice?.clickNoRepeat(1000L, RebateGiftCodeClickHandler(it, this))
        }
        // Switches tvRechargeRebate between COLLAPSED_LINES and no limit. requestLayout makes the
        // new maxLines take effect, and contentState records which label to show next.
        mBinding?.tvRebateExpand?.clickNoRepeat {
            when (contentState) {
                stateExpanded -> {
                    mBinding?.tvRechargeRebate?.maxLines = BmConstants.COLLAPSED_LINES
                    mBinding?.tvRechargeRebate?.requestLayout()
                    contentState = stateCollapsed
                    mBinding?.tvRebateExpand?.text = getString(R.string.detail_open)
                }
                stateCollapsed -> {
                    mBinding?.tvRechargeRebate?.maxLines = Int.MAX_VALUE
                    mBinding?.tvRechargeRebate?.requestLayout()
                    contentState = stateExpanded
                    mBinding?.tvRebateExpand?.text = getString(R.string.put_away)
                }
            }
        }
        // Marks the welfare tab in bold and shows its indicator. It lifts the line limit so
        // applyWelfareCollapse can measure the full welfare HTML and collapse it again if needed.
        mBinding?.tvWelfareTab?.clickNoRepeat {
            mBinding?.welfareIndicator?.visibility = VISIBLE
            mBinding?.vipIndicator?.visibility = INVISIBLE
            mBinding?.tvWelfareTab?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            mBinding?.tvVipTab?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            mBinding?.tvWelfareContent?.maxLines = Int.MAX_VALUE
            mBinding?.tvWelfareContent?.requestLayout()
            // When welfare details exist, the labelled return skips the fallback below that clears
            // the text and hides the expand control.
            appInfo?.appBtExtend?.welfareDetails?.let { welfare ->
                mBinding?.tvWelfareContent?.text = Html.fromHtml(welfare)
                val contentWidth = contentWidth()
                applyWelfareCollapse(contentWidth, mBinding?.tvWelfareContent, mBinding?.tvWelfareExpand)
                // The expand control is set visible after applyWelfareCollapse has run, and the
                // VIP list is hidden in favour of the text.
                mBinding?.tvWelfareExpand?.visibility = VISIBLE
                mBinding?.rlVipIntroduction?.visibility = GONE
                mBinding?.tvWelfareContent?.visibility = VISIBLE
                return@clickNoRepeat
            }
            mBinding?.tvWelfareContent?.text = ""
            mBinding?.tvWelfareExpand?.visibility = GONE
        }
        // Mirror of the welfare tab. showVipIntroduction decides between the list and the text
        // view, and with no VIP text the content is cleared.
        mBinding?.tvVipTab?.clickNoRepeat {
            mBinding?.welfareIndicator?.visibility = INVISIBLE
            mBinding?.vipIndicator?.visibility = VISIBLE
            mBinding?.tvWelfareTab?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            mBinding?.tvVipTab?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            mBinding?.tvWelfareContent?.maxLines = Int.MAX_VALUE
            mBinding?.tvWelfareContent?.requestLayout()
            val welfare = appInfo?.appBtExtend?.vipIntroduction
            if (welfare != null) {
                showVipIntroduction(welfare)
                return@clickNoRepeat
            }
            mBinding?.tvWelfareContent?.text = ""
            mBinding?.tvWelfareExpand?.visibility = GONE
        }
        // Same two-state toggle as the rebate text, driven by welfareState. applyWelfareCollapse
        // resets that state to collapsed whenever it truncates.
        mBinding?.tvWelfareExpand?.clickNoRepeat {
            when (welfareState) {
                stateExpanded -> {
                    mBinding?.tvWelfareContent?.maxLines = BmConstants.COLLAPSED_LINES
                    mBinding?.tvWelfareContent?.requestLayout()
                    welfareState = stateCollapsed
                    mBinding?.tvWelfareExpand?.text = getString(R.string.detail_open)
                }
                stateCollapsed -> {
                    mBinding?.tvWelfareContent?.maxLines = Int.MAX_VALUE
                    mBinding?.tvWelfareContent?.requestLayout()
                    welfareState = stateExpanded
                    mBinding?.tvWelfareExpand?.text = getString(R.string.put_away)
                }
            }
        }
        // Same toggle for the introduction text, driven by introductionState.
        mBinding?.tvIntroductionExpand?.clickNoRepeat {
            when (introductionState) {
                stateExpanded -> {
                    mBinding?.tvIntroduction?.maxLines = BmConstants.COLLAPSED_LINES
                    mBinding?.tvIntroduction?.requestLayout()
                    introductionState = stateCollapsed
                    mBinding?.tvIntroductionExpand?.text = getString(R.string.detail_open)
                }
                stateCollapsed -> {
                    mBinding?.tvIntroduction?.maxLines = Int.MAX_VALUE
                    mBinding?.tvIntroduction?.requestLayout()
                    introductionState = stateExpanded
                    mBinding?.tvIntroductionExpand?.text = getString(R.string.put_away)
                }
            }
        }
        // Acts only when both app and package data exist. It logs an event with the app name, then
        // opens AppReportActivity with icon, name, download count, size and ids.
        mBinding?.tvReport?.clickNoRepeat(1000L) {
            val context = context ?: return@clickNoRepeat
            val app = appInfo?.app
            val androidPackage = appInfo?.androidPackage
            if (app != null && androidPackage != null) {
                // 举报点击埋点
                DialogHelper.onEvent(context, "应用详情-举报", app.name ?: "")
                val intent = Intent(activity, AppReportActivity::class.java).apply {
                    putExtra("gameIcon", app.icon)
                    putExtra("gameName", app.name)
                    putExtra("gameDownloads", appInfo?.appCount?.downloadNum)
                    putExtra("gameSize", androidPackage.sizeStr)
                    // The app id and BmConstants.TARGET_USER_ID are converted to Long before being
                    // put into the intent.
                    putExtra("targetId", app.id.toLong())
                    putExtra("userId", UserInfo.getCurrentUser()?.userId)
                    putExtra("targetUserId", BmConstants.TARGET_USER_ID.toLong())
                    putExtra("appDetails", "appDetails")
                }
                startActivity(intent)
            }
        }
        // Shows or hides children from index VISIBLE_ACTIVITY_COUNT to the list end. The list size
        // matches the child count because renderActivities filtered this same list in place. For
        // example, with a constant of 3 and 7 entries, children 3 to 6 toggle.
        mBinding?.tvActivityExpand?.clickNoRepeat {
            peripheralInfo?.gameActivityList?.let { gameActivityList ->
                if (expanded) {
                    expanded = false
                    if (gameActivityList.size > BmConstants.VISIBLE_ACTIVITY_COUNT) {
                        for (j in BmConstants.VISIBLE_ACTIVITY_COUNT until gameActivityList.size) {
                            mBinding?.llActivities?.getChildAt(j)?.visibility = GONE
                        }
                    }
                    mBinding?.tvActivityExpand?.text = getString(R.string.detail_open) + "(" + gameActivityCount + ")"
                } else {
                    expanded = true
                    if (gameActivityList.size > BmConstants.VISIBLE_ACTIVITY_COUNT) {
                        for (j in BmConstants.VISIBLE_ACTIVITY_COUNT until gameActivityList.size) {
                            mBinding?.llActivities?.getChildAt(j)?.visibility = VISIBLE
                        }
                    }
                    mBinding?.tvActivityExpand?.text = getString(R.string.put_away)
                }
            }
        }
    }

    /** 超过折叠行数时截断文本并显示展开按钮，同时重置福利文本的折叠状态. */
    private fun applyWelfareCollapse(width: Int, tv: TextView?, toggle: TextView?) {
        // Lines are counted at the given width. Text within COLLAPSED_LINES hides the toggle and
        // leaves welfareState unchanged. Longer text is ellipsized at the end and limited to
        // COLLAPSED_LINES, and welfareState is reset so the next tap expands.
        tv?.let {
            val line = TextLineUtils.getLineCount(it, width)
            if (line <= BmConstants.COLLAPSED_LINES) {
                toggle?.visibility = GONE
                return
            }
            it.ellipsize = TextUtils.TruncateAt.END
            it.maxLines = BmConstants.COLLAPSED_LINES
            welfareState = stateCollapsed
            toggle?.let { t ->
                t.visibility = VISIBLE
                t.text = getString(R.string.detail_open)
            }
        }
    }

    /** 超过 3 行时截断文本并显示展开按钮. */
    private fun applyCollapse(contentWidth: Int, tv: TextView?, toggle: TextView?) {
        // The threshold here is the literal 3, while truncation uses COLLAPSED_LINES. Text of 5
        // lines is cut and gets a visible toggle, while text of 3 lines or fewer hides the toggle.
        // No state field is changed.
        tv?.let {
            val lines = TextLineUtils.getLineCount(it, contentWidth)
            if (lines <= 3) {
                toggle?.visibility = GONE
            } else {
                it.ellipsize = TextUtils.TruncateAt.END
                it.maxLines = BmConstants.COLLAPSED_LINES
                toggle?.visibility = VISIBLE
            }
        }
    }

    /**
     * Measures against contentWidth() instead of the view width, because the views may not be laid
     * out yet when renderAppInfo runs.
     */
    private fun applyTextCollapse() {
        val contentWidth = contentWidth()
        applyCollapse(contentWidth, mBinding?.tvRechargeRebate, mBinding?.tvRebateExpand)
        applyCollapse(contentWidth, mBinding?.tvWelfareContent, mBinding?.tvWelfareExpand)
        applyCollapse(contentWidth, mBinding?.tvIntroduction, mBinding?.tvIntroductionExpand)
    }

    /**
     * Filters the list, sets the count and expand label, then rebuilds llActivities so child index
     * i corresponds to activities[i].
     */
    private fun renderActivities(activities: MutableList<GameActivityEntity>?) {
        activities ?: return
        // 移除指定类型的活动
        val iter = activities.iterator()
        while (iter.hasNext()) {
            val entity = iter.next()
            // Removing through the iterator changes the caller's list itself, so
            // peripheralInfo.gameActivityList shrinks too. The expand toggle depends on that.
            if (BmConstants.TARGET_USER_ID == entity.type) iter.remove()
        }
        mBinding?.rlActivity?.visibility = VISIBLE
        gameActivityCount = activities.size
        // At or below VISIBLE_ACTIVITY_COUNT entries, no expand control is shown.
        if (gameActivityCount <= BmConstants.VISIBLE_ACTIVITY_COUNT) {
            mBinding?.tvActivityExpand?.visibility = GONE
        } else {
            if (expanded) {
                expanded = true
                if (activities.size > BmConstants.VISIBLE_ACTIVITY_COUNT) {
                    for (i in BmConstants.VISIBLE_ACTIVITY_COUNT until activities.size) {
                        mBinding?.llActivities?.getChildAt(i)?.visibility = VISIBLE
                    }
                }
                mBinding?.tvActivityExpand?.text = getString(R.string.put_it_away)
            } else {
                expanded = false
                if (activities.size > BmConstants.VISIBLE_ACTIVITY_COUNT) {
                    for (i in BmConstants.VISIBLE_ACTIVITY_COUNT until activities.size) {
                        mBinding?.llActivities?.getChildAt(i)?.visibility = GONE
                    }
                }
                mBinding?.tvActivityExpand?.text = getString(R.string.detail_open) + "(" + gameActivityCount + ")"
            }
        }

        // All old children are dropped before the rows are added, so repeated calls from the
        // observer do not stack rows.
        mBinding?.llActivities?.removeAllViews()

        for (i in 0 until gameActivityCount) {
            val entity = activities[i]
            // Each row shows the type text, the name and an apply state derived from gainWay and
            // applicationState.
            val activitySubjectView = DetailsNoticeView(activity)
            activitySubjectView.setTvNotice(entity.activityTypeStr)
            activitySubjectView.tvNoticeTitle?.text = entity.activityName
            activitySubjectView.setApplyState(entity.gainWay, entity.applicationState)
            mBinding?.llActivities?.addView(activitySubjectView)
            // 收起状态下超出部分隐藏
            if (i > BmConstants.VISIBLE_ITEM_LIMIT && !expanded) activitySubjectView.visibility = GONE
            mBinding?.llActivities?.getChildAt(i)?.tag = entity.id
            // The listener receives the entity and this fragment. The tag holds the activity id.
            mBinding?.llActivities?.getChildAt(i)?.setOnClickListener(GameActivityClickListener(entity, this))
        }
    }

    /**
     * Caches info as peripheralInfo, then draws the transfer welfare, server openings, activities
     * and rebate sections in that order. It returns early without an activity.
     */
    @SuppressLint("SetTextI18n")
    fun renderPeripheralInfo(info: PeripheralInformationEntity?) {
        val context = activity ?: return
        info ?: return
        this.peripheralInfo = info
        // 转游福利
        if (AppListChecker.isNotEmpty(info.transferenceWelfare)) {
            // When transfer is allowed in both directions, the red style is used and the first
            // plan's income and end time are filled into HTML templates. Otherwise the blue style
            // shows the first plan's out and in rate strings.
            if (info.transferenceWelfare?.isOutTransference == true && info.transferenceWelfare?.isInTransference == true) {
                mBinding?.rlTransfer?.visibility = VISIBLE
                mBinding?.tvTransfer?.background = ContextCompat.getDrawable(context, R.drawable.travel_red)
                // Two listener classes are attached per branch, one to the button and one to the
                // row, each given info twice along with the activity and this fragment.
                mBinding?.tvTransfer?.setOnClickListener(PeripheralClickListener(info, activity, this, info))
                mBinding?.rlTransfer?.setOnClickListener(PeripheralClickListener2(info, activity, this, info))
                // Only the first plan is read. An empty or null plan list leaves the in and out
                // texts unchanged.
                if (null != info.transferenceWelfare?.transferencePlanWelfare && (info.transferenceWelfare?.transferencePlanWelfare?.size ?: 0) > 0) {
                    mBinding?.tvTransferOut?.text =
                        Html.fromHtml(String.format(getString(R.string.travel_benefits_out), info.transferenceWelfare?.transferencePlanWelfare?.get(0)?.returnIncomeStr))

                    // With no endTimeStr, the second template argument is "" so the format call
                    // still gets both arguments.
                    if (TextUtils.isEmpty(info.transferenceWelfare?.transferencePlanWelfare?.get(0)?.endTimeStr)) {
                        mBinding?.tvTransferIn?.text =
                            Html.fromHtml(String.format(getString(R.string.travel_benefits_in), info.transferenceWelfare?.transferencePlanWelfare?.get(0)?.endTime, ""))
                    } else {
                        mBinding?.tvTransferIn?.text =
                            Html.fromHtml(
                                String.format(getString(R.string.travel_benefits_in),
                                    info.transferenceWelfare?.transferencePlanWelfare?.get(0)?.endTime,
                                    info.transferenceWelfare?.transferencePlanWelfare?.get(0)?.endTimeStr
                                ))
                    }

                    // The smaller grey text belongs to the two-direction layout. The other branch
                    // resets the colour and uses 12sp.
                    mBinding?.tvTransferIn?.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
                    mBinding?.tvTransferIn?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                }
            } else {
                mBinding?.rlTransfer?.visibility = VISIBLE
                mBinding?.tvTransfer?.background = ContextCompat.getDrawable(context, R.drawable.travel_blue)
                mBinding?.tvTransfer?.setOnClickListener(PeripheralClickListener3(info, activity, this, info))
                mBinding?.rlTransfer?.setOnClickListener(PeripheralClickListener4(info, activity, this, info))
                if (null != info.transferenceWelfare?.transferencePlanWelfare && (info.transferenceWelfare?.transferencePlanWelfare?.size ?: 0) > 0) {
                    mBinding?.tvTransferOut?.text = info.transferenceWelfare?.transferencePlanWelfare?.get(0)?.outRebateRateStr
                    mBinding?.tvTransferIn?.text = info.transferenceWelfare?.transferencePlanWelfare?.get(0)?.inRebateRateStr
                    mBinding?.tvTransferIn?.setTextColor(ContextCompat.getColor(context, R.color.color_505050))
                    mBinding?.tvTransferIn?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                }
            }

        } else {
            mBinding?.rlTransfer?.visibility = GONE
        }
        // 开服信息：优先 dynamicKaifus，否则使用 surroundKaiFuVo
        if (null != info.dynamicKaifus && (info.dynamicKaifus?.size ?: 0) > 0) {
            renderServerRules(info.dynamicKaifus)
        } else if (AppListChecker.isNotEmpty(info.surroundKaiFuVo)) {
            renderKaiFu(info.surroundKaiFuVo)
        }

        // 渲染游戏活动条目
        if (null != info.gameActivityList && (info.gameActivityList?.size ?: BmConstants.MIN_COUNT) > BmConstants.MIN_COUNT) {
            renderActivities(info.gameActivityList)
        } else {
            mBinding?.rlActivity?.visibility = GONE
        }

        // 充值返利：优先 rebateDetails，否则展示 activityRebate 的文案
        if (AppListChecker.isNotEmpty(info.rebateDetails)) {
            info.rebateDetails?.let { renderRebate(it) }
        } else {
            if (!TextUtils.isEmpty(info.activityRebate?.rechargeRebate)) {
                // Newlines become <br> because Html.fromHtml treats raw line breaks as whitespace.
                val contentText = info.activityRebate?.rechargeRebate?.replace("\n", "<br>")
                mBinding?.tvRechargeRebate?.text = Html.fromHtml(contentText)
                mBinding?.tvRechargeRebate?.let {
                    // The strict "< 3" test means text of exactly 3 lines is still limited to 3
                    // lines and gets the expand control.
                    if (TextLineUtils.getLineCount(it, contentWidth()) < 3) {
                        mBinding?.tvRebateExpand?.visibility = GONE
                    } else {
                        it.ellipsize = TextUtils.TruncateAt.END
                        it.maxLines = 3
                        mBinding?.tvRebateExpand?.visibility = VISIBLE
                    }
                }
            }
        }
    }

    /** 展示开服规则. */
    private fun renderServerRules(kaiFuList: List<KaifusEntity>?) {
        // Only the first entry's startServerRule is shown. A non-null list is expected to have at
        // least one entry.
        kaiFuList ?: return
        mBinding?.tvServerRuleTitle?.visibility = VISIBLE
        mBinding?.tvServerRule?.visibility = VISIBLE
        mBinding?.tvServerRule?.text = kaiFuList[0].startServerRule
    }

    /** 展示开服公告与开服列表. */
    @SuppressLint("SetTextI18n")
    private fun renderKaiFu(surround: SurroundKaiFuVoEntity?) {
        // The block becomes visible when either the announcement text or the opening list is
        // present. The list part shows the horizontal strip and otherwise hides it.
        surround ?: return
        if (!TextUtils.isEmpty(surround.kaiFuContent) || (surround.kaiFuList != null && (surround.kaiFuList?.size ?: 0) > 0)) {
            mBinding?.kaifuLayout?.visibility = VISIBLE
        }
        if (!TextUtils.isEmpty(surround.kaiFuContent)) {
            mBinding?.tvKaifuContent?.text = surround.kaiFuContent
            mBinding?.tvKaifuContent?.visibility = VISIBLE
        } else {
            mBinding?.tvKaifuContent?.visibility = GONE
        }
        if (surround.kaiFuList != null && (surround.kaiFuList?.size ?: 0) > 0) {
            mBinding?.kaifuDivider?.visibility = VISIBLE
            mBinding?.hsvKaifu?.visibility = VISIBLE
            // The try block covers missing resources and null values while the list rows are
            // built. A detached activity or a null list ends the method early.
            try {
                mBinding?.llKaifu?.removeAllViews()
                val hostActivity = activity ?: return
                val kaiFuList = surround.kaiFuList ?: return
                for (i in kaiFuList.indices) {
                    val kaifu = kaiFuList[i]
                    val view = hostActivity.layoutInflater.inflate(R.layout.kaifumsg, null)
                    val gameName = view.findViewById<TextView>(R.id.kaifumsg_gameName)
                    val circularIcon = view.findViewById<ImageView>(R.id.iv_circular_icon)
                    if (TextUtils.isEmpty(kaifu.area)) {
                        gameName.text = kaifu.areaName
                    } else {
                        gameName.text = kaifu.area
                    }
                    val gameTime = view.findViewById<TextView>(R.id.kaifumsg_gameTime)
                    val layoutParams = LinearLayout.LayoutParams(-2, -2)
                    // Margins give the strip wider outer edges. With three entries, the lefts are
                    // dp_17, dp_20, dp_20 and the rights are dp_17, dp_17, dp_20.
                    if (i == 0) {
                        layoutParams.leftMargin = resources.getDimensionPixelOffset(R.dimen.dp_17)
                    } else {
                        layoutParams.leftMargin = resources.getDimensionPixelOffset(R.dimen.dp_20)
                    }
                    if (i == kaiFuList.size - 1) {
                        layoutParams.rightMargin = resources.getDimensionPixelOffset(R.dimen.dp_20)
                    } else {
                        layoutParams.rightMargin = resources.getDimensionPixelOffset(R.dimen.dp_17)
                    }
                    view.layoutParams = layoutParams
                    // Drops the first five characters, which is the year and dash under the
                    // yyyy-MM-dd pattern parsed below.
                    kaifu.startTime?.let { gameTime.text = it.substring(5, it.length) }
                    // 已开服显示灰色图标
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                    val startTime = LocalDateTime.parse(kaifu.startTime, formatter)
                    // Formatting and reparsing the current time drops sub-second precision, so
                    // equality is judged to the second like startTime.
                    val now = LocalDateTime.parse(LocalDateTime.now().format(formatter), formatter)
                    // Past openings get the grey icon. Future ones, and one at the same second,
                    // get the blue icon.
                    if (startTime.isBefore(now)) {
                        circularIcon.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.hui_kaifu))
                    } else if (startTime.isAfter(now)) {
                        circularIcon.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.lan_kaifu))
                    } else {
                        circularIcon.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.lan_kaifu))
                    }
                    mBinding?.llKaifu?.addView(view)
                }
            } catch (e: Resources.NotFoundException) {
            } catch (e: NullPointerException) {
            }
            return
        }
        mBinding?.kaifuDivider?.visibility = GONE
        mBinding?.hsvKaifu?.visibility = GONE
    }


    /**
     * Shows the gain-way text and apply button, then draws the grade list, the plain rebate text
     * or hides the section, depending on the data.
     */
    private fun renderRebate(rebate: RebateDetailsEntity) {
        context?.let { ctx ->
            mBinding?.tvGainWay?.text = rebate.gainWayStr
            // The apply button appears only for gainWay 1. Its background and red dot show whether
            // state is 1.
            if (rebate.gainWay == 1) {
                mBinding?.tvApplyRebate?.visibility = VISIBLE
                if (rebate.state == 1) {
                    mBinding?.tvApplyRebate?.background = ContextCompat.getDrawable(ctx, R.drawable.can_apply_bg)
                    mBinding?.applyDot?.visibility = VISIBLE
                } else {
                    mBinding?.tvApplyRebate?.background = ContextCompat.getDrawable(ctx, R.drawable.no_can_apply_bg)
                    mBinding?.applyDot?.visibility = GONE
                }
            } else {
                mBinding?.tvApplyRebate?.visibility = GONE
                mBinding?.applyDot?.visibility = GONE
            }
        }
        // A null list falls back to MIN_COUNT and fails the test, in the same way as the activity
        // check.
        if (rebate.rechargeRebateGrade != null && (rebate.rechargeRebateGrade?.size
                ?: BmConstants.MIN_COUNT) > BmConstants.MIN_COUNT
        ) {
            mBinding?.rlRebate?.visibility = VISIBLE
            mBinding?.llRebateGrade?.visibility = VISIBLE
            context?.let {
                rechargeRebateAdapter = RechargeRebateAdapter(rebate.rechargeRebateGrade)
                setupRecycler(mBinding?.rvRebateGrade, rechargeRebateAdapter, it)
                mBinding?.rvRebateGrade?.let { rv ->
                    rv.layoutManager = LinearLayoutManager(it)
                    val divider = object : DividerItemDecoration(it, 1) {
                        override fun getItemOffsets(outRect: Rect, child: View, parent: RecyclerView, state: RecyclerView.State) {
                            // The last row gets zero offsets, so no divider is drawn below the
                            // final grade.
                            if (parent.getChildAdapterPosition(child) == (rebate.rechargeRebateGrade?.size ?: 0) - 1) {
                                outRect.set(0, 0, 0, 0)
                            } else {
                                super.getItemOffsets(outRect, child, parent, state)
                            }
                        }
                    }
                    ContextCompat.getDrawable(it, R.drawable.item_divider_bargain)?.let { drawable ->
                            divider.setDrawable(drawable)
                            rv.addItemDecoration(divider)
                    }
                    rv.setHasFixedSize(true)
                    rv.adapter = rechargeRebateAdapter
                }
                mBinding?.tvRechargeRule?.text = rebate.rechargeRuleText
                // 周末 / 节日返利标记
                if (rebate.containWeekendRebateFlag == BmConstants.FLAG_YES) {
                    mBinding?.weekendDot?.visibility = VISIBLE
                    mBinding?.tvWeekendRebate?.visibility = VISIBLE
                } else {
                    mBinding?.weekendDot?.visibility = GONE
                    mBinding?.tvWeekendRebate?.visibility = GONE
                }
                if (rebate.containFestivalRebateFlag == BmConstants.FLAG_YES) {
                    mBinding?.festivalDot?.visibility = VISIBLE
                    mBinding?.tvFestivalRebate?.visibility = VISIBLE
                } else {
                    mBinding?.festivalDot?.visibility = GONE
                    mBinding?.tvFestivalRebate?.visibility = GONE
                }
                // Tapping does nothing unless state is 1. The web page is started for
                // REQUEST_REBATE_REFRESH, so returning from it reloads the rebate details in
                // onActivityResult.
                mBinding?.tvApplyRebate?.clickNoRepeat {
                    if (rebate.state == 1) {
                        val date = appInfo
                        val app = date?.app
                        //可领取跳转领取页面
                        val bundle = Bundle()
                        // The URL is the configured H5_YY3_DOMAIN value followed by a fixed path,
                        // with the app id and name appended as query values without encoding.
                        val url =
                            StringBuilder().append(ConfigReader.getValue("H5_YY3_DOMAIN")).append("yy-h5/sdk-node/selfrebate/rebate?id=")
                                .append(app?.id).append("&appName=").append(app?.name).toString()
                        bundle.putString("url", url)
                        PageJumpUtils.startForResult(
                            this,
                            bundle,
                            REQUEST_REBATE_REFRESH,
                            "/webModule/WebViewActivity"
                        )
                    }
                }
            }
        } else if (rebate.rechargeRebateGrade.isNullOrEmpty() && !TextUtils.isEmpty(rebate.rechargeRebateText)) {
            // Without grade rows, the formatted text is shown with the same "< 3" line rule as the
            // activityRebate fallback.
            mBinding?.rlRebate?.visibility = VISIBLE
            mBinding?.tvRechargeRebate?.visibility = VISIBLE
            mBinding?.tvRechargeRebate?.text = RechargeTextFormatter.format(rebate.rechargeRebateText)
            mBinding?.tvRechargeRebate?.let {
                if (TextLineUtils.getLineCount(it, contentWidth()) < 3) {
                    mBinding?.tvRebateExpand?.visibility = GONE
                } else {
                    it.ellipsize = TextUtils.TruncateAt.END
                    it.maxLines = 3
                    mBinding?.tvRebateExpand?.visibility = VISIBLE
                }
            }
        } else {
            mBinding?.rlRebate?.visibility = GONE
        }
    }

    /**
     * Rebuilds the suggestion strip from scratch. Each card gets a left margin of dp_15, and the
     * last card also gets a right margin of dp_15. A null or empty list hides the block.
     */
    private fun renderGuessLikes(likes: List<InterestAppListEntity>?) {
        if (likes != null && likes.isNotEmpty()) {
            mBinding?.rlGuessLike?.visibility = VISIBLE
            mBinding?.llGuessLike?.removeAllViews()
            for (i in likes.indices) {
                val embeddedView = LayoutInflater.from(context).inflate(R.layout.item_category_hori_app_info, null) as ConstraintLayout
                val layoutParams = LinearLayout.LayoutParams(-2, -2)
                layoutParams.leftMargin = resources.getDimensionPixelOffset(R.dimen.dp_15)
                if (i == likes.size - 1) layoutParams.rightMargin = resources.getDimensionPixelOffset(R.dimen.dp_15)
                embeddedView.layoutParams = layoutParams
                val appIcon = embeddedView.findViewById<View>(R.id.iv_category_hori_app_icon) as BmRoundCardImageView
                // A missing app or empty icon shows a plain colour. The name is set only when both
                // the app and its name are present.
                if (AppListChecker.isEmpty(likes[i].app)) {
                    appIcon.setIconImage(R.color.color_f4f4f4)
                } else {
                    if (!TextUtils.isEmpty(likes[i].app?.icon)) {
                        appIcon.setIconImage(likes[i].app?.icon)
                    } else {
                        appIcon.setIconImage(R.color.color_f4f4f4)
                    }
                }
                appIcon.setTagImage(likes[i].appCornerMarks)
                val appName = embeddedView.findViewById<View>(R.id.tv_category_hori_app_name) as TextView
                if (!AppListChecker.isEmpty(likes[i].app)) {
                    if (!TextUtils.isEmpty(likes[i].app?.name)) {
                        appName.text = likes[i].app?.name
                    }
                }
                mBinding?.llGuessLike?.addView(embeddedView)
                // The click handler receives the app id, 0 when absent, plus the full list and
                // this fragment.
                embeddedView.clickNoRepeat(onClick = GuessYouLikeClickHandler(likes[i].app?.id ?: 0, this, likes))
            }
        } else {
            mBinding?.rlGuessLike?.visibility = GONE
        }
    }

    /**
     * Adds one keyword view per tag, each opening GameLabelActivity with its own name and the full
     * list. A null list or no context leaves the tag area untouched.
     */
    private fun renderTags(list: List<TagsEntity>?) {
        val context = context ?: return
        list ?: return

        mBinding?.llTags?.visibility = VISIBLE
        mBinding?.flTags?.removeAllViews()
        for (i in list.indices) {
            val child = LayoutInflater.from(context).inflate(R.layout.app_detail_keyword, null) as TextView
            // Height is 27dp converted with UIUtil. The right margin of 18 is in raw pixels,
            // because MarginLayoutParams takes pixels.
            val margin = ViewGroup.MarginLayoutParams(-2, UIUtil.dip2px(context, 27.0))
            margin.leftMargin = 0
            margin.bottomMargin = 0
            margin.topMargin = 0
            margin.rightMargin = 18
            child.layoutParams = margin
            child.setPadding(
                resources.getDimensionPixelOffset(R.dimen.dp16),
                0,
                resources.getDimensionPixelOffset(R.dimen.dp16),
                0
            )
            child.text = if (TextUtils.isEmpty(list[i].name)) "" else list[i].name
            // Ids start at 1 and follow list order, so the first tag gets id 1.
            child.id = i + 1
            child.gravity = Gravity.CENTER
            val tag = list[i]
            child.setOnClickListener {
                val intent = Intent(context, GameLabelActivity::class.java)
                intent.putExtra("title", tag.name)
                intent.putExtra("tagList", list as Serializable)
                startActivity(intent)
            }
            mBinding?.flTags?.addView(child)
        }
    }

    /** 段落较多时以列表展示 VIP 介绍，否则以文本展示. */
    private fun showVipIntroduction(text: String) {
        // The column separator is a tab when the text contains one and a space otherwise. Rows are
        // split on "<br/>".
        val lines: List<VipIntroductionTextVo> = if (text.contains("\t")) {
            VipIntroductionParser.parse(text, "<br/>", "\t")
        } else {
            VipIntroductionParser.parse(text, "<br/>", " ")
        }
        // More than MIN_COUNT parsed rows are shown as a list with the expand control hidden.
        // Otherwise the formatted text is collapsed through applyWelfareCollapse.
        if (lines.size > BmConstants.MIN_COUNT) {
            vipMultiRow = true
            vipIntroductionAdapter = VipIntroductionAdapter(lines)
            context?.let { setupRecycler(mBinding?.rvVipIntroduction, vipIntroductionAdapter, it) }
            mBinding?.tvWelfareExpand?.visibility = GONE
            mBinding?.rlVipIntroduction?.visibility = VISIBLE
            mBinding?.tvWelfareContent?.visibility = GONE
        } else {
            vipMultiRow = false
            mBinding?.tvWelfareContent?.text = RechargeTextFormatter.format(text)
            val contentWidth = contentWidth()
            applyWelfareCollapse(contentWidth, mBinding?.tvWelfareContent, mBinding?.tvWelfareExpand)
            mBinding?.tvWelfareExpand?.visibility = VISIBLE
            mBinding?.rlVipIntroduction?.visibility = GONE
            mBinding?.tvWelfareContent?.visibility = VISIBLE
        }
    }

    /** 屏幕宽度减去左右边距，无宿主时取 360. */
    private fun contentWidth(): Int {
        // Screen width minus 30dp of side padding. For example, a width of 1080 pixels with 30dp
        // equal to 90 pixels gives 990. Without an activity the result is 360.
        val a = activity
        return if (a != null) {
            val windowManager = a.windowManager
            val metrics = DisplayMetrics().also { windowManager.defaultDisplay.getMetrics(it) }
            metrics.widthPixels - ScreenUtils.dp2px(a, 30f)
        } else 360
    }

    private fun setupRecycler(view: RecyclerView?, adapter: BaseQuickAdapter<*, *>?, context: Context) {
        if (view != null) {
            view.layoutManager = LinearLayoutManager(context)
            // Orientation 1 is the vertical constant of DividerItemDecoration. The item at
            // position itemCount minus 1 gets zero offsets, so the last row has no divider.
            val divider = object : DividerItemDecoration(context, 1) {
                override fun getItemOffsets(outRect: Rect, child: View, parent: RecyclerView, state: RecyclerView.State) {
                    if (parent.getChildAdapterPosition(child) == (adapter?.itemCount ?: 0) - 1) {
                        outRect.set(0, 0, 0, 0)
                    } else {
                        super.getItemOffsets(outRect, child, parent, state)
                    }
                }
            }
            // When the drawable cannot be loaded, no divider is added at all, but the layout
            // manager and adapter are still set.
            ContextCompat.getDrawable(context, R.drawable.item_divider_bargain)?.let { drawable ->
                divider.setDrawable(drawable)
                view.addItemDecoration(divider)
            }
            view.setHasFixedSize(true)
            view.adapter = adapter
        }
    }

    private fun shareArchiveText(nickname: String, archiveName: String): SpannableString {
        // The nickname comes first in the format, so characters 0 to nickname.length are exactly
        // the nickname. With "abc", 0 to 3 is coloured.
        val text = String.format("%s 分享了存档【%s】", nickname, archiveName)
        val spannableString = SpannableString(text)
        // 昵称高亮
        if (!TextUtils.isEmpty(nickname)) {
            val parseColor = Color.parseColor("#F67B29")
            spannableString.setSpan(ForegroundColorSpan(parseColor), 0, nickname.length, 33)
        }
        return spannableString
    }

    companion object {

        /**
         * Request code checked in onActivityResult. It is passed to the rebate web page in
         * renderRebate.
         */
        const val REQUEST_REBATE_REFRESH = 1001

        /**
         * Request code that triggers reportAppId in onActivityResult.
         */
        const val REQUEST_APP_REFRESH = 1002

        /**
         * gameInfo is stored as a Serializable and h5GameFlag as a string. onViewCreated reads
         * both back by the same keys.
         */
        fun newInstance(gameInfo: GameInfoEntity?, h5GameFlag: String?): AppDetailsTailFragment {
            val fragment = AppDetailsTailFragment()
            val bundle = Bundle()
            bundle.putSerializable("gameInfo", gameInfo)
            bundle.putString("h5GameFlag", h5GameFlag)
            fragment.arguments = bundle
            return fragment
        }
    }


}
