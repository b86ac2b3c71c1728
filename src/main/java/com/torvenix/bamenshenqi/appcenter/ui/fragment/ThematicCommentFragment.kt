/*
 * Shows a paged list of comments for one thematic item, whose id and title come from the fragment
 * arguments. initView registers with EventBus, reads the arguments and sets up the RecyclerView
 * and its load-more footer, then shows a loading page and requests page 1. Each reply from the
 * view model is sorted by its page number and by whether it is null or empty: it either fills the
 * list or shows an empty, failure or end-of-list state. The loadMoreFailed flag links
 * showLoadMoreFail to loadNextPage so that a page that failed is requested again instead of
 * skipped. EventBus events either reload page 1 or patch the counts of a single item in place.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.bamenshenqi.appcenter.data.event.RefreshCommentEvent
import com.torvenix.bamenshenqi.appcenter.data.event.ReplySuccessEvent
import com.torvenix.bamenshenqi.appcenter.databinding.ThematicCommentFragmentBindingImpl
import com.torvenix.bamenshenqi.appcenter.ui.adapter.ThematicCommentAdapter
import com.torvenix.bamenshenqi.appcenter.vm.thematic.ThematicCommentVM
import com.torvenix.bamenshenqi.basecommons.base.fragment.BaseVmFragment
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import core.app.common.tool.utils.RouterUtils
import com.torvenix.bamenshenqi.basecommons.utils.ActivityUtils as ActivityStateUtils
import com.torvenix.bamenshenqi.basecommons.utils.PublicParamsUtils as CommonParams
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import com.torvenix.bamenshenqi.basecommons.utils.DensityUtils
import shared.app.base.common.view.CommonLoadMoreView
import core.app.base.data.check.AppListChecker
import com.torvenix.base.user.data.UserInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ThematicCommentFragment: BaseVmFragment<ThematicCommentFragmentBindingImpl>(), OnItemClickListener, OnItemChildClickListener {

    /**
     * Stays 0 when the arguments are empty, and becomes -1 when the arguments exist but lack
     * "detailsId". It is sent as the "id" request parameter.
     */
    private var thematicId: Int = 0
    private var title: String? = null
    /**
     * Set only by showLoadMoreFail. It is cleared when a page loads, when the list ends or when
     * the empty view is shown.
     */
    private var loadMoreFailed: Boolean = false
    private var adapter: ThematicCommentAdapter? = null
    private var viewModel: ThematicCommentVM? = null
    /**
     * One-based page index, sent as "pageNum". The value 1 marks a first-page load in
     * loadComments.
     */
    private var pageNum: Int = 1
    private val pageSize = 10

    companion object{
        /**
         * The bundle keys "detailsId" and "title" must match the keys that initView reads.
         */
        fun newInstance(thematicId: Int, title:String?) : ThematicCommentFragment {
            val fragment = ThematicCommentFragment()
            val bundle = Bundle()
            bundle.putInt("detailsId", thematicId)
            bundle.putString("title",title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.thematic_comment_fragment

    override fun initViewModel() {
        viewModel = getFragmentViewModel(ThematicCommentVM::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        // Checking first avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        if (!AppListChecker.isEmptyObject(arguments)) {
            thematicId = arguments?.getInt("detailsId", -1) ?: -1
            title = arguments?.getString("title")
        }
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.recyclerView?.layoutManager = layoutManager
        // The adapter is created only when the view model exists. Otherwise adapter stays null and
        // every later adapter?. call does nothing.
        adapter = viewModel?.let { it1 ->
            ThematicCommentAdapter(null, it1,title?:"")
        }
        adapter?.addChildClickViewIds(
            R.id.comment_item_reply_img,
            R.id.tv_view_all_comments,
            R.id.comment_item_report
        )
        binding?.recyclerView?.adapter = adapter
        // Pull-to-refresh and load-more on the refresh layout are switched off, so paging runs
        // only through the adapter's loadMoreModule.
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setEnableRefresh(false)
        // Load-more starts when the list scrolls to within 6 items of its end, before the footer
        // itself is reached.
        adapter?.loadMoreModule?.preLoadNumber = 6
        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            loadNextPage()
        }
        adapter?.loadMoreModule?.loadMoreView = CommonLoadMoreView()
        val params = binding?.recyclerView?.layoutParams as SmartRefreshLayout.LayoutParams
        params.setMargins(0, 0, 0, DensityUtils.getDimensionPixelSize(R.dimen.dp_50))
        binding?.recyclerView?.layoutParams = params

        // Clears the list and shows the loading page as the empty view until the first reply
        // arrives.
        showLoading()
        loadComments()
    }

    /**
     * After a failed load-more, pageNum stays the same, so the same page is requested again. For
     * example, if page 3 fails, the next trigger asks for page 3 again rather than page 4.
     */
    private fun loadNextPage() {
        if (!loadMoreFailed) {
            pageNum++
        }
        adapter?.loadMoreModule?.isEnableLoadMore = true
        loadComments()
    }

    /**
     * Existing rows are not cleared here. A non-empty page-1 reply replaces them through
     * setNewInstance.
     */
    fun reloadFirstPage() {
        pageNum = 1
        loadComments()
    }

    fun loadComments() {
        val params = CommonParams.getPublicParams(context)
        params["sortType"] = 1.toString()
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = pageSize.toString()
        params["id"] = thematicId.toString()
        viewModel?.getCommentList(params)?.observe(
            viewLifecycleOwner
        ) {
            // A null value is treated as a failed request, and an empty list as no data.
            val value = it as MutableList<CommentListInfo>?
            if (value == null) {
                // The check reads the page number from the params map captured by this closure.
                // The reply is therefore judged by the page it asked for, even if pageNum has
                // changed since.
                if (TextUtils.equals("1", params["pageNum"].toString())) {
                    showLoadFailure()
                } else if (!BmNetWorkUtils.isNetworkConnected()) {
                    showNetworkError()
                } else {
                    showLoadMoreFail()
                }
            } else if (TextUtils.equals("1", params["pageNum"].toString())) {
                if (value.size > 0) {
                    updateComments(true, value)
                } else {
                    showEmptyView()
                }
            } else if (value.size <= 0) {
                showNoMoreData()
            } else {
                updateComments(false, value)
            }
        }
    }

    /**
     * isInit replaces the adapter data and otherwise appends it. loadMoreComplete then lets the
     * footer start the next load.
     */
    private fun updateComments(isInit: Boolean, value: MutableList<CommentListInfo>?) {
        loadMoreFailed = false
        binding?.refreshLayout?.finishRefresh(true)
        if (adapter == null)
            return
        if (isInit) {
            adapter?.setNewInstance(value)
        } else {
            if (!value.isNullOrEmpty()) {
                adapter?.addData(value)
            }
        }
        adapter?.loadMoreModule?.loadMoreComplete()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes every adapter item is a CommentListInfo.
        val commentListInfo = adapter.data[position] as CommentListInfo
        if (AppListChecker.isEmptyObject(commentListInfo))return
        openCommentDetails(commentListInfo, position)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val commentListInfo = adapter.data[position] as CommentListInfo
        when (view.id) {
            // The reply icon and "view all" both open the same details screen as a plain row tap.
            R.id.comment_item_reply_img, R.id.tv_view_all_comments -> {
                if (AppListChecker.isEmptyObject(commentListInfo))return
                openCommentDetails(commentListInfo, position)
            }
            R.id.comment_item_report -> {
                val userInfo = UserInfo.getCurrentUser()
                // A user who is missing or not logged in gets a toast and is sent to login, and no
                // report screen opens.
                if (userInfo == null || !userInfo.isLoggedIn()) {
                    ToastUtils.show(context, getString(R.string.not_logged_in))
                    RouterUtils.navigate("/userCenter/LoginActivity")
                    return
                }
                RouterUtils.navigate(activity,
                    Bundle().apply { putInt("commentId", commentListInfo.id) }, "/appCenter/CommentReportActivity"
                )
            }
            else -> {}
        }
    }

    /**
     * Sends the comment's id, row position, like and reward state to the details screen, with
     * isThematic set to true.
     */
    private fun openCommentDetails(commentListInfo: CommentListInfo, position: Int) {
        val bundle = Bundle()
        bundle.putInt("commentId", commentListInfo.id)
        bundle.putInt("position", position)
        bundle.putInt("isPraise", commentListInfo.praise)
        bundle.putInt("whetherBiu", commentListInfo.whetherBiu)
        // The reward is 0 when commentReward is empty or its amount is null.
        val rewardPoints = if (AppListChecker.isEmptyObject(commentListInfo.commentReward)) {
            0
        } else {
            commentListInfo.commentReward?.amount ?: 0
        }
        bundle.putInt("rewardPoints", rewardPoints)
        bundle.putBoolean("isThematic", true)
        bundle.putString("title", title)
        RouterUtils.navigateWithBundle(bundle, "/appCenter/CommentDetailsActivity")
    }


    /**
     * Marks the list as finished so the footer stops asking for more pages.
     */
    fun showNoMoreData() {
        loadMoreFailed = false
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    /**
     * Skips the work when the activity is destroyed or the list view is gone. The empty layout is
     * inflated against the list's parent so that its layout params resolve.
     */
    fun showEmptyView() {
        loadMoreFailed = false
        if (ActivityStateUtils.isDestroyed(activity)) return
        if (binding?.recyclerView == null)
            return
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.view_default_page_empty_comment, binding?.recyclerView?.parent as ViewGroup, false)
        resetWithView(view)
    }

    fun showLoadFailure() {
        if (ActivityStateUtils.isDestroyed(activity)) return
        if (binding?.recyclerView == null)
            return
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.view_default_page_load_failure, binding?.recyclerView?.parent as ViewGroup, false)
        resetWithView(view)
        val reTry = view.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
        // Retry shows the loading page again and starts over from page 1.
        reTry.setOnClickListener {
            showLoading()
            reloadFirstPage()
        }
    }

    private fun showNetworkError() {
        if (ActivityStateUtils.isDestroyed(activity)) return
        if (binding?.recyclerView == null)
            return
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.view_default_page_net_work_error, binding?.recyclerView?.parent as ViewGroup, false)
        resetWithView(view)
        val reTry = view.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
        reTry.setOnClickListener {
            showLoading()
            reloadFirstPage()
        }
    }

    /**
     * Setting the flag makes the next load-more trigger retry the current page.
     */
    fun showLoadMoreFail() {
        loadMoreFailed = true
        adapter?.loadMoreModule?.loadMoreFail()
    }

    fun showLoading() {
        if (binding?.recyclerView == null)
            return
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.view_default_page_loading, binding?.recyclerView?.parent as ViewGroup, false)
        resetWithView(view)
    }

    /**
     * Shared by every full-page state. It empties the data, shows the given view as the adapter's
     * empty view and turns load-more back on for the next load.
     */
    private fun resetWithView(v: View) {
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(v)
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }



    /**
     * Pairs with the registration in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any successful reply reloads page 1 in full.
     */
    @Subscribe
    fun onEvent(result: ReplySuccessEvent?) {
        reloadFirstPage()
    }

    /*同步该评论的回复数、点赞数和点赞状态*/
    @Subscribe(sticky = true)
    fun refresh(refreshCommentEvent: RefreshCommentEvent) {
        // Removing the sticky event stops EventBus from delivering it again at a later
        // registration.
        EventBus.getDefault().removeStickyEvent(refreshCommentEvent)
        // Adds addCommentSize to replyCount, so 4 with +2 becomes 6. A null replyCount becomes 0,
        // and a null commentCount skips the assignment.
        if (refreshCommentEvent.addCommentSize != 0) {
            adapter?.data?.get(refreshCommentEvent.position)?.commentCount?.replyCount =
                adapter?.data?.get(refreshCommentEvent.position)?.commentCount?.replyCount?.plus(
                    refreshCommentEvent.addCommentSize
                )?:0
        }
        // praiseCount goes up by 1 only when isHostStar is true. Otherwise it keeps its value, or
        // becomes 0 if it was null.
        adapter?.data?.get(refreshCommentEvent.position)?.commentCount?.praiseCount =
            adapter?.data?.get(refreshCommentEvent.position)?.commentCount?.praiseCount?.plus(
                if (refreshCommentEvent.isHostStar) 1 else 0
            )?:0
        // A like from the event sets praise to 1. Without one, the current praise is kept and
        // never reset to 0.
        adapter?.data?.get(refreshCommentEvent.position)?.praise = if (refreshCommentEvent.isHostStar
        ) 1 else adapter?.data?.get(refreshCommentEvent.position)?.praise?:0
        // Redraws only the changed row instead of rebinding the whole list.
        adapter?.notifyItemChanged(refreshCommentEvent.position)
    }

}
