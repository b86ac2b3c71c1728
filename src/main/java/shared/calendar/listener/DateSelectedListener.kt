package shared.calendar.listener

import com.prolificinteractive.materialcalendarview.OnDateSelectedListener

/** A calendar's date-tap listener. */
interface DateSelectedListener : OnDateSelectedListener
