/*
 * Shows the growth value history as a list built on BasePageLoadActivity. This activity supplies
 * the layout, the recycler and refresh layout ids, the view model and a GroupUpValueAdapter to the
 * base class. A LoadSir load service wraps the refresh layout, and a reload from its state view
 * shows the loading view and then refreshes. The activity registers on EventBus in onCreate and
 * unregisters in onDestroy, and a sticky LoginComplete with isLogin true reloads the list.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.library.baseAdapters.BR
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.basecommons.base.activity.BasePageLoadActivity
import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig
import com.torvenix.bamenshenqi.forum.bean.LoginComplete
import com.torvenix.bamenshenqi.forum.view.LoadingCallback
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.databinding.ActivityGrowupDetailBinding
import com.torvenix.bamenshenqi.welfarecenter.bean.GroupUpValueBean
import com.torvenix.bamenshenqi.welfarecenter.ui.rvadapter.GroupUpValueAdapter
import com.torvenix.bamenshenqi.welfarecenter.viewmodel.GrowUpDetailModel
import com.kingja.loadsir.core.LoadSir
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 功能描述 ：成长值明细
 */
class GrowthValueDetailActivity: BasePageLoadActivity<GroupUpValueBean, ActivityGrowupDetailBinding>() {

    private val viewModel by viewModels<GrowUpDetailModel>()
    /**
     * Holds the adapter last built by createAdapter, which is also the one returned to the base
     * class.
     */
    private var adapter:GroupUpValueAdapter? = null

    override fun getTitleText(): String {
        return getString(R.string.grow_up_detail)
    }


    /**
     * getPageViewModel returns the same lazily created viewModel, so the config and the binding
     * variable point to one instance.
     */
    override fun getDataBindingConfig(): DataBindingConfig? = DataBindingConfig(getLayoutId(), getPageViewModel()).apply {
        this?.addBindingParam(BR.viewModel, getPageViewModel())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_growup_detail
    }

    override fun initView() {
        super.initView()
        binding?.titleView?.apply {
            setMiddleTitleRes(R.string.grow_up_detail,"#000000")
            setActionBarBackgroundColor(resources.getColor(R.color.color_white))
            setBackBtnResource(R.drawable.back_black)
            backBtn?.setOnClickListener { finish() }
        }

        //加载页面
        bindLoadService(LoadSir.getDefault().register(binding?.refreshLayout){
            loadService?.showCallback(LoadingCallback::class.java)
            refreshData()
        })
    }

    /**
     * Left empty; this activity observes no LiveData of its own.
     */
    override fun observe() {}

    override fun getRecyclerViewId(): Int {
        return R.id.rv_group_value
    }

    override fun getRefreshLayoutId(): Int {
        return R.id.refresh_layout
    }

    override fun getPageViewModel(): GrowUpDetailModel  = viewModel

    override fun createAdapter(): BaseQuickAdapter<GroupUpValueBean, BaseViewHolder>? {
        // Each call builds a new adapter and overwrites the field.
        adapter = GroupUpValueAdapter()
        return adapter
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration comes after super.onCreate. Because the subscriber is sticky, a
        // LoginComplete posted before this screen opened is delivered as soon as registration
        // happens.
        EventBus.getDefault().register(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the bus from holding this activity and from delivering events to it
        // after it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true)
    fun onEvent(loginComplete: LoginComplete) {
        // Only a completed login reloads the data; a LoginComplete with isLogin false is ignored.
        if (loginComplete.isLogin)
            refreshData()
    }
}
