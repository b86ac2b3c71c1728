/*
 * Shows an app-exit confirmation dialog whose data travels from newInstance through the argument
 * bundle and is read back in onViewCreated to fill the WeChat line and the image banner. One
 * onClick dispatches on view id. Cancel dismisses. The banner logs an event and, for a logged-in
 * user, jumps to the data's URL. The group entry joins a QQ group. Exit updates a cache timestamp,
 * then finishes the host activity. The host context is kept from onAttach, and a delayed dismiss
 * posted on the title view is removed in onDestroyView.
 */
package com.torvenix.bamenshenqi.weight.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.basecommons.bean.BmHomePeacockData
import com.torvenix.bamenshenqi.databinding.FragmentDialogExitBinding

import framework.core.common.base.utils.AppInfoUtil
import framework.core.common.base.utils.CacheUtil
import com.torvenix.base.commons.utils.ImageLoaderUtils as ImageLoadUtil
import com.torvenix.bamenshenqi.basecommons.utils.PageJumpUtil
import core.app.base.common.utils.QqUtils as QQUtil
import com.torvenix.bamenshenqi.basecommons.utils.EventTracker as StatisticsUtil
import common.module.base.config.BmConstants
import framework.core.common.config.manager.CacheRefreshManager
import framework.core.common.config.manager.UserInfoManager

/**
 * App退出弹窗
 */
class ExitDialogFragment : DialogFragment() , View.OnClickListener {

    /**
     * Assigned in onCreateView, so every use goes through safe calls and is a no-op before
     * inflation.
     */
    private var binding: FragmentDialogExitBinding? = null
    /**
     * 数据
     */
    private var exitData: BmHomePeacockData? = null

    /**
     * Set in onAttach and used for event tracking, joining the QQ group and finishing the host
     * when it is an Activity.
     */
    private var mContext: Context? = null

    companion object Factory {
        /**
         * A null data value is stored as-is under "exitDialog", the key onViewCreated reads back.
         */
        fun newInstance(data:BmHomePeacockData?): ExitDialogFragment {
            val bundle = Bundle()
            bundle.let { it.putSerializable("exitDialog", data) }
            val fragment = ExitDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initViews() {
        binding?.tvExit?.setOnClickListener(this)
        binding?.tvCancel?.setOnClickListener(this)
        binding?.ivExitAD?.setOnClickListener(this)
        binding?.tvOffcialUser?.setOnClickListener(this)
        binding?.tvOffcialWeixin?.setOnClickListener(this)
        // The title is the confirm_exit string, then the app name, then a full-width question
        // mark.
        binding?.tvExitTitle?.text = getString(R.string.confirm_exit) + AppInfoUtil.getAppName(context) + "？"
    }

    //客服Qq
    object KefuQqClickListener: View.OnClickListener {
        override fun onClick(v: View?) {
            // Uses the same channel number that onViewCreated shows in tvExitkefuQq.
            QQUtil.openQQChat(BmConstants.CURRENT_CHANNEL_QQ)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The title feature has to be dropped before the dialog's content is set, which is why it
        // happens before inflation.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_exit, container, false)
        initViews()
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // A transparent window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When no data was passed, the WeChat and banner views keep their layout defaults.
        exitData = arguments?.getSerializable("exitDialog") as BmHomePeacockData?
        binding?.tvExitkefuQq?.text = String.format(getString(R.string.kefu_qq), BmConstants.CURRENT_CHANNEL_QQ)
        binding?.tvExitkefuQq?.setOnClickListener(KefuQqClickListener)
        exitData?.let {
            // A null or empty webchat hides the WeChat line.
            if (!TextUtils.isEmpty(it.webchat)) {
                binding?.tvOffcialWeixin?.text = String.format("官方微信号：%s", it.webchat)
                binding?.tvOffcialWeixin?.visibility = View.VISIBLE
            } else {
                binding?.tvOffcialWeixin?.visibility = View.GONE
            }
            // Only null is checked, so an empty URL still shows the view and is handed to the
            // loader.
            if (it.imgUrl != null) {
                binding?.ivExitAD?.visibility = View.VISIBLE
                ImageLoadUtil.loadImage(activity, it.imgUrl, binding?.ivExitAD, -1)
            } else {
                binding?.ivExitAD?.visibility = View.GONE
            }
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> this.dismiss()
            R.id.iv_exitAD -> {
                //退出弹窗  广告点击
                mContext?.let { StatisticsUtil.onEvent(it, getString(R.string.td_home_exit_ad), exitData?.imgUrl ?: "") }
                //跳转
                exitData?.let {
                    val util_userInfo = UserInfoManager.getInstance()
                    // Without a logged-in user, a banner click is only tracked and nothing opens.
                    if (util_userInfo != null && util_userInfo.isLoggedIn()) {
                        // The data's name is sent under both the "name" and "title" keys.
                        val bundle = Bundle().also { b ->
                            exitData?.let { b.putInt("jumpType", it.jumpType) }
                            b.putString("name", exitData?.name)
                            b.putString("title", exitData?.name)
                        }
                        context?.let { c -> PageJumpUtil.jump(c, exitData?.jumpUrl, bundle) }
                    }
                }
            }
            R.id.tv_exit -> {
                // 距上次超过15分钟时，退出前刷新一次缓存

                val aCacheTime = CacheUtil.getLong("ACacheTime") ?: 0L
                val cacheTimeFloat = System.currentTimeMillis()
                // A stored 0 (never set) only records now. A stamp 20 minutes old gives 1,200,000
                // ms > 900,000 ms and triggers a refresh. The stamp becomes now in both branches.
                if (aCacheTime > 0 && cacheTimeFloat - aCacheTime > 15 * 60 * 1000) {
                    CacheUtil.put("ACacheTime", cacheTimeFloat)
                    context?.let { CacheRefreshManager.getInstance(it).refresh() }
                } else {
                    CacheUtil.put("ACacheTime", cacheTimeFloat)
                }
                // When the context is not an Activity, an exit click only updates the timestamp.
                if(mContext is Activity){
                    UserInfoManager.onExit()
                    (mContext as Activity).finish()

                    binding?.tvExitTitle?.postDelayed(dismissRunnable, 500)
                }
            }

            R.id.tv_offcial_user -> {
                // A missing groupKey is passed as an empty string.
                mContext?.let { QQUtil.joinQQGroup(it, exitData?.groupKey?:"") }
                this.dismiss()
            }
        }
    }

    /**
     * Runs 500 ms after the activity is told to finish. Allowing state loss avoids the error a
     * plain dismiss raises once state is saved.
     */
    private val dismissRunnable: Runnable = Runnable {
        this.dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        // Drops a pending dismiss so it cannot run after the view is gone.
        binding?.tvExitTitle?.removeCallbacks(dismissRunnable)
        super.onDestroyView()
    }

}
