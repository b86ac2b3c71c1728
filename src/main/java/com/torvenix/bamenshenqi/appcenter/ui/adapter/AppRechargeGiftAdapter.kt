/*
 * For each row, shows the gift bag and builds by hand one child view per entry of childUserCdkList
 * inside ll_child_user_cdk. It also gives applicationRecordList its own nested
 * GiftListAccountAdapter. Every copy button gets a CopyCodeListener holding the child entry, the
 * bag, the row container, this adapter, the holder, the shared counter and the item.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.RechargeGiftListEntity
import kotlin.jvm.internal.Ref

/**
 * Recharge gifts of an app: the bag, one row per child-account code with a copy button, and the
 * application records of the bag.
 */
class AppRechargeGiftAdapter(data: MutableList<RechargeGiftListEntity>?) :
    BaseQuickAdapter<RechargeGiftListEntity, BaseViewHolder>(R.layout.item_app_recharge_gift, data), LoadMoreModule {

    /** The clipboard the last copy went to. */
    var cn: ClipboardManager? = null

    /**
     * Exposes the adapter's context under this name.
     */
    val cope: Context get() = context

    override fun convert(holder: BaseViewHolder, item: RechargeGiftListEntity) {
        // A missing bag falls back to a blank GiftBagEntity, so the texts and listeners always get
        // a non-null bag.
        val giftBag = item.giftBag ?: RechargeGiftListEntity.GiftBagEntity()
        holder.setText(R.id.tv_recharge_gift_name, giftBag.name)
        holder.setText(R.id.tv_recharge_gift_content, giftBag.content)
        val layout = holder.getView<LinearLayout>(R.id.ll_child_user_cdk)
        // Recycled rows still hold the child views of their last item, so they are cleared before
        // new ones are added.
        layout.removeAllViews()
        // One IntRef is shared by all listeners of this row. After the loop it holds the number of
        // children, e.g. three entries leave it at 3 for every listener, not each listener's own
        // index.
        val index = Ref.IntRef()
        item.childUserCdkList?.forEach { child ->
            val row = LayoutInflater.from(context).inflate(R.layout.item_recharge_child_cdk, layout, false)
            row.findViewById<TextView>(R.id.tv_child_cdk).text = "${child.childUserNick ?: ""}：${child.cdk ?: ""}"
            row.findViewById<TextView>(R.id.tv_copy_cdk)
                .setOnClickListener(CopyCodeListener(child, giftBag, layout, this, holder, index, item))
            layout.addView(row)
            index.element++
        }
        val records = holder.getView<RecyclerView>(R.id.rv_gift_account)
        records.layoutManager = LinearLayoutManager(context)
        records.adapter = GiftListAccountAdapter(item.applicationRecordList)
        // A new nested adapter is built on every bind. The list is hidden when there are no
        // records.
        holder.setGone(R.id.rv_gift_account, item.applicationRecordList.isNullOrEmpty())
    }
}
