package shared.core.base.welfare.ui.calendar.decorator

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import org.threeten.bp.LocalDate

/** Disables the days after today - [dayOffset]; the picker starts on the 1st of that day's month. */
class DayOffsetDecorator(dayOffset: Int) : DayViewDecorator {
    private val last = CalendarDay.from(LocalDate.now().minusDays(dayOffset.toLong()))

    override fun shouldDecorate(day: CalendarDay) = day.isAfter(last)

    override fun decorate(view: DayViewFacade) {
        view.setDaysDisabled(true)
    }
}
