/*
 * Shows one column's app list, paged through AppCommonListVM: initViewModel copies the arguments
 * into the view model, initView wires the list, load-more and row clicks, initData asks for page
 * 1, and observe turns each page into row changes and load-more state.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentAppCommonBinding
import com.torvenix.bamenshenqi.appcenter.ui.adapter.AppCommonAdapter
import com.torvenix.bamenshenqi.appcenter.vm.AppCommonListVM
import com.torvenix.bamenshenqi.basecommons.base.fragment.LazyVmFragment
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity
import com.torvenix.bamenshenqi.basecommons.utils.JumpUtils

/**
 * A column's app list (rank pages, MOD tabs): `code`, `manage_dataid` and `jump_common_list_filter`
 * from the arguments; page 1 when first shown, the next page on scrolling to the end; a row opens its app's link.
 */
class AppCommonListFragment : LazyVmFragment<FragmentAppCommonBinding>() {

    private lateinit var vm: AppCommonListVM
    /**
     * Lazy, so the arguments are read when the adapter is first used and not during construction,
     * before newInstance has set them.
     */
    private val adapter by lazy { AppCommonAdapter(arguments?.getBoolean("jump_ismode_page") == true) }

    override fun getLayoutId(): Int = R.layout.fragment_app_common

    override fun initViewModel() {
        vm = getFragmentViewModel(AppCommonListVM::class.java)
        vm.code = arguments?.getString("code")
        vm.dataId = arguments?.getInt("manage_dataid") ?: 0
        vm.filter = arguments?.getString("jump_common_list_filter")
    }

    override fun initView() {
        val list = view?.findViewById<RecyclerView>(R.id.rv_app_common) ?: return
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { vm.loadMore() }
        adapter.setOnItemClickListener { _, _, position ->
            val app = adapter.data[position].app ?: return@setOnItemClickListener
            JumpUtils.jump(context, app.jumpUrl, Bundle().apply { putString("appId", app.id.toString()) })
        }
    }

    override fun observe() {
        vm.pageLiveData.observe(viewLifecycleOwner) { page ->
            @Suppress("UNCHECKED_CAST")
            val items = page.list?.filterIsInstance<AppInfoEntity>()
            // filterIsInstance drops any entry that is not an AppInfoEntity. A refresh replaces
            // the rows, with an empty list on null, and a later page is appended only when it is
            // present.
            if (page.isRefresh) adapter.setList(items ?: emptyList()) else if (items != null) adapter.addData(items)
            // A null list marks a failed load. Fewer than PAGE_SIZE items, say 7 of 10, ends
            // paging and hides the footer when it was the first page. A full page lets scrolling
            // ask for the next one.
            when {
                page.list == null -> adapter.loadMoreModule.loadMoreFail()
                page.list.size < AppCommonListVM.PAGE_SIZE -> adapter.loadMoreModule.loadMoreEnd(page.isRefresh)
                else -> adapter.loadMoreModule.loadMoreComplete()
            }
            view?.findViewById<View>(R.id.tv_app_common_empty)?.visibility =
                if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun initData() {
        vm.refresh()
    }

    /** Lists only apps whose size lies within the bounds (bytes), from page 1 again. */
    fun updateSizeFilter(minSize: Long, maxSize: Long) {
        // Before initViewModel there is no view model to update, so the call is dropped.
        if (!::vm.isInitialized) return
        // Unchanged bounds skip a needless reload.
        if (vm.minSize == minSize && vm.maxSize == maxSize) return
        vm.minSize = minSize
        vm.maxSize = maxSize
        vm.refresh()
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): AppCommonListFragment =
            AppCommonListFragment().apply { arguments = bundle }
    }
}
