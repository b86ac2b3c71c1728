/*
 * Shows fuzzy-search suggestions in a plain RecyclerView and colors the part of each name that
 * matches the keyword. setData swaps the list and the keyword together and rebinds every row, so
 * the highlight always uses the keyword that produced the list; clicks go to the callback given to
 * setOnItemClickCallback.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter.search

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.listener.ItemClickCallback
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.forum.bean.FuzzySearchInfo

/**
 * 模糊搜索结果：名称中的关键字以主色显示
 */
class FuzzySearchAdapter(private val context: Context?) : RecyclerView.Adapter<FuzzySearchAdapter.Holder>() {
    private var data: List<FuzzySearchInfo>? = null
    private var keyword: String? = null
    private var callback: ItemClickCallback? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_fuzzy_name)
    }

    /**
     * Keeps the caller's list by reference and redraws all rows; a null list shows no rows.
     */
    fun setData(data: List<FuzzySearchInfo>?, keyword: String?) {
        this.data = data
        this.keyword = keyword
        notifyDataSetChanged()
    }

    fun setOnItemClickCallback(callback: ItemClickCallback?) {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_fuzzy_search, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A missing row or a null name binds as an empty string.
        val name = data?.get(position)?.name ?: ""
        val text = SpannableString(name)
        val key = keyword
        if (!key.isNullOrEmpty()) {
            // Only the first match is colored, with case ignored: name "SuperMario" with key
            // "mario" gives start 5 and a span from 5 to 10.
            val start = name.indexOf(key, ignoreCase = true)
            if (start >= 0) {
                val color = ContextCompat.getColor(holder.itemView.context, R.color.main_color)
                text.setSpan(ForegroundColorSpan(color), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        holder.name.text = text
        // The position is read when the click happens, not captured at bind time, so it follows
        // rows that have moved since.
        holder.itemView.setOnClickListener { callback?.onItemClick(it, holder.adapterPosition) }
    }

    override fun getItemCount(): Int = data?.size ?: 0
}
