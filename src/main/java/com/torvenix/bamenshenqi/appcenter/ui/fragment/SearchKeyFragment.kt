/*
 * Shows one panel of the search page, chosen by a show type read from the fragment arguments:
 * local search history with hot words, or fuzzy-search suggestions for a keyword. initData loads
 * the history from the database, reads the arguments, asks the view model for hot words when there
 * is no keyword, and then fits the matching adapter to the shared list. initView sets up the
 * hot-word grid and the clear-history button, and observe copies the view model's hot-word and
 * fuzzy results into the fields the adapters display. A click in any list posts a ReplaceFragment
 * event on EventBus and stores the keyword as a SearchEntity, so it shows in the history the next
 * time it loads.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bamenshenqi.greendaolib.bean.SearchEntity
import com.bamenshenqi.greendaolib.db.BamenDBManager
import com.bamenshenqi.greendaolib.db.SearchEntityDao
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.search.ReplaceFragment
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentSearchKeyBinding
import com.torvenix.bamenshenqi.appcenter.ui.activity.BmSearchActivity
import com.torvenix.bamenshenqi.appcenter.ui.adapter.LocalHistoryAdapter
import com.torvenix.bamenshenqi.appcenter.ui.adapter.search.FuzzySearchAdapter
import com.torvenix.bamenshenqi.appcenter.ui.adapter.search.PopularSearchAdapter
import com.torvenix.bamenshenqi.appcenter.vm.search.SearchKeyVM
import com.torvenix.bamenshenqi.basecommons.base.fragment.LazyVmFragment
import app.core.base.binding.BindingVariables
import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import core.app.base.common.utils.DialogHelper
import app.core.common.widget.listener.ItemClickCallback
import app.core.common.widget.refresh.listener.PullToRefreshListener
import org.greenrobot.eventbus.EventBus

/**
 * 显示搜索关键字页面
 */
class SearchKeyFragment : LazyVmFragment<FragmentSearchKeyBinding>(), PullToRefreshListener, OnItemClickListener {

    /**
     * Assigned in initViewModel; every call goes through ?., so requests made while it is still
     * null quietly do nothing.
     */
    private var viewModel: SearchKeyVM? = null

    private var searchEntityDao: SearchEntityDao? = null
    private var localHistoryAdapter: LocalHistoryAdapter? = null
    private var fuzzySearchAdapter: FuzzySearchAdapter? = null
    /**
     * Loaded once in initData; the positions reported by the local history adapter index into this
     * list.
     */
    private var historyKeywords: List<String>? = null
    /**
     * Collects fuzzy results from the observer; adapter click positions index into this list.
     */
    private var fuzzySearchInfos: MutableList<com.torvenix.bamenshenqi.forum.bean.FuzzySearchInfo>? = null
    private var keyword: String? = null
    /**
     * Holds one of the type constants below; it stays 0 when no arguments are set, and then no
     * adapter is attached to recyclerSearch.
     */
    private var showType: Int = 0
    /**
     * Always 1, so the fuzzy observer always takes its refresh branch and replaces the list
     * instead of appending to it.
     */
    private val pageNum = 1
    /**
     * Cleared after a fuzzy item is clicked, so a later run of setupAdapters does not send the
     * request again.
     */
    private var needLoad = true

    private var popularSearchAdapter: PopularSearchAdapter? = null

    /**
     * Full hot-word list; the observer first shows at most four of these, and "show all" swaps in
     * the whole list.
     */
    private var _hotWords: MutableList<com.torvenix.bamenshenqi.forum.bean.HotWordsInfo>? = null

    companion object {

        /**
         * 显示搜索类型的参数键值
         */
        private val showTypeKey = "show_type"

        /**
         * 搜索的关键字
         */
        private val searchKeyArgKey = "search_key"

        /**
         * 显示本地历史记录
         */
        var typeHistory = 1


        /**
         * 显示模糊搜索的记录
         */
        var typeFuzzySearch = 2

        /**
         * 显示热词
         */
        var typeHotWords = 3

        /**
         * 显示关键字去搜索
         */
        var typeWebSearch = 4

        /**
         * 返回对fragment
         */
        fun newInstance(type: Int, key: String?): SearchKeyFragment {
            // The key is stored for every type, but initData only reads it back for the fuzzy and
            // web types.
            val bundle = Bundle()
            bundle.putInt(showTypeKey, type)
            bundle.putString(searchKeyArgKey, key)

            val f = SearchKeyFragment()
            f.setArguments(bundle)
            return f
        }
    }

    /**
     * requireActivity throws when the fragment is detached, hence the activity check; the response
     * arrives through the fuzzySearchData observer.
     */
    private fun requestFuzzySearch() {
        if (getActivity() != null) {
            val map = CommonParams.getPublicParams(requireActivity())
            // A null keyword is sent as an empty string; web search adds terminal=h5 to the same
            // request.
            map["keyword"] = keyword ?: ""
            map["pageNum"] = pageNum.toString()
            if (showType == typeWebSearch) {
                map["terminal"] = "h5"
            }
            viewModel?.fuzzySearch(map)
        }
    }

    /**
     * 读取数据库中的历史搜索关键词
     */
    private fun loadHistoryKeywords(): MutableList<String>? {
        // select历史记录
        val searchEntities: MutableList<SearchEntity>? = searchEntityDao?.loadAll()
        // The rows come oldest first (a keyword searched again is stored anew); reversed, the
        // newest keyword shows first.
        searchEntities?.reverse()
        // Keeps the first occurrence after the reverse, which is the newest: rows a, b, a become
        // a, b, a reversed and give [a, b].
        val words = ArrayList<String>()
        if (searchEntities != null && searchEntities.size > 0) {
            for (entity in searchEntities) {
                if (!words.contains(entity.key)) {
                    words.add(entity.key)
                }
            }
        }
        // Never null, even with no DAO or no rows; an empty history gives an empty list, which
        // setupAdapters then hides.
        return words
    }

    @SuppressLint("CheckResult")
    private fun setupAdapters() {
        // The history and hot-word types share the history adapter; the hot words themselves are
        // shown by the popular grid.
        if (showType == typeHistory || showType == typeHotWords) {
            // An empty history hides the whole history section, not just the list.
            if (historyKeywords == null || historyKeywords?.size == 0) {
                getBinding()?.linearHistory?.visibility = View.GONE
            } else {
                getBinding()?.linearHistory?.visibility = View.VISIBLE
            }
            localHistoryAdapter = LocalHistoryAdapter(getActivity())
            localHistoryAdapter!!.setData(historyKeywords)
            // 本地历史记录项的点击
            localHistoryAdapter!!.setOnItemClickCallback(object : ItemClickCallback() {
                override fun onItemClick(v: View?, position: Int) {
                    if (historyKeywords != null && historyKeywords!![position] != null) {
                        if (activity is BmSearchActivity) {
                            // Posts the tapped keyword with type 4; what happens next is up to the
                            // EventBus subscriber.
                            EventBus.getDefault().post(ReplaceFragment(true, historyKeywords?.get(position) ?: "", 4))
                            if (activity != null) { //隐藏软键盘
                                val im = activity
                                        ?.getSystemService(
                                                Context.INPUT_METHOD_SERVICE
                                        ) as InputMethodManager?
                                im?.hideSoftInputFromWindow(
                                        activity
                                                ?.window
                                                ?.decorView
                                                ?.windowToken, 0
                                )
                            }
                            // Saving the keyword again adds a newer row, so on the next load it
                            // moves to the top of the history.
                            historyKeywords?.get(position)?.let { saveSearchHistory(it) }
                        }
                    }
                }

                override fun onItemLongClick(v: View?, position: Int) {
                }
            })
            getBinding()?.recyclerSearch?.adapter = localHistoryAdapter
        } else if (showType == typeFuzzySearch || showType == typeWebSearch) {
            getBinding()?.linearHistory?.visibility = View.GONE
            getBinding()?.linearHotWords?.visibility = View.GONE
            // Fuzzy and web types fetch suggestions at once, using the keyword read in initData.
            if (needLoad) {
                requestFuzzySearch()
            }
            fuzzySearchAdapter = FuzzySearchAdapter(activity)
            fuzzySearchAdapter?.setOnItemClickCallback(object : ItemClickCallback() {
                override fun onItemClick(v: View?, position: Int) {
                    fuzzySearchInfos?.get(position)?.let {
                        if (activity is BmSearchActivity) {
                            needLoad = false
                            // Posts the suggestion name with type 1, then records it in the
                            // history.
                            EventBus.getDefault().post(ReplaceFragment(true, it.name, 1))
                            //保存搜索记录
                            if (!TextUtils.isEmpty(it.name)) {
                                // A failed write is swallowed; the event has already been posted,
                                // so navigation goes ahead even if the history is not saved.
                                try {
                                    val instance = BamenDBManager.getInstance()
                                    val daoSession = instance.daoSession
                                    daoSession.searchEntityDao.insertOrReplace(SearchEntity(it.name))
                                } catch (ignored: SQLiteException) {
                                }
                            }
                        }
                    }
                }

                override fun onItemLongClick(v: View?, position: Int) {
                }
            })
            getBinding()?.recyclerSearch?.adapter = fuzzySearchAdapter
        }

        // Shows every hot word instead of the first four and hides the button, which the hot-word
        // observer only shows again when a new list has four or more words.
        getBinding()?.tvShowAll?.setOnClickListener {
            it.visibility = View.GONE
            popularSearchAdapter?.setNewInstance(_hotWords)
        }
    }

    @SuppressLint("WrongConstant")
    private fun setupPopularList() {
        // Two-column vertical grid; nested scrolling is turned off so the grid scrolls with its
        // parent.
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        getBinding()?.recyclerPopular?.let {
            it.layoutManager = layoutManager
            it.setHasFixedSize(false)
            it.isNestedScrollingEnabled = false
            // The adapter starts out on the current _hotWords; the observer later replaces its
            // data with setNewInstance.
            popularSearchAdapter = PopularSearchAdapter(_hotWords)
            it.adapter = popularSearchAdapter
        }

        getBinding()?.recyclerSearch?.layoutManager = LinearLayoutManager(activity)
        // Pull-to-refresh and load-more are both turned off, which is why onRefresh and onLoadMore
        // have no body.
        getBinding()?.recyclerSearch?.setPullRefreshEnabled(false)
        getBinding()?.recyclerSearch?.setPullToRefreshListener(this)
        getBinding()?.recyclerSearch?.setLoadingMoreEnabled(false)
        // Hot-word taps are handled by this fragment's onItemClick.
        popularSearchAdapter?.setOnItemClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun setupListeners() {
        setupPopularList()
        // Deletes every SearchEntity row and empties the adapter; the historyKeywords field keeps
        // its old contents.
        getBinding()?.clearHistory?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val instance = BamenDBManager.getInstance()
                val daoSession = instance.daoSession
                val searchEntityDao = daoSession.searchEntityDao
                searchEntityDao.deleteAll()
                localHistoryAdapter?.setData(null)
                getBinding()?.linearHistory?.visibility = View.GONE
            }
        })
    }

    /**
     * Order matters: the DAO and lists must exist before setupAdapters reads them, and showType
     * must be read before it picks an adapter.
     */
    override fun initData() {
        val instance = BamenDBManager.getInstance()
        val daoSession = instance.daoSession
        searchEntityDao = daoSession.searchEntityDao
        _hotWords = ArrayList()
        historyKeywords = loadHistoryKeywords()
        fuzzySearchInfos = ArrayList()
        val arguments = arguments
        if (arguments != null) {
            // A missing key reads as 0, which matches none of the types.
            showType = arguments.getInt(showTypeKey)
            if (showType == typeFuzzySearch || showType == typeWebSearch) {
                keyword = arguments.getString(searchKeyArgKey)
            }
        }
        // Only fuzzy and web types read a keyword, so any other type, hot words included, asks for
        // hot words.
        if (TextUtils.isEmpty(keyword)) {
            val map = CommonParams.getPublicParams(requireContext())
            viewModel?.hotWords(map)
        }
        // Runs after the hot-word request is made; the results come later through observe.
        setupAdapters()
    }

    /**
     * Does nothing until initData has set the DAO, or when the keyword is empty.
     */
    private fun saveSearchHistory(keyword: String) {
        if (searchEntityDao != null) {
            if (!TextUtils.isEmpty(keyword)) {
                searchEntityDao!!.insertOrReplace(SearchEntity(keyword))
            }
        }
    }

    /**
     * Handles taps on the popular grid, looking up the word at the tapped position in the
     * adapter's current data, which is either the first four words or the full list.
     */
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // Reports the clicked word through DialogHelper.onEvent under the search_content label,
        // using an empty string when the word is missing.
        context?.let { DialogHelper.onEvent(it, getString(R.string.search_content), popularSearchAdapter?.data?.get(position)?.word ?: "") }

        // Hot-word clicks use type 2, unlike history (4) and fuzzy (1).
        EventBus.getDefault().post(ReplaceFragment(
                isReplace = true,
                name = popularSearchAdapter?.data?.get(position)?.word ?: "",
                type = 2
        ))
        // 保存搜索记录
        val word: String? = popularSearchAdapter?.data?.get(position)?.word
        // Uses a new DAO from the manager rather than the searchEntityDao field, so it works even
        // if that field is unset.
        if (!TextUtils.isEmpty(word)) {
            val instance = BamenDBManager.getInstance()
            val daoSession = instance.daoSession
            val searchEntityDao = daoSession.searchEntityDao
            searchEntityDao.insertOrReplace(SearchEntity(word))
        }

        // Hides the soft keyboard using the decor view's window token, as the history click does.
        if (activity != null) { //隐藏软键盘
            val im = activity
                    ?.getSystemService(
                            Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager?
            im?.hideSoftInputFromWindow(
                    activity
                            ?.window
                            ?.decorView
                            ?.windowToken, 0
            )
        }

    }

    /**
     * No-op, because pull-to-refresh is turned off in setupPopularList.
     */
    override fun onRefresh() {

    }

    override fun onLoadMore() {

    }

    /**
     * Passes the same view model both to the config and as the viewModel binding variable.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(getLayoutId(), viewModel)
        config.addBindingParam(BindingVariables.viewModel, viewModel)
        return config
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_key
    }

    override fun initViewModel() {
        // Must run before observe and initData, which read viewModel through safe calls.
        viewModel = getFragmentViewModel(SearchKeyVM::class.java)
    }

    override fun observe() {
        super.observe()
        // The payload comes in as Any and is cast; anything that is not a list is ignored. An
        // empty list leaves the UI as it was. For example, 7 words show the first four with "show
        // all" visible, while 3 words show all three with the button hidden.
        viewModel?.hotWordsData()?.observe(this, Observer<Any?> {
            it?.let { it1 ->
                (it1 as? MutableList<com.torvenix.bamenshenqi.forum.bean.HotWordsInfo>?)?.let {
                    if (it.size > 0) {
                        _hotWords = it
                        if (it.size >= 4) {
                            popularSearchAdapter?.setNewInstance(it.subList(0, 4))
                            getBinding()?.tvShowAll?.visibility = View.VISIBLE
                        } else {
                            popularSearchAdapter?.setNewInstance(it)
                            getBinding()?.tvShowAll?.visibility = View.GONE
                        }
                        getBinding()?.linearHotWords?.visibility = View.VISIBLE
                    }
                }

            }
        })
        // Any fuzzy result hides the hot-word section; since pageNum is 1, the list is cleared,
        // refilled and redrawn with the keyword.
        viewModel?.fuzzySearchData()?.observe(this, Observer<Any?> {
            it?.let { it1 ->
                (it1 as? MutableList<com.torvenix.bamenshenqi.forum.bean.FuzzySearchInfo>?)?.let {
                    getBinding()?.linearHotWords?.visibility = View.GONE
                    if (pageNum == 1) {
                        getBinding()?.recyclerSearch?.refreshComplete()
                    } else {
                        getBinding()?.recyclerSearch?.loadMoreComplete()
                    }
                    if (fuzzySearchInfos != null) {
                        if (pageNum == 1) {
                            fuzzySearchInfos?.clear()
                        }
                        fuzzySearchInfos?.addAll(it)
                        // The keyword is passed along with the data for the adapter's own use.
                        fuzzySearchAdapter?.setData(fuzzySearchInfos, keyword)
                    }
                }

            }
        })
        // Status updates are observed, but the callback has no body.
        viewModel?.statusData()?.observe(this, Observer<Any?> { })
    }


    override fun initView() {

        // Sets up the popular grid, the recyclerSearch options and the clear-history button.
        setupListeners();
    }
}
