/*
 * Shows an app's gifts as up to three tabs (general, recharge and VIP), each backed by a child
 * fragment in R.id.frame_layout. newInstance packs the app data into arguments, and onViewCreated
 * unpacks them before initLayout, which styles the general header as selected, asks the view model
 * for counts and wires the header clicks. Count results arrive through observe: it reveals
 * headers, builds child fragments lazily and switches tabs through showTabFragment and
 * hideAllTabs. Red-dot state comes from two sources, a GiftCountEvent over EventBus and
 * redDotLiveData, and the my-gift button sends the stored code back to the view model.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment.appdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.event.GiftCountEvent
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentAppDetailsGiftTabBinding
import com.torvenix.bamenshenqi.appcenter.ui.activity.MyGiftActivity
import com.torvenix.bamenshenqi.appcenter.vm.appdetails.AppDetailsGiftTabVM
import com.torvenix.bamenshenqi.basecommons.base.fragment.BaseVmFragment
import com.torvenix.bamenshenqi.basecommons.bean.AppEntity
import com.torvenix.bamenshenqi.basecommons.bean.AppPackageEntity
import com.torvenix.bamenshenqi.basecommons.utils.clickNoRepeat
import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig
import com.torvenix.bamenshenqi.basecommons.utils.ActivityUtils
import com.torvenix.bamenshenqi.basecommons.utils.AppPackageUtils as AppUtils
import com.torvenix.bamenshenqi.basecommons.utils.PublicParamsUtils as CommonParams
import com.torvenix.bamenshenqi.constants.AppConstants
import com.torvenix.base.user.data.UserInfo
import com.torvenix.base.binding.BR
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AppDetailsGiftTabFragment : BaseVmFragment<FragmentAppDetailsGiftTabBinding>()  {
    /**
     * Read from the "mH5GameFlag" argument and passed on to the general and recharge child
     * fragments.
     */
    private var h5GameFlag = false
    /**
     * When true, observe shows only the general tab and ignores the recharge and VIP counts.
     */
    private var newGame = false
    /**
     * Its id goes into the count request and the VIP fragment. A null entity makes appId the text
     * "null", because Any?.toString() is used.
     */
    private var appEntity: AppEntity? = null
    private var appPackageEntity: AppPackageEntity? = null

    /**
     * Exposes giftTabVM to the layout as the BR.vm variable, so bound views can read the view
     * model directly.
     */
    override fun getDataBindingConfig(): DataBindingConfig? = DataBindingConfig(layoutId, giftTabVM).apply { addBindingParam(BR.vm, giftTabVM) }

    override fun getLayoutId(): Int = R.layout.fragment_app_details_gift_tab

    private val bindingUi get() = binding

    /**
     * These three stay null until a count emission creates them. A non-null value marks a tab that
     * exists, which the click handlers use for dividers and hideAllTabs uses for hiding.
     */
    private var giftFragment: AppGiftFragment? = null
    private var rechargeGiftFragment: AppRechargeGiftFragment? = null
    private var vipGiftFragment: AppVipGiftFragment? = null
    /**
     * Mirrors the last GiftCountEvent and decides whether opening My Gift first reports the code
     * back.
     */
    private var showRedDot = false//是否显示礼包红点
    /**
     * Only overwritten when an event shows the dot, so it keeps the last shown code. It falls back
     * to an empty string in requestGiftList.
     */
    private var giftCode: String? = null

    /**
     * viewModels scopes the view model to this fragment, so it survives configuration changes
     * along with the fragment.
     */
    private val viewModel by viewModels<AppDetailsGiftTabVM>()

    private val giftTabVM: AppDetailsGiftTabVM
        private get() {
            return viewModel
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on view creation so GiftCountEvent can update the red dot; paired with the
        // unregister in onDestroyView.
        EventBus.getDefault().register(this)
        // Arguments must be read before initLayout, because the count request uses appEntity's id.
        if (arguments != null) {
            appEntity = arguments!!.getSerializable("app") as AppEntity?
            appPackageEntity = arguments!!.getSerializable("appPackage") as AppPackageEntity?
            h5GameFlag = arguments!!.getBoolean("mH5GameFlag",false)
            newGame = arguments!!.getBoolean("newGame",false)
        }
        initLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Nothing runs while the fragment has no context, so neither the request nor the click
     * listeners are set up in that case.
     */
    private fun initLayout() {
        val context = context

        context?.also {
            // The general tab starts styled as selected (white title, light count, main_color
            // background), so observe never restyles it when it auto-selects that tab.
            bindingUi?.tvGift?.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.color_ffffff
                )
            )
            bindingUi?.flGiftNum?.setBackgroundColor(
                ContextCompat.getColor(
                    it,
                    R.color.main_color
                )
            )
            bindingUi?.tvGiftNum?.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.color_CBE6FF
                )
            )
            /*
             * 获取礼包总数
             */
            val stringObjectMap = CommonParams.getPublicParams(it)
            stringObjectMap["appId"] = appEntity?.id.toString()
            stringObjectMap["versionCode"] = AppUtils.getVersionCode(it)

            // The reply is handled by the giftCountLiveData observer in observe, not here.
            giftTabVM.getGiftCount(stringObjectMap)  //获取礼包数量

            bindClickListeners(it)
        }

    }

    /**
     * Each header handler restyles all three headers through applyButtonColors, adjusts the
     * dividers and shows its own fragment. A null fragment (tab never created) leaves the content
     * unchanged.
     */
    private fun bindClickListeners(context: Context) {
        val binding = bindingUi
        binding?.flGiftNum?.clickNoRepeat(1000) {
            applyButtonColors(
                context,
                R.color.color_ffffff,
                R.color.color_CBE6FF,
                R.color.main_color,
                R.color.color_505050,
                R.color.color_909090,
                R.color.color_ffffff,
                R.color.color_505050,
                R.color.color_909090,
                R.color.color_ffffff
            )
            // divideLayout sits between general and recharge, and divideRechargeLayout between
            // recharge and VIP. The divider next to the selected tab is hidden, and the other one
            // shows only if both of its neighbours exist.
            bindingUi?.divideLayout?.visibility = View.GONE
            if (rechargeGiftFragment != null && vipGiftFragment != null) {
                bindingUi?.divideRechargeLayout?.visibility = View.VISIBLE
            }
            showTabFragment(giftFragment, "gift")
        }


        binding?.flRechargeGiftNum?.clickNoRepeat(1000) {
            applyButtonColors(
                context,
                R.color.color_505050,
                R.color.color_909090,
                R.color.color_ffffff,
                R.color.color_ffffff,
                R.color.color_CBE6FF,
                R.color.main_color,
                R.color.color_505050,
                R.color.color_909090,
                R.color.color_ffffff
            )
            bindingUi?.divideLayout?.visibility = View.GONE
            bindingUi?.divideRechargeLayout?.visibility = View.GONE
            showTabFragment(rechargeGiftFragment, "rechargeGift")
        }

        binding?.flVipGiftNum?.clickNoRepeat(1000) {
            applyButtonColors(
                context,
                R.color.color_505050,
                R.color.color_909090,
                R.color.color_ffffff,
                R.color.color_505050,
                R.color.color_909090,
                R.color.color_ffffff,
                R.color.color_ffffff,
                R.color.color_CBE6FF,
                R.color.main_color
            )
            bindingUi?.divideRechargeLayout?.visibility = View.GONE
            if (giftFragment != null && rechargeGiftFragment != null) {
                bindingUi?.divideLayout?.visibility = View.VISIBLE
            }
            showTabFragment(vipGiftFragment, "vipGift")
        }

        // When UserInfo.needLogin() returns true the handler stops, so nothing is sent and no
        // activity opens.
        binding?.tvMyGift?.clickNoRepeat(1000) {
            if (UserInfo.needLogin()){
                return@clickNoRepeat
            }
            // Sends the stored code before opening MyGiftActivity, and only while the red dot is
            // marked as shown.
            if (showRedDot) {
                requestGiftList()
            }
            startActivity(Intent(activity, MyGiftActivity::class.java))
        }
    }

    /**
     * The nine colors come in three groups of (title, count, background), for general, recharge
     * and VIP in that order. For example, the recharge click passes white/CBE6FF/main_color as the
     * second group and greys on white for the others.
     */
    private fun applyButtonColors(
        context: Context,
        hColor: Int,
        iColor: Int,
        cBgColor: Int,
        jColor: Int,
        kColor: Int,
        dBgColor: Int,
        lColor: Int,
        mColor: Int,
        eBgColor: Int
    ) {
        bindingUi?.tvGift?.setTextColor(ContextCompat.getColor(context, hColor))
        bindingUi?.tvGiftNum?.setTextColor(ContextCompat.getColor(context, iColor))
        bindingUi?.flGiftNum?.setBackgroundColor(ContextCompat.getColor(context, cBgColor))

        bindingUi?.tvRechargeGift?.setTextColor(ContextCompat.getColor(context, jColor))
        bindingUi?.tvRechargeGiftNum?.setTextColor(ContextCompat.getColor(context, kColor))
        bindingUi?.flRechargeGiftNum?.setBackgroundColor(ContextCompat.getColor(context, dBgColor))

        bindingUi?.tvVipGift?.setTextColor(ContextCompat.getColor(context, lColor))
        bindingUi?.tvVipGiftNum?.setTextColor(ContextCompat.getColor(context, mColor))

        bindingUi?.flVipGiftNum?.setBackgroundColor(ContextCompat.getColor(context, eBgColor))
    }

    /**
     * The result returns through redDotLiveData, which sets ivGiftRed's visibility.
     */
    private fun requestGiftList() {
        val mParams = CommonParams.getPublicParams(context)
        mParams["code"] = giftCode ?: ""
        giftTabVM.updateRedDot(mParams)
    }

    //切换显示指定的礼包tab页面
    private fun showTabFragment(f: Fragment?, tag: String) {
        if (!isAdded || ActivityUtils.isDestroyed(activity)) {
            return
        }
        if (f != null) {
            val transaction = childFragmentManager.beginTransaction()
            // The tag lookup keeps a fragment from being added twice under the same tag, for
            // example after the host fragment is recreated.
            if (!f.isAdded && childFragmentManager.findFragmentByTag(tag) == null) {
                transaction.add(R.id.frame_layout, f, tag)
            }
            // Everything is hidden first and the target is then shown in the same transaction, so
            // exactly one created tab is visible afterwards.
            hideAllTabs(transaction)
            transaction.show(f)
            // commitAllowingStateLoss avoids the exception a plain commit throws after state has
            // been saved, at the cost of possibly losing this change.
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Only tabs whose fragments exist are hidden. Hiding a fragment not yet added is harmless here
     * because the caller adds the target in the same transaction.
     */
    private fun hideAllTabs(transaction: FragmentTransaction) {
        if (giftFragment != null) {
            transaction.hide(giftFragment!!)
        }
        if (rechargeGiftFragment != null) {
            transaction.hide(rechargeGiftFragment!!)
        }
        if (vipGiftFragment != null) {
            transaction.hide(vipGiftFragment!!)
        }
    }

    override fun observe() {
        // Each emission may run again, and the ?: assignments reuse fragments already built, so a
        // repeated emission re-shows tabs without duplicating them.
        giftTabVM.giftCountLiveData.observe(this){ entity ->
            val context = context ?: return@observe

            context.also {
                if (newGame) {
                    // With a null entity the count text falls back to DEFAULT_VALUE, and the
                    // general tab still shows.
                    bindingUi?.tvGiftNum?.text = entity?.generalCount?.toString() ?: AppConstants.DEFAULT_VALUE.toString()
                    bindingUi?.flGiftNum?.visibility = View.VISIBLE
                    giftFragment = giftFragment ?: AppGiftFragment.newInstance(appEntity, appPackageEntity, newGame, h5GameFlag)
                    showTabFragment(giftFragment, "gift")
                }else{
                    if (entity != null) {
                        // A tab appears only when its count is above DEFAULT_VALUE, and each tab
                        // keeps the fragment built for it on the first emission.
                        if (entity.generalCount > AppConstants.DEFAULT_VALUE) {
                            bindingUi?.tvGiftNum?.text = entity.generalCount.toString()
                            bindingUi?.flGiftNum?.visibility = View.VISIBLE
                            giftFragment = giftFragment ?: AppGiftFragment.newInstance(appEntity, appPackageEntity, newGame, h5GameFlag)
                            showTabFragment(giftFragment, "gift")
                        }
                        // Example: general == DEFAULT_VALUE, and recharge and VIP both above it.
                        // Then the general header stays hidden, recharge is shown and restyled as
                        // selected, and the VIP header appears with divideRechargeLayout visible,
                        // but its fragment is only created, not shown.
                        if (entity.rechargeCount > AppConstants.DEFAULT_VALUE) {
                            bindingUi?.tvRechargeGiftNum?.text = entity.rechargeCount.toString()
                            bindingUi?.flRechargeGiftNum?.visibility = View.VISIBLE
                            rechargeGiftFragment = rechargeGiftFragment ?: AppRechargeGiftFragment.newInstance(appEntity, appPackageEntity, h5GameFlag)

                            // Recharge becomes the auto-selected tab only when the general count
                            // equals DEFAULT_VALUE. Otherwise the general tab shown above keeps
                            // the selection.
                            if (entity.generalCount == AppConstants.DEFAULT_VALUE) {
                                showTabFragment(rechargeGiftFragment, "rechargeGift")
                                bindingUi?.tvRechargeGift?.setTextColor(ContextCompat.getColor(it, R.color.color_ffffff))
                                bindingUi?.tvRechargeGiftNum?.setTextColor(ContextCompat.getColor(it, R.color.color_CBE6FF))
                                bindingUi?.flRechargeGiftNum?.setBackgroundColor(ContextCompat.getColor(it, R.color.main_color))
                            }
                        }
                        if (entity.vipCount > AppConstants.DEFAULT_VALUE) {
                            bindingUi?.tvVipGiftNum?.text = entity.vipCount.toString()
                            // The recharge/VIP divider is shown only when both of those headers
                            // are present.
                            if (entity.rechargeCount > AppConstants.DEFAULT_VALUE) {
                                bindingUi?.divideRechargeLayout?.visibility = View.VISIBLE
                            }
                            bindingUi?.flVipGiftNum?.visibility = View.VISIBLE
                            // The VIP fragment receives only the app id, or DEFAULT_VALUE when
                            // appEntity is null.
                            vipGiftFragment = vipGiftFragment ?: AppVipGiftFragment.newInstance(appEntity?.id ?: AppConstants.DEFAULT_VALUE)


                            // VIP is auto-selected only when both earlier counts equal
                            // DEFAULT_VALUE, so only one tab claims the selection.
                            if (entity.generalCount == AppConstants.DEFAULT_VALUE && entity.rechargeCount == AppConstants.DEFAULT_VALUE) {
                                showTabFragment(vipGiftFragment, "vipGift")
                                bindingUi?.tvVipGift?.setTextColor(ContextCompat.getColor(it, R.color.color_ffffff))
                                bindingUi?.tvVipGiftNum?.setTextColor(ContextCompat.getColor(it, R.color.color_CBE6FF))
                                bindingUi?.flVipGiftNum?.setBackgroundColor(ContextCompat.getColor(it, R.color.main_color))
                            }
                        }
                    }
                    else{
                        // A null entity falls back to showing the general tab without setting its
                        // count text.
                        bindingUi?.flGiftNum?.visibility = View.VISIBLE
                        giftFragment = giftFragment ?: AppGiftFragment.newInstance(appEntity, appPackageEntity, newGame, h5GameFlag)
                        showTabFragment(giftFragment, "gift")
                    }
                }
            }

        }

        // The LiveData carries a View visibility constant that is applied as is, and null
        // emissions are ignored.
        giftTabVM.redDotLiveData.observe(this){ data ->
            //监听礼包红点是否显示
            val visibility = data ?: return@observe
            bindingUi?.ivGiftRed?.visibility = visibility
        }
    }

    /**
     * EventBus subscriber; it is only reachable between onViewCreated and onDestroyView because of
     * the register/unregister pair.
     */
    @Subscribe
    fun getGiftCount(giftCountEntity: GiftCountEvent) {
        if (giftCountEntity.isShowRedDot) {
            giftCode = giftCountEntity.code
            bindingUi?.ivGiftRed?.visibility = View.VISIBLE
        } else {
            bindingUi?.ivGiftRed?.visibility = View.GONE
        }
        // Set after the view update so the my-gift click sees the same state that the dot shows.
        showRedDot = giftCountEntity.isShowRedDot
    }

    companion object {
        private const val STATE_SIX = 6
        private const val STATE_EIGHT = 8
        private const val STATE_NINE = 9

        //礼包tab
        private const val TAB_GIFT = 1

        //充值返利tab
        private const val TAB_RECHARGE = 2

        //VIP福利tab
        private const val TAB_VIP = 3

        //礼包tab
        private const val TYPE_GIFT = 1

        //充值返利tab
        private const val TYPE_RECHARGE = 2

        //VIP福利tab
        private const val TYPE_VIP = 3

        /**
         * The bundle keys must match the ones read in onViewCreated: "app", "appPackage",
         * "mH5GameFlag" and "newGame".
         */
        fun newInstance(app: AppEntity?, appPackage: AppPackageEntity?, newGame: Boolean, mH5GameFlag: Boolean): AppDetailsGiftTabFragment {
            //使用bundle传递参数
            val newsFragment = AppDetailsGiftTabFragment()
            val bundle = Bundle()
            bundle.putSerializable("app", app)
            bundle.putSerializable("appPackage", appPackage)
            bundle.putBoolean("mH5GameFlag",mH5GameFlag)
            bundle.putBoolean("newGame", newGame)
            newsFragment.arguments = bundle
            return newsFragment
        }
    }
}
