/*
 * Defers setup until the view is both resumed and not hidden. It then runs initViewModel,
 * observeViewModel and initView in that order and subscribes to AppInfo events on the main thread.
 * Setup runs again for each new view, since onDestroyView resets the flag and unsubscribes.
 */
package com.torvenix.downframework.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torvenix.downframework.data.entity.AppInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 观察下载状态的懒加载页面：视图第一次显示时建立 ViewModel、观察数据、初始化界面并注册 EventBus（视图销毁时注销）；
 * 下载任务（AppInfo 事件）先交给 [onDownloadStateChanged]，出错或断网时再交给 [onDownloadPaused]，
 * 下载完成时交给 [onDownloadProgress]
 */
abstract class BaseObserverLazyFragment<B : ViewDataBinding> : Fragment() {

    var btnBinding: B? = null
        private set

    private var loaded = false

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun initViewModel() {}

    open fun observeViewModel() {}

    abstract fun onDownloadStateChanged(appInfos: Any?): Int

    abstract fun onDownloadProgress(appInfos: Any?)

    abstract fun onDownloadPaused(appInfos: Any?)

    fun <VM : ViewModel> getFragmentViewModel(modelClass: Class<VM>): VM =
        ViewModelProvider(this)[modelClass]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // getLayoutId must name a data-binding layout for inflate to return a binding.
        val binding: B = DataBindingUtil.inflate<B>(inflater, getLayoutId(), container, false)!!
        // Ties bound LiveData to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        btnBinding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        loadIfVisible()
    }

    private fun loadIfVisible() {
        // Runs once per view: after resume, while visible, and only once a binding exists.
        if (!loaded && !isHidden && btnBinding != null) {
            loaded = true
            initViewModel()
            observeViewModel()
            initView()
            // EventBus throws when an object registers twice; the check keeps a repeated load from
            // doing so.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A fragment shown again with show() is not resumed anew, so a visibility change triggers
        // the load here.
        if (!hidden && isResumed) loadIfVisible()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadEvent(appInfo: AppInfo) {
        onDownloadStateChanged(appInfo)
        // States other than 3, 6 and 5 stop after onDownloadStateChanged.
        when (appInfo.state) {
            STATE_ERROR, STATE_NET_BREAK -> onDownloadPaused(appInfo)
            STATE_FINISHED -> onDownloadProgress(appInfo)
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // Reset so a recreated view loads again on its next resume.
        loaded = false
        super.onDestroyView()
        // Dropped so the fragment holds no destroyed view.
        btnBinding = null
    }

    companion object {
        const val STATE_ERROR = 3
        const val STATE_NET_BREAK = 6
        const val STATE_FINISHED = 5
    }
}
