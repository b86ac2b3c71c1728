/*
 * A plain RecyclerView adapter over a list of history strings. Clicks and long clicks are
 * forwarded to an ItemClickCallback. setData replaces the whole list and redraws every row, and a
 * null list shows no rows.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.listener.ItemClickCallback
import com.torvenix.bamenshenqi.appcenter.R

/**
 * 本地搜索历史
 */
class LocalHistoryAdapter(private val context: Context?) : RecyclerView.Adapter<LocalHistoryAdapter.Holder>() {
    private var data: List<String>? = null
    private var callback: ItemClickCallback? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_history_name)
    }

    fun setData(data: List<String>?) {
        this.data = data
        notifyDataSetChanged()
    }

    fun setOnItemClickCallback(callback: ItemClickCallback?) {
        this.callback = callback
    }

    /**
     * Uses the given context when there is one, else the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_local_history, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.name.text = data?.get(position)
        // The position is read at click time, so it follows any moves since the row was bound.
        holder.itemView.setOnClickListener { callback?.onItemClick(it, holder.adapterPosition) }
        holder.itemView.setOnLongClickListener {
            callback?.onItemLongClick(it, holder.adapterPosition)
            // Returns true to consume the long press even when no callback is set, so no plain
            // click follows it.
            true
        }
    }

    override fun getItemCount(): Int = data?.size ?: 0
}
