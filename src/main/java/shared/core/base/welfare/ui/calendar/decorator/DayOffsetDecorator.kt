package shared.core.base.welfare.ui.calendar.decorator

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import org.threeten.bp.LocalDate

/** Disables the days more than [dayOffset] days before today. */
class DayOffsetDecorator(dayOffset: Int) : DayViewDecorator {
    private val first = CalendarDay.from(LocalDate.now().minusDays(dayOffset.toLong()))

    override fun shouldDecorate(day: CalendarDay) = day.isBefore(first)

    override fun decorate(view: DayViewFacade) {
        view.setDaysDisabled(true)
    }
}
