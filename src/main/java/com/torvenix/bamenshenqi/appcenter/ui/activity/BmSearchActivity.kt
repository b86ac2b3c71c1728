/*
 * Runs the search screen, where the bar's text decides which SearchKeyFragment mode fills the
 * panel below it. An empty box shows history, typing shows fuzzy suggestions, and a confirmed word
 * is saved to the local history table before results appear. Words picked inside the panel arrive
 * as ReplaceFragment events over EventBus, so the activity registers in initView and unregisters
 * in onDestroy.
 */
package com.torvenix.bamenshenqi.appcenter.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import app.core.base.binding.BindingVariables
import com.alibaba.android.arouter.facade.annotation.Route
import com.bamenshenqi.greendaolib.bean.SearchEntity
import com.bamenshenqi.greendaolib.db.BamenDBManager
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.search.ReplaceFragment
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityBmSearchBinding
import com.torvenix.bamenshenqi.appcenter.ui.fragment.SearchKeyFragment
import com.torvenix.bamenshenqi.appcenter.vm.search.SearchKeyVM
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity
import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 搜索页：输入框下显示 SearchKeyFragment（历史与热词、输入时的模糊结果、选定关键字的搜索）
 */
@Route(path = "/appCenter/BmSearchActivity")
class BmSearchActivity : BmBaseActivity<ActivityBmSearchBinding>() {
    private var viewModel: SearchKeyVM? = null
    /** Set while the box is filled with a picked word, so the text change asks for no fuzzy results. */
    private var filling = false

    override fun getLayoutId(): Int = R.layout.activity_bm_search

    override fun initViewModel() {
        viewModel = getActivityViewModel(SearchKeyVM::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(layoutId, viewModel).addBindingParam(BindingVariables.viewModel, viewModel)

    override fun initView() {
        EventBus.getDefault().register(this)
        val bar = binding.includeSearchBar
        // If the extra is missing the hint stays null, and search() then has no fallback word on
        // an empty box.
        bar.etSearch.hint = intent.getStringExtra("hintString")
        bar.ivBack.setOnClickListener { finish() }
        bar.tvSearch.setOnClickListener { search() }
        // Returns true only for the search action, consuming it; other IME actions fall through to
        // default handling.
        bar.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        bar.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (filling) return
                // Whitespace-only text counts as empty: "  " shows history, while " ab " asks for
                // fuzzy results for "ab".
                val key = s?.toString()?.trim() ?: ""
                if (key.isEmpty()) showPanel(SearchKeyFragment.typeHistory, null)
                else showPanel(SearchKeyFragment.typeFuzzySearch, key)
            }
        })
        showPanel(SearchKeyFragment.typeHistory, null)
    }

    /** Searches the typed word, or the hint when nothing is typed, and keeps it in the history. */
    private fun search() {
        val bar = binding.includeSearchBar
        val typed = bar.etSearch.text.toString().trim()
        // With an empty box and the hint "abc", "abc" is searched and stored.
        val word = if (typed.isEmpty()) bar.etSearch.hint?.toString() ?: "" else typed
        if (TextUtils.isEmpty(word)) return
        BamenDBManager.getInstance().daoSession.searchEntityDao.insertOrReplace(SearchEntity(word))
        showResults(word)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReplaceFragment(event: ReplaceFragment) {
        if (event.isReplace && event.name.isNotEmpty()) showResults(event.name)
    }

    private fun showResults(word: String) {
        val box = binding.includeSearchBar.etSearch
        // setText calls the TextWatcher synchronously, so the flag must be set before and cleared
        // after. Otherwise afterTextChanged would swap the results panel for fuzzy suggestions.
        filling = true
        box.setText(word)
        box.setSelection(word.length)
        filling = false
        showPanel(SearchKeyFragment.typeWebSearch, word)
    }

    private fun showPanel(type: Int, key: String?) {
        // replace drops the current panel and creates a new one each time. commitAllowingStateLoss
        // lets this run after state is saved, but then the change does not survive a restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_search_layout, SearchKeyFragment.newInstance(type, key))
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
