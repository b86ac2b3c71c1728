/*
 * Homepage search bar that inflates its layout into itself, then sets click handlers that log an
 * analytics event and route to the message center, the search page or the download manager.
 * loadHotWords picks a random stored hot word as the search hint, and that same word is later
 * passed to the search page. setHasDownload shows or hides the download marker.
 */
package com.torvenix.bamenshenqi.basecommons.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvenix.bamenshenqi.basecommons.R
import com.torvenix.bamenshenqi.basecommons.utils.clickNoRepeat
import com.torvenix.bamenshenqi.forum.bean.HotWordsInfo
import com.tendcloud.tenddata.TCAgent
import core.app.common.tool.utils.RouterUtils as PageRouter
import com.torvenix.base.user.data.LoginManager
import java.util.Random

/**
 * Description:首页搜索自定义view
 * 显示搜索框热词、信息消息和下载等
 */
class BmHomepageSearchView : RelativeLayout {
    /**
     * Set by each constructor before initViews runs, and used later by loadHotWords.
     */
    private var mContext: Context
    var tvSearch:TextView? = null
    var ivSearchDownload :ImageView? = null
    var ivHaveDownload :ImageView? = null
    var ivNews :ImageView? = null
    var tvUpdateCount :TextView? = null


    var llSearchView: LinearLayout? = null
    var idViewSearchBackground: View? = null
    /**
     * Stays null until loadHotWords finds a word; the search click passes it as is, so the search
     * page may receive null.
     */
    private var hintWord: String? = null


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initViews()
    }
    constructor(context: Context) : super(context)  {
        mContext = context
        initViews()
    }
    constructor(context: Context, attrs: AttributeSet?,defStyleAttr:Int) : super(context, attrs,defStyleAttr) {
        mContext = context
        initViews()
    }
    var  bottomLine :View?=null

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // The layout is attached to this view, so inflate returns this and the lookups search the
        // inflated children.
        val inflate = inflate(context, R.layout.bm_view_homepage_search, this)
        tvSearch = inflate.findViewById(R.id.tv_search)
         ivSearchDownload = inflate.findViewById(R.id.iv_search_download)
         ivHaveDownload = inflate.findViewById(R.id.iv_have_download)
         ivNews = inflate.findViewById(R.id.iv_news)
        tvUpdateCount = inflate.findViewById(R.id.tv_update_count)


        llSearchView = inflate.findViewById<LinearLayout>(R.id.ll_search_view)
        idViewSearchBackground = inflate.findViewById<View>(R.id.id_view_search_background)
        bottomLine =  inflate.findViewById(R.id.bottom_line)
        // Clicks are bound only after every view is looked up; a missing id leaves its property
        // null, and the safe call then skips it.
        bindClickEvents()

    }

    /**
     * 设置点击事件
     */
    private fun bindClickEvents() {

        ivNews?.clickNoRepeat {
            TCAgent.onEvent(context, "顶部点击", "消息")
            PageRouter.navigate("/userCenter/MessageCenterActivity")
        }



        tvSearch?.clickNoRepeat {
            TCAgent.onEvent(context, "顶部点击", "搜索框搜索")
            val bundle = Bundle()
            bundle.putString("hintString", hintWord)
            PageRouter.navigateWithBundle(
                bundle,
                "/appCenter/BmSearchActivity"
            )

        }

        ivSearchDownload?.clickNoRepeat {
            TCAgent.onEvent(context, "顶部点击", "下载管理器")
            PageRouter.navigate("/downloadFramework/DownloadManagerActivity")
        }


    }

    /**搜索框是否有下载任务*/
    fun setHasDownload(ishasDownload: Boolean) {
        // GONE rather than INVISIBLE, so the hidden marker takes no space.
        if (ishasDownload) {
            ivHaveDownload?.visibility = View.VISIBLE
        } else {
            ivHaveDownload?.visibility = View.GONE
        }

    }

    /**
     * 显示随机热词
     */
    fun loadHotWords() {
        val random = Random()

        // The stored value is read twice: once to check that it is non-empty and once to parse it
        // as a JSON list.
        if (TextUtils.isEmpty(LoginManager.getInstance(mContext).getString("hot_words"))) {
            return
        }
        val list: MutableList<HotWordsInfo> = Gson().fromJson(
            LoginManager.getInstance(mContext).getString("hot_words"),
            object : TypeToken<MutableList<HotWordsInfo>>() {}.type
        )
        // An empty list keeps the previous hint and hintWord.
        if(list.isEmpty()){
            return
        }
        // nextInt(size) gives 0 to size-1; with three words, the index is one of 0, 1 or 2.
        hintWord = list[random.nextInt(list.size)].word
        tvSearch?.hint = hintWord
    }

}
