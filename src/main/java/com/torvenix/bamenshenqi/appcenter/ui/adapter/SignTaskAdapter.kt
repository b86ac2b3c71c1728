/*
 * Draws one cell per sign day. A signed day gets the 已签 style, any other day shows the points to
 * gain, and the day label comes from the entry's date.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.SignTaskInfoBean

/** One cell per sign day: the points, marked when signed, and the day (entry 1 is today). */
class SignTaskAdapter(data: MutableList<SignTaskInfoBean.SignInfoBean>) :
    BaseQuickAdapter<SignTaskInfoBean.SignInfoBean, BaseViewHolder>(R.layout.item_sign_task, data) {

    override fun convert(holder: BaseViewHolder, item: SignTaskInfoBean.SignInfoBean) {
        val point = holder.getView<TextView>(R.id.tv_sign_point)
        // Only status 1 counts as signed. Any other value shows the points, e.g. point 5 shows
        // "+5".
        if (item.signStatus == 1) {
            point.text = "已签"
            point.setTextColor(Color.WHITE)
            point.setBackgroundResource(R.drawable.bt_signed)
        } else {
            point.text = "+${item.point}"
            point.setTextColor(Color.parseColor("#FFF67B29"))
            point.setBackgroundResource(R.drawable.bt_state)
        }
        // A date from the data wins. Without one, only position 1 reads 今天 and the rest stay
        // blank.
        holder.setText(R.id.tv_sign_day, item.date ?: if (holder.adapterPosition == 1) "今天" else "")
    }
}
