/*
 * The calendar tests each day for membership in a fixed set, and each matching day gets a
 * foreground colour span.
 */
package shared.core.base.welfare.ui.calendar.decorator

import android.text.style.ForegroundColorSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/** Draws the given [days] in [color]. */
class HighlightDecorator(private val color: Int, days: List<CalendarDay>?) : DayViewDecorator {
    /**
     * A null list means nothing is highlighted. The hash set drops duplicates and makes each
     * per-day check constant time. Later changes to the caller's list are not seen.
     */
    private val days = days.orEmpty().toHashSet()

    override fun shouldDecorate(day: CalendarDay) = day in days

    override fun decorate(view: DayViewFacade) {
        view.addSpan(ForegroundColorSpan(color))
    }
}
