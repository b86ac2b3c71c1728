/*
 * Binds achievement tasks into list rows, each showing the task name with its progress count in
 * color, the point reward, a description and a state button. The button's label and style come
 * from taskStatus, but only for a logged-in user. Clicks on the state button go to the callback
 * registered with setOnItemClickCallback, together with the row's position at click time and the
 * bound item. Only the last row hides its divider decoration.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.AchievementTaskBean
import com.torvenix.base.user.data.UserInfo
import lib.common.base.ui.listener.OnItemClickCallback

/**
 * <pre>
 *     feature: app任务Adapter
</pre> *
 */
class AchievementTaskAdapter(data: MutableList<AchievementTaskBean.TaskBean>?) :
    BaseQuickAdapter<AchievementTaskBean.TaskBean, BaseViewHolder>(R.layout.item_achievement_task,data){

    /**
     * Read when the button is clicked, not when the row is bound, so a callback set after binding
     * still receives clicks; null makes clicks do nothing.
     */
    private var clickListener: OnItemClickCallback? = null

    override fun convert(holder: BaseViewHolder, item: AchievementTaskBean.TaskBean) {
        val taskItemName = holder.getView<TextView>(R.id.task_item_name)
        val taskItemPoint = holder.getView<TextView>(R.id.task_item_point)
        val taskDescribe = holder.getView<TextView>(R.id.task_item_description)
        val taskButton = holder.getView<TextView>(R.id.tv_state)
        val decoration = holder.getView<View>(R.id.achiecement_item_decoration)
        // Holders are recycled, so the divider must be turned back on for every other row; without
        // the else branch a holder reused from the last row would stay hidden.
        if (holder.adapterPosition == data.size - 1) {
            decoration.visibility = View.GONE
        } else {
            decoration.visibility = View.VISIBLE
        }
        // A null name becomes empty and a null condition becomes "1", so a task named "Share" with
        // completeValue 0 and no condition shows "Share(0/1)".
        taskItemName.text = buildProgressTitle(item.name ?: "",item.completeValue,item.condition ?: "1")

        // For example, point 20 gives "+20积分".
        taskItemPoint.text = "+" + item.point.toString() + "积分"
        taskDescribe.text = item.achievementName

        // A logged-out user sees the in-progress style whatever taskStatus holds.
        val userInfo = UserInfo.current()
        if (userInfo != null && userInfo.isLoggedIn()) {
            // 0 shows completed in grey, 1 in progress in orange, and 2 claim in white. Any other
            // value sets nothing, so the button keeps whatever a recycled holder last showed.
            when (item.taskStatus) {
                0 -> {
                    taskButton.text = "已完成"
                    taskButton.setBackgroundResource(0)
                    taskButton.setTextColor(Color.parseColor("#FFC4C4C4"))
                    taskButton.setBackgroundResource(R.drawable.bt_task_finished)
                }
                1 -> {
                    taskButton.text = "进行中"
                    taskButton.setBackgroundResource(R.drawable.bt_state)
                    taskButton.setTextColor(Color.parseColor("#FFF67B29"))
                }
                2 -> {
                    taskButton.text = "领取"
                    taskButton.setTextColor(Color.parseColor("#FFFFFFFF"))
                    taskButton.setBackgroundResource(R.drawable.bt_state_receive)
                }
            }
        } else {
            taskButton.text = "进行中"
            taskButton.setBackgroundResource(R.drawable.bt_state)
            taskButton.setTextColor(Color.parseColor("#FFF67B29"))
        }
        // The listener reads adapterPosition at click time, so rows moved since binding report
        // their current position; the item is the one captured at binding.
        taskButton.setOnClickListener {
            clickListener?.onItemClick(holder.adapterPosition, item)
        }
    }

    fun setOnItemClickCallback(listener: OnItemClickCallback?) {
        clickListener = listener
    }

    //创建SpannableString对象
    private fun buildProgressTitle(name: String, count: Int, condition: String): SpannableString {
        // The span covers only the count digits. It starts just after the name and "(", at
        // name.length + 1, and runs for the count's decimal length. For example, "Share", 12 and
        // "30" give "Share(12/30)", and indices 6 to 8 color "12".
        val s = "$name($count/$condition)"
        val sp = SpannableString(s)
        //通过ForegroundColorSpan设置文本前景色
        sp.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF7F2C")), name.length + 1, name.length + 1 + count.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return sp
    }
}
