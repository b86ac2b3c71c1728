/*
 * Shows the logged-in user's VIP membership: a level badge, current and next level icons, a
 * growth-value progress bar and a two-column grid of privilege cards. loadData asks the view model
 * for member info only when a user is logged in. observe then reacts in two steps. The member data
 * stores vipLevel and fills the header, then requests the privilege list. When that list arrives,
 * vipLevel and the items go to the adapter. Header values go through viewModel.observable, and
 * taps on a card are passed to the view model, which may open a dialog or redraw that card.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.activity

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity
import com.torvenix.bamenshenqi.basecommons.bean.MemberCenterBean
import com.torvenix.bamenshenqi.basecommons.matisse.internal.ui.widget.MediaGridInset
import com.torvenix.bamenshenqi.basecommons.utils.clickNoRepeat
import com.torvenix.bamenshenqi.usercenter.R
import net.lucode.hackware.magicindicator.buildins.UIUtil
import com.torvenix.bamenshenqi.usercenter.databinding.ActivityMemberCenterBinding
import com.torvenix.bamenshenqi.welfarecenter.bean.PriviteInfoBean
import com.torvenix.bamenshenqi.welfarecenter.ui.rvadapter.PrivilegeListAdapter
import com.torvenix.bamenshenqi.welfarecenter.viewmodel.MemberCenterViewModel
import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig
import com.torvenix.base.commons.utils.ImageLoaderUtils
import com.torvenix.bamenshenqi.basecommons.utils.JumpUtils
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import common.module.base.config.BmConstants
import com.torvenix.base.user.data.UserInfo
import lib.core.common.widget.dialog.PrivilegeDialog

/**
 * Other modules open this screen through ARouter by this path string.
 */
@Route(path = "/userCenter/MemberCenterActivity")

class MemberCenterActivity : BmBaseActivity<ActivityMemberCenterBinding>() {

    private val viewModel by viewModels<MemberCenterViewModel>()
    /**
     * Current VIP level from the last member data, 0 until it arrives; the privilege adapter and
     * the card click handler both read it.
     */
    private var vipLevel = 0
    private var adapter: PrivilegeListAdapter? = null
    /**
     * Replaced by a newly built dialog each time a privilege card asks to open one.
     */
    private var dialog: PrivilegeDialog? = null


    override fun initView() {
        initActionBar()
        initRecyclerView()
    }

    private fun initActionBar() {
        // Every binding access is null-safe, so this setup is skipped if the binding is not yet
        // available.
        getBinding()?.actionBar?.run {
            backBtn?.setOnClickListener {
                finish()
            }
            setMiddleTitle("会员中心", "#000000")
            setActionBarBackgroundColor("#ffffff")
            setBackBtnResource(R.drawable.back_black)
            rightTitle?.text = "VIP攻略"
            rightTitle?.clickNoRepeat {
                JumpUtils.jumpToWeb(
                    BaseApplication.getApplication(), BmConstants.VIPINTR_URL, 1, null
                )

            }
        }
    }

    private fun initRecyclerView() {
        adapter = PrivilegeListAdapter(null)
        // Two columns stacked vertically; MediaGridInset gets the same span count 2 and an 8dp gap
        // converted to pixels.
        val layoutManager = GridLayoutManager(this@MemberCenterActivity, 2).apply { orientation = LinearLayoutManager.VERTICAL }
        getBinding()?.recyclerView?.layoutManager = layoutManager
        getBinding()?.recyclerView?.adapter = adapter
        getBinding()?.recyclerView?.let {
            it.adapter = adapter
            it.setHasFixedSize(false)
            it.isNestedScrollingEnabled = true
            it.isClickable = true
            it.addItemDecoration(MediaGridInset(2, UIUtil.dip2px(BaseApplication.getApplication(), 8.0), false))
        }
        // The lambda's adapter is the clicked list's adapter, while this.adapter inside the
        // callbacks is the activity field. onRedPointChange redraws only the tapped row. The
        // dialog receives the whole privilege list rather than just the tapped item.
        adapter?.setOnItemClickListener { adapter, _, position ->
            viewModel.vipPrivilegeSectionItemClick(context = this,
                section = adapter.data[position] as PriviteInfoBean,
                userVipLevel = vipLevel,
                onVipPrivilegeOpen = {
                    dialog = PrivilegeDialog(this, this.adapter?.data)
                    if (dialog?.isShowing != true) dialog?.show()

                },
                onRedPointChange = {
                    this.adapter?.notifyItemChanged(position)
                }
            )
        }

    }

    override fun getTitleText(): String = getString(R.string.member_center)

    /**
     * Registers the view model under BR.viewModel so the layout's bindings read the observable
     * values this activity sets.
     */
    override fun getDataBindingConfig(): DataBindingConfig? = DataBindingConfig(getLayoutId(), viewModel).apply { addBindingParam(BR.viewModel, viewModel) }

    override fun getLayoutId(): Int = R.layout.activity_member_center

    override fun loadData() {
        // Without a login nothing is requested from the view model, so the header and list are not
        // filled here and only a toast is shown.
        if (UserInfo.getInstance()?.isLoggedIn() == true) {
            viewModel.loadMemberCenterInfo()
            ImageLoaderUtils.loadAvatar(this, UserInfo.getInstance()?.avatar, getBinding()?.avatar, R.drawable.weidenglu_touxiang)

            // The display name falls back from nickname to username to a not-logged-in
            // placeholder, with an empty string counting as missing.
            if (!TextUtils.isEmpty(UserInfo.getInstance()?.nickname)) viewModel.observable.setUserName(UserInfo.getInstance()?.nickname)
            else if (!TextUtils.isEmpty(UserInfo.getInstance()?.username)) viewModel.observable.setUserName(UserInfo.getInstance()?.username)
            else viewModel.observable.setUserName("您还未登录")


        } else ToastUtils.show(R.string.not_logged_in)

    }

    override fun observe() {
        super.observe()

        viewModel.memberCenterLiveData.observe(this, object : Observer<MemberCenterBean?> {
            override fun onChanged(t: MemberCenterBean?) {
                // vipLevel is stored before loadPriviteInfo is called, so the list observer below
                // hands the adapter this level rather than the previous one; null data resets it
                // to 0.
                vipLevel = t?.currentLevel ?: 0
                viewModel.loadPriviteInfo()
                t?.run {
                    //升级数值
                    val nextLevel = this.nextLevel
                    //会员总成长值
                    val currentVipValue = this.currentVipValue
                    //下一会员等级成长值
                    val nextNeedVipValue = this.nextNeedVipValue
                    //修改level图标
                    updateLevelLabel(this.currentLevel)

                    // Both values being zero marks the top level. The icons then show the level
                    // below and the current one, so level 10 yields v9 and v10. A level of 0 gives
                    // -1, which updateLevelIcon hides.
                    if (nextLevel == 0 && nextNeedVipValue == 0) {
                        viewModel.observable.setShowUpgrade("您已达最高VIP等级")
                        viewModel.observable.setUpgradeNeeds("超级钻石会员")

                        //修改level图标
                        updateLevelIcon(true, vipLevel - 1)
                        updateLevelIcon(false, vipLevel)
                    } else {
                        //修改level图标
                        updateLevelIcon(true, vipLevel)
                        updateLevelIcon(false, nextLevel)

                        //修改showUpgrade字段
                        viewModel.observable.setShowUpgrade(createUpgradeText(nextLevel, nextNeedVipValue - currentVipValue))

                        //修改upgradeNeeds字段
                        viewModel.observable.setUpgradeNeeds("$currentVipValue/$nextNeedVipValue（升级）")


                    }

                    //绑定涨的值
                    viewModel.observable.setGrowthValue("$currentVipValue")

                    // Progress is a percentage of the next threshold, e.g. 300 of 1000 gives 30 by
                    // integer division; with no positive threshold the raw growth value is used
                    // instead.
                    if (nextNeedVipValue > 0) getBinding()?.progressBar?.progress = currentVipValue * 100 / nextNeedVipValue
                    else getBinding()?.progressBar?.progress = currentVipValue

                }
            }
        })

        // setVipLevel comes before setNewInstance so the rows are bound with the level already
        // set.
        viewModel.priviteInfoLiveData.observe(this, object : Observer<List<PriviteInfoBean>?> {
            override fun onChanged(t: List<PriviteInfoBean>?) {
                t?.let {
                    adapter?.setVipLevel(vipLevel)
                    adapter?.setNewInstance(it.toMutableList())
                }

            }

        })
    }

    /**
     * Levels 1 to 10 get their own label and show it. Any other level falls back to the level 1
     * drawable but is made INVISIBLE, which keeps its layout space.
     */
    private fun updateLevelLabel(level: Int) {
        val icon = when (level) {
            1 -> R.drawable.vip_label_level1
            2 -> R.drawable.vip_label_level2
            3 -> R.drawable.vip_label_level3
            4 -> R.drawable.vip_label_level4
            5 -> R.drawable.vip_label_level5
            6 -> R.drawable.vip_label_level6
            7 -> R.drawable.vip_label_level7
            8 -> R.drawable.vip_label_level8
            9 -> R.drawable.vip_label_level9
            10 -> R.drawable.vip_label_level10
            else -> R.drawable.vip_label_level1
        }
        val picGone = when (level) {
            1 -> View.VISIBLE
            2 -> View.VISIBLE
            3 -> View.VISIBLE
            4 -> View.VISIBLE
            5 -> View.VISIBLE
            6 -> View.VISIBLE
            7 -> View.VISIBLE
            8 -> View.VISIBLE
            9 -> View.VISIBLE
            10 -> View.VISIBLE
            else -> View.INVISIBLE
        }
        viewModel.observable.setVipLabel(ContextCompat.getDrawable(BaseApplication.getApplication(), icon))
        viewModel.observable.setVipLabelVisibility(picGone)

    }

    /**
     * 修改图标
     */
    private fun updateLevelIcon(isCurrent: Boolean, level: Int) {
        // Covers 0 to 10, one level more than the label does; out-of-range levels fall back to v0
        // and are hidden. isCurrent picks whether the current or the next level slot of the
        // observable is written.
        val icon = when (level) {
            0 -> R.drawable.level_up_v0
            1 -> R.drawable.level_up_v1
            2 -> R.drawable.level_up_v2
            3 -> R.drawable.level_up_v3
            4 -> R.drawable.level_up_v4
            5 -> R.drawable.level_up_v5
            6 -> R.drawable.level_up_v6
            7 -> R.drawable.level_up_v7
            8 -> R.drawable.level_up_v8
            9 -> R.drawable.level_up_v9
            10 -> R.drawable.level_up_v10
            else -> R.drawable.level_up_v0
        }
        val unlockGone = when (level) {
            0 -> View.VISIBLE
            1 -> View.VISIBLE
            2 -> View.VISIBLE
            3 -> View.VISIBLE
            4 -> View.VISIBLE
            5 -> View.VISIBLE
            6 -> View.VISIBLE
            7 -> View.VISIBLE
            8 -> View.VISIBLE
            9 -> View.VISIBLE
            10 -> View.VISIBLE
            else -> View.INVISIBLE

        }
        if (isCurrent) {
            viewModel.observable.setCurrentLevelIcon(ContextCompat.getDrawable(BaseApplication.getApplication(), icon))
            viewModel.observable.setCurrentLevelVisibility(unlockGone)

        } else {
            viewModel.observable.setNextLevelIcon(ContextCompat.getDrawable(BaseApplication.getApplication(), icon))
            viewModel.observable.setNextLevelVisibility(unlockGone)


        }
    }

    /**
     * Builds text such as 升级V5还需200成长值 and colours two spans. indexOf of an empty string is 0, so
     * the first span starts at index 2 and ends at digits+3, covering V5 at indices 2 to 3. The
     * second starts after 还需 at digits+5, giving 6 to 9 for 200. The offsets assume this exact
     * template, so changing its wording means recomputing them.
     */
    private fun createUpgradeText(nextLevel: Int, needValue: Int): SpannableString {
        val s = SpannableString("升级V${nextLevel}还需${needValue}成长值")
        s.setSpan(
            ForegroundColorSpan(Color.parseColor("#D7B788")),
            s.indexOf("") + 2,
            /* this index is the position right after the level number */
            "${nextLevel}".length + 3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        s.setSpan(
            ForegroundColorSpan(Color.parseColor("#D7B788")),
            "${nextLevel}".length + 5,
            "${nextLevel}".length + 5 + "$needValue".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return s
    }
}
