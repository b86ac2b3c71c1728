/*
 * A MaterialCalendarView decorator. The calendar asks shouldDecorate for each visible day, and
 * only the day equal to CalendarDay.today() gets the bold span.
 */
package shared.core.base.welfare.ui.calendar.decorator

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/** Shows today in bold. */
class CalendarDecorator(context: Context) : DayViewDecorator {
    /**
     * Today is read on each check rather than fixed when the decorator is built.
     */
    override fun shouldDecorate(day: CalendarDay) = day == CalendarDay.today()

    override fun decorate(view: DayViewFacade) {
        view.addSpan(StyleSpan(Typeface.BOLD))
    }
}
