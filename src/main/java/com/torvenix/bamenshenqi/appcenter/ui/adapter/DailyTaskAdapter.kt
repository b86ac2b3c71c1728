/*
 * Renders daily tasks as rows with a progress title, reward text, an optional label and a status
 * button, and hides the divider under the last row. The status shown depends on the current user:
 * a logged-in user sees the state from taskStatus, while anyone else sees "in progress". Taps on
 * the status button go to the listener set through setItemClickListener, with the position and the
 * bound item.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.DailyTaskBean
import shared.common.core.ui.listener.ItemClickListener
import com.torvenix.base.user.data.UserInfo

/**
 *  每日必做适配器
 *
 */

class DailyTaskAdapter(data: MutableList<DailyTaskBean.TaskBean>?) : BaseQuickAdapter<DailyTaskBean.TaskBean, BaseViewHolder>(R.layout.item_daily_task1, data) {
    /**
     * Null until setItemClickListener is called; while it is null, status-button taps do nothing.
     */
    private var itemClickListener: ItemClickListener? = null

    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    override fun convert(helper: BaseViewHolder, item: DailyTaskBean.TaskBean) {
        val taskName = helper.getView<TextView>(R.id.task_item_name)
        val taskMortgage = helper.getView<TextView>(R.id.task_item_point)
        val taskDescription = helper.getView<TextView>(R.id.task_item_description)
        val taskInfo = helper.getView<TextView>(R.id.tv_state)
        val labelText = helper.getView<TextView>(R.id.tv_label)
        val view = helper.getView<View>(R.id.task_item_decoration)

        // The holder's bind-time position is compared with the last index of data, so only the
        // final row loses its divider.
        val viewType = helper.adapterPosition
        if (viewType == data.size - 1) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }

        //计数相关
        var spannableString: SpannableString = buildTaskTitle(item.name, item.completeTimes, item.number)

        taskName.text = spannableString
        //任务奖励
        if (TextUtils.isEmpty(item.unit)) {
            // With point 10 and no unit this reads "+10". With unit "day" it reads "+10/day".
            taskMortgage.text = "+" + item.point
        } else {
            taskMortgage.text = "+" + item.point + "/" + item.unit
        }

        //标签
        if (!TextUtils.isEmpty(item.doubleTypeStr)) {
            // A non-empty doubleTypeStr shows the red-styled label. Otherwise the label is hidden,
            // so a recycled row never keeps an old label.
            labelText.text = item.doubleTypeStr
            labelText.setTextColor(-44221)
            labelText.setBackgroundResource(R.drawable.shape_dayily_label_red)
            labelText.visibility = View.VISIBLE
        } else {
            labelText.visibility = View.GONE
        }

        //任务描述
        taskDescription.text = item.description

        //设置任务状态
        val userInfo: UserInfo? = UserInfo.getCurrentUser()

        // The per-status look applies only to a logged-in user. A taskStatus outside 0, 1 and 2
        // sets nothing, so the button keeps the recycled row's text and style.
        if (userInfo != null && userInfo.isLoggedIn()) {
            if (item.taskStatus == 0) {
                taskInfo.text = "已完成"
                taskInfo.setBackgroundResource(0)
                taskInfo.setTextColor(Color.parseColor("#FFC4C4C4"))
                taskInfo.setBackgroundResource(R.drawable.bt_task_finished)
            } else if (item.taskStatus == 1) {
                taskInfo.text = "进行中"
                taskInfo.setBackgroundResource(R.drawable.bt_state)
                taskInfo.setTextColor(Color.parseColor("#FFF67B29"))
            } else if (item.taskStatus == 2) {
                taskInfo.text = "领取"
                taskInfo.setTextColor(Color.parseColor("#FFFFFFFF"))
                taskInfo.setBackgroundResource(R.drawable.bt_state_receive)
            }
        } else {
            taskInfo.text = "进行中"
            taskInfo.setBackgroundResource(R.drawable.bt_state)
            taskInfo.setTextColor(Color.parseColor("#FFF67B29"))
        }
        taskInfo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The position is read when the tap happens, not at bind time, so it follows the
                // row if it has moved since binding.
                if (null != itemClickListener) {
                    itemClickListener!!.onItemClick(helper.adapterPosition, item)
                }
            }
        })
    }

    /**
     * Builds "name(finish/total)" and colors only the finished count. For name "Sign" with 3 of 5,
     * the text is "Sign(3/5)" and the span runs from 5 to 6, covering "3". The name must be
     * non-null, because name!! throws otherwise.
     */
    private fun buildTaskTitle(name: String?, finishTimes: Int, totalTimes: Int): SpannableString  {
        val temp = "$name($finishTimes/${totalTimes})"
        val spannableString: SpannableString = SpannableString(temp)

        //设置完成次数颜色值
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF7F2C")), name!!.length + 1, name.length + 1 + "${finishTimes}".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString;
    }

}
