/*
 * Builds the month calendar dialog for rebate applications and records which day the user taps.
 * Callers set the highlighted days and the day offset first, because onCreateDialog reads them
 * only once, when the dialog is built. The calendar gets a base decorator, an optional highlight
 * decorator and an offset decorator, plus a selectable date range. The fragment is also its own
 * date listener, so selectedDay tracks the last tap. The OK button passes the fragment to
 * RebateApplyClickListener, which reads selectedDay.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.activity.rebate

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.torvenix.bamenshenqi.usercenter.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import org.threeten.bp.LocalDate
import shared.calendar.listener.DateSelectedListener
import shared.core.base.welfare.ui.calendar.decorator.CalendarDecorator
import shared.core.base.welfare.ui.calendar.decorator.DayOffsetDecorator
import shared.core.base.welfare.ui.calendar.decorator.HighlightDecorator

/**
 * 功能描述：返利申请--简单的月历Fragment
 */
class SimpleCalendarDialogFragment(): AppCompatDialogFragment(), DateSelectedListener {

    /**
     * 返利申请列表的高亮的日期
     */
    private var highlightedDays: List<CalendarDay>? = null

    /**
     * 选中的日期
     */
    var selectedDay: CalendarDay? = null

    /**
     * 日历控件显示的偏移量，可以根据需求配置
     */
    private var dayOffset: Int = 0

    /**
     * Needs a host activity; when there is none it returns an empty dialog with no calendar.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = activity

        if (null != context) {

            val inflater = context.layoutInflater
            val view = inflater.inflate(R.layout.dialog_basic_calendar_view, null)
            val widget = view.findViewById<MaterialCalendarView>(R.id.calendarView)
            widget.addDecorator(CalendarDecorator(context))

            // 高亮有返利的日期内容
            if (!highlightedDays.isNullOrEmpty()) {
                widget.addDecorator(HighlightDecorator(-65536, highlightedDays))
            }
            widget.addDecorator(DayOffsetDecorator(dayOffset))

            // 设置日历可选的日期范围
            val currentDate = LocalDate.now()
            // The range starts on the 1st of the month that holds "today minus dayOffset". For
            // example, an offset of 5 on the 3rd of a month reaches back into the previous month,
            // so that month's 1st becomes the earliest selectable day.
            val today = currentDate.minusDays(dayOffset.toLong())
            val minDate: LocalDate = LocalDate.of(today.year, today.monthValue, 1)
            // The latest selectable day is always the real current date; dayOffset does not move
            // it.
            val maxDate = LocalDate.of(currentDate.year, currentDate.monthValue, currentDate.dayOfMonth)

            widget.state()
                .edit()
                .setMinimumDate(minDate)
                .setMaximumDate(maxDate)
                .commit()

            // Taps on the calendar go to onDateSelected below, which fills selectedDay for the OK
            // handler.
            widget.setOnDateChangedListener(this)

            return AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton(android.R.string.ok, RebateApplyClickListener(context, this))
                .create()
        }

        return AlertDialog.Builder(activity).create()
    }

    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        // Stores the date whatever the selected flag says, so the last tap wins even if it was a
        // deselect.
        selectedDay = date
    }

    /**
     * 功能描述：设置高亮的日期对象
     *
     * @param days 返利申请列表的高亮的日期对象
     */
    fun setHighlightedDays(days: List<CalendarDay>?) {
        this.highlightedDays = days
    }

    /**
     * 功能描述：设置日历控件显示的偏移量，可以根据需求配置
     *
     * @param dayOffset 日历控件显示的偏移量
     */
    fun setDayOffset(dayOffset: Int) {
        this.dayOffset = dayOffset
    }
}
