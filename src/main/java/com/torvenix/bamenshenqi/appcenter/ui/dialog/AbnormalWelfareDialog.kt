/*
 * Builds a two-tab dialog: one tab shows a title and a formatted introduction, the other shows VIP
 * pricing as either a divided list or a formatted text block. The constructor sets up the window,
 * inflates the layout, caches every view and wires the tab clicks, so views exist before any
 * setter runs. Callers chain the setters, each of which returns the dialog. Which tab is selected
 * is stored only in the visibility of the two underline views. setVipPriceDescription and the VIP
 * tab click both read that, and they share hasVipList to choose which VIP view to reveal.
 */
package com.torvenix.bamenshenqi.appcenter.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.ui.adapter.VipIntroductionAdapter

import core.app.base.module.util.VipIntroductionParser
import com.torvenix.bamenshenqi.basecommons.utils.DensityUtils
import app.common.base.config.format.RechargeTextFormatter

import kotlin.math.roundToInt

/**
 * 特殊福利弹框
 */
class AbnormalWelfareDialog private constructor(context: Context, canceledOnTouchOutside: Boolean) : Dialog(context) {


    private var mTitleTv: TextView? = null                      //标题
    private var mIntroductionTV: TextView? = null               //特殊福利介绍|VIP特惠介绍
    private var mAbnormalWelfareTv: TextView? = null            //特殊福利按钮
    private var mVipPriceTV: TextView? = null                    //VIP特惠按钮
    private var mVipPriceIntroductionTv: TextView? = null        //VIP特惠介绍
    private var vipForm: RelativeLayout? = null                  //VIP 特惠表格
    private var mCloseIV: ImageView? = null                      //关闭按钮
    private var mAbnormalWelfareLine: View? = null               //特殊福利下面横线
    private var mVipPriceLine: View? = null                      //VIP特惠下面横线
    private var mAbnormalWelfareLayout: RelativeLayout? = null   //特殊福利按钮布局
    private var mVipPriceLayout: RelativeLayout? = null          //VIP特惠按钮布局

    /**
     * List of parsed VIP rows, shown inside vipForm. It gets its layout manager, divider and
     * adapter only in initRecycler.
     */
    private var mVipRecycler: RecyclerView? = null

    /**
     * Created again from the parsed list on each non-empty setVipPriceDescription call.
     */
    private var adapter: VipIntroductionAdapter? = null
    /**
     * True only after the last VIP description parsed to a non-empty list. The VIP tab click reads
     * it to show vipForm instead of the plain text, so it stays false if setVipPriceDescription is
     * never called.
     */
    private var hasVipList: Boolean = false

    companion object Factory {
        /**
         * For Java callers this also generates create(context), which closes the dialog on an
         * outside touch by default.
         */
        @JvmOverloads
        fun create(context: Context, canceledOnTouchOutside: Boolean = true): AbnormalWelfareDialog {
            return AbnormalWelfareDialog(context, canceledOnTouchOutside)
        }
    }

    init {
        val window = window
        // The color 0 is fully transparent, so only the inflated layout's own background is
        // visible.
        window?.setBackgroundDrawable(ColorDrawable(0))
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        // initViews and bindClickListeners below depend on this layout already being set, since
        // findViewById searches it.
        setContentView(View.inflate(context, R.layout.dialog_abnormal_welfare, null))
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        initViews()
        bindClickListeners()
    }

    /**
     * Null or empty text hides the title instead of showing an empty line.
     */
    fun setTitle(str: String?) = apply {
        if (str?.isNotEmpty() == true) {
            mTitleTv?.text = str
            mTitleTv?.visibility = View.VISIBLE
        } else {
            mTitleTv?.visibility = View.GONE
        }
    }

    fun setIntroduction(str: String?) = apply {
        if (!TextUtils.isEmpty(str)){
            // TextUtils.isEmpty gives the compiler no null smart cast, so orEmpty is needed
            // although str is known to be non-empty here.
            mIntroductionTV?.text = RechargeTextFormatter.formatRechargeText(str.orEmpty())
            mIntroductionTV?.visibility = View.VISIBLE
        } else {
            mIntroductionTV?.visibility = View.GONE
        }

    }

    /**
     * Only null hides the whole VIP tab button. An empty string still reaches initRecycler.
     */
    fun setVipPriceDescription(str: String?) = apply {
        if (str != null) {
            initRecycler(str)
        } else {
            mVipPriceLayout?.visibility = View.GONE
        }
    }

    private fun initRecycler(str: String) {
        // Any tab character switches the column separator from a space to a tab. For example,
        // "Day\t5<br/>Week\t20" is split with "\t", and "Day 5<br/>Week 20" with " ".
        val list = if (str.contains("\t")) {
            VipIntroductionParser.parse(str, "<br/>", "\t")
        } else {
            VipIntroductionParser.parse(str, "<br/>", " ")
        }
        if (list.isNotEmpty()){
            hasVipList = true
            adapter = VipIntroductionAdapter(list)
            mVipRecycler?.let {
                it.layoutManager = LinearLayoutManager(context)
                // 距列表底部 7dp 以内的分割线不显示
                val divider =
                    object : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {
                        // Scratch rect reused by both overrides to receive each child's decorated
                        // bounds, so no Rect is allocated per frame.
                        val rect = Rect()
                        override fun getItemOffsets(
                            outRect: Rect, view: View, parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            if (drawable == null) {
                                outRect[0, 0, 0] = 0
                                return
                            }
                            val childCount = parent.childCount
                            for (i in 0 until childCount) {
                                val child: View = parent.getChildAt(i)
                                parent.getDecoratedBoundsWithMargins(child, rect)
                                val bottom = rect.bottom +
                                        child.translationY.roundToInt()
                                val top = bottom - (drawable?.intrinsicHeight ?: 0)
                                // Space is reserved under a row only when the divider's top falls
                                // inside the list and more than 7dp above its bottom edge. The
                                // loop rewrites outRect for every child, so the result set by the
                                // last child is the one kept.
                                if (top < parent.height - DensityUtils.dpToPx(7f) && top > 0) {
                                    outRect[0, 0, 0] = drawable?.intrinsicHeight ?: 0
                                } else {
                                    outRect[0, 0, 0] = 0
                                }
                            }
                        }

                        // Draws each visible child's divider over the bottom band of that child's
                        // decorated bounds, moved by any translationY so it follows animated rows.
                        override fun onDraw(
                            canvas: Canvas, parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            var left = 0
                            var right: Int
                            canvas.save()
                            // With clipToPadding the divider spans only the padded width and is
                            // clipped to the padding box. Otherwise it spans the full width, and
                            // the save and restore around this keep the clip from leaking into
                            // later drawing.
                            if (parent.clipToPadding) {
                                left = parent.paddingLeft
                                right = parent.width - parent.paddingRight
                                canvas.clipRect(
                                    left, parent.paddingTop,
                                    right,
                                    parent.height - parent.paddingBottom
                                )
                            } else {
                                right = parent.width
                            }
                            val childCount = parent.childCount
                            for (i in 0 until childCount) {
                                val child = parent.getChildAt(i)
                                parent.getDecoratedBoundsWithMargins(child, rect)
                                val bottom = rect.bottom + child.translationY
                                    .roundToInt()
                                val top = bottom - (drawable?.intrinsicHeight ?: 0)
                                // Example at 2x density (7dp = 14px), list height 300 and a 2px
                                // divider: a child ending at 100 draws at 98..100, but one ending
                                // at 290 has top 288, which is not below 286, so nothing is drawn
                                // there.
                                if (top < parent.height - DensityUtils.dpToPx(7f) && top > 0) {
                                    drawable?.setBounds(left, top, right, bottom)
                                    drawable?.draw(canvas)
                                }
                            }
                            canvas.restore()
                        }
                    }
                val drawable = ContextCompat.getDrawable(
                    context,
                    R.drawable.item_divider_bargain
                )
                // If the divider resource fails to load, the list is shown with no decoration at
                // all.
                if (drawable != null) {
                    divider.setDrawable(drawable)
                    it.addItemDecoration(divider)
                }
                // Tells RecyclerView that adapter changes do not change the list's own size, so it
                // can skip re-measuring itself.
                it.setHasFixedSize(true)
                it.adapter = adapter
            }
            // Exactly one of the two VIP views is made visible here. The check below may then hide
            // both.
            mVipPriceIntroductionTv?.visibility = View.GONE
            vipForm?.visibility = View.VISIBLE
        } else {
            hasVipList = false
            mVipPriceIntroductionTv?.text = RechargeTextFormatter.formatRechargeText(str)
            mVipPriceIntroductionTv?.visibility = View.VISIBLE
            vipForm?.visibility = View.GONE
        }
        // While the welfare tab is chosen, both VIP views wait for the VIP tab.
        if (mVipPriceLine?.visibility != View.VISIBLE) {
            mVipPriceIntroductionTv?.visibility = View.GONE
            vipForm?.visibility = View.GONE
        }
    }

    /**
     * The two tab handlers mirror each other: each shows its own underline and hides the other
     * one, swaps the backgrounds and the black and 909090 text colors, and swaps which content
     * views are visible.
     */
    private fun bindClickListeners() {
        mCloseIV?.setOnClickListener { dismiss() }

        // Restores the title and introduction even if setTitle or setIntroduction hid them for
        // empty text.
        mAbnormalWelfareLayout?.setOnClickListener {
            mAbnormalWelfareLine?.visibility = View.VISIBLE
            mVipPriceLine?.visibility = View.GONE
            mAbnormalWelfareLayout?.setBackgroundResource(R.drawable.abnormal_welfare_select)
            mVipPriceLayout?.setBackgroundResource(R.drawable.vip_price_unchecked)
            mAbnormalWelfareTv?.setTextColor(ContextCompat.getColor(context, R.color.black))
            mVipPriceTV?.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
            mTitleTv?.visibility = View.VISIBLE
            mIntroductionTV?.visibility = View.VISIBLE
            mVipPriceIntroductionTv?.visibility = View.GONE
            vipForm?.visibility = View.GONE
        }
        mVipPriceLayout?.setOnClickListener {
            mAbnormalWelfareLine?.visibility = View.GONE
            mVipPriceLine?.visibility = View.VISIBLE
            mAbnormalWelfareLayout?.setBackgroundResource(R.drawable.abnormal_welfare_unchecked)
            mVipPriceLayout?.setBackgroundResource(R.drawable.abnormal_welfare_select)
            mAbnormalWelfareTv?.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
            mVipPriceTV?.setTextColor(ContextCompat.getColor(context, R.color.black))
            mTitleTv?.visibility = View.GONE
            mIntroductionTV?.visibility = View.GONE
            // Relies on initRecycler having set hasVipList. Without it, the text view is shown,
            // possibly empty.
            if (hasVipList)
                vipForm?.visibility = View.VISIBLE
            else
                mVipPriceIntroductionTv?.visibility = View.VISIBLE
        }
    }

    /**
     * Only caches view references, and is called from init after setContentView. Any view missing
     * from the layout stays null, and the safe calls elsewhere then skip it silently.
     */
    fun initViews() {
        mTitleTv = findViewById(R.id.tv_abnormal_welfare_title)
        mAbnormalWelfareLine = findViewById(R.id.view_abnormal_welfare)
        mVipPriceLine = findViewById(R.id.view_vip_price)
        mIntroductionTV = findViewById(R.id.tv_introduction)
        mAbnormalWelfareTv = findViewById(R.id.tv_abnormal_welfare)
        mVipPriceIntroductionTv = findViewById(R.id.tv_vip_price_introduction)
        vipForm = findViewById(R.id.rl_vip_form)
        mVipPriceTV = findViewById(R.id.tv_vip_price)
        mCloseIV = findViewById(R.id.iv_close)
        mAbnormalWelfareLayout = findViewById(R.id.rl_abnormal_welfare)
        mVipPriceLayout = findViewById(R.id.rl_vip_price)
        mVipRecycler = findViewById(R.id.rv_vip)
    }
}
