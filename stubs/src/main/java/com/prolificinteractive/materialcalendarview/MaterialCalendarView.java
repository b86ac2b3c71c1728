// Stands in for material-calendarview 2.x (JitPack only; 1.4.3 on Maven Central needs the unserved support library):
// one month of days in a grid, with decorators, a selectable range and a date-tap listener.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class MaterialCalendarView extends LinearLayout {
    private final TextView title;
    private final GridLayout grid;
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private CalendarDay minimumDate;
    private CalendarDay maximumDate;
    private CalendarDay selectedDate;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title);
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid);
        render();
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        render();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void setDateSelected(CalendarDay day, boolean selected) {
        selectedDate = selected ? day : null;
        render();
    }

    public StateBuilder state() {
        return new StateBuilder();
    }

    /** The month shown: the maximum date's, else today's. */
    private LocalDate month() {
        LocalDate base = maximumDate != null ? maximumDate.getDate() : LocalDate.now();
        return base.withDayOfMonth(1);
    }

    private boolean inRange(CalendarDay day) {
        return (minimumDate == null || !day.isBefore(minimumDate)) && (maximumDate == null || !day.isAfter(maximumDate));
    }

    private void render() {
        grid.removeAllViews();
        LocalDate first = month();
        title.setText(first.getYear() + "-" + first.getMonthValue());
        for (int i = 0; i < first.getDayOfWeek().getValue() % 7; i++) {
            grid.addView(new TextView(getContext()));
        }
        for (int d = 1; d <= first.lengthOfMonth(); d++) {
            final CalendarDay day = CalendarDay.from(first.withDayOfMonth(d));
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) decorator.decorate(facade);
            }
            SpannableString text = new SpannableString(String.valueOf(d));
            for (Object span : facade.spans) text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(text);
            cell.setSelected(day.equals(selectedDate));
            boolean enabled = !facade.daysDisabled && inRange(day);
            cell.setEnabled(enabled);
            if (enabled) {
                cell.setOnClickListener(v -> {
                    selectedDate = day;
                    render();
                    if (listener != null) listener.onDateSelected(this, day, true);
                });
            }
            grid.addView(cell);
        }
    }

    public class StateBuilder {
        private CalendarDay min = minimumDate;
        private CalendarDay max = maximumDate;

        public StateBuilder edit() {
            return this;
        }

        public StateBuilder setMinimumDate(LocalDate date) {
            return setMinimumDate(CalendarDay.from(date));
        }

        public StateBuilder setMinimumDate(CalendarDay day) {
            min = day;
            return this;
        }

        public StateBuilder setMaximumDate(LocalDate date) {
            return setMaximumDate(CalendarDay.from(date));
        }

        public StateBuilder setMaximumDate(CalendarDay day) {
            max = day;
            return this;
        }

        public void commit() {
            minimumDate = min;
            maximumDate = max;
            render();
        }
    }
}
