/*
 * Renders novice tasks with the name, a "+N积分" reward, the description and a status button, and
 * hides the divider under the last row. The status comes only from taskStatus, with no login
 * check: 0 is finished (gray), 1 is in progress (orange) and 2 is claim (white on the receive
 * background). Any other value leaves the recycled row's status styling. Taps on the button go to
 * the listener set through setItemClickListener.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.NewTaskBean
import shared.common.core.ui.listener.ItemClickListener

class HgNoviceTaskAdapter(data: MutableList<NewTaskBean.TaskBean>?) : BaseQuickAdapter<NewTaskBean.TaskBean, BaseViewHolder>(R.layout.item_novice_task, data){
    /**
     * Null until setItemClickListener is called; while it is null, taps are ignored.
     */
    private var itemClickListener: ItemClickListener? = null

    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    override fun convert(helper: BaseViewHolder, item: NewTaskBean.TaskBean) {
        val taskName = helper.getView<TextView>(R.id.task_item_name)
        val taskMortgage = helper.getView<TextView>(R.id.task_item_point)
        val taskDescription = helper.getView<TextView>(R.id.task_item_description)
        val taskInfo = helper.getView<TextView>(R.id.task_item_taskStatus)

        val viewType = helper.adapterPosition
        val view = helper.getView<View>(R.id.novice_item_decoration)
        // The bind-time position is compared with the last index of data, so only the final row
        // hides its divider.
        if (viewType == data.size - 1) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }

        //任务名称
        taskName.text = item.name
        //任务奖励
        taskMortgage.text = "+" + item.point + "积分"
        //任务描述
        taskDescription.text = item.description
        //设置任务状态
        if (item.taskStatus == 0) {
            // In this branch (taskStatus 0), the background is cleared and then set to the
            // finished drawable, and the text turns gray.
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
        taskInfo.setOnClickListener {
            if (null != itemClickListener) {
                // The position is taken at tap time, so it reflects where the row is now, not
                // where it was bound.
                itemClickListener!!.onItemClick(helper.adapterPosition, item)
            }
        }

    }
}
