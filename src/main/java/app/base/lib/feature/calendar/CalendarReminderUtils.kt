/*
 * Adds and removes reminders in the device calendar through the CalendarContract provider. Adding
 * checks both permissions, parses the start time, picks a calendar, inserts an event and then an
 * alert reminder tied to the new event's id. Deleting matches the title and the prefixed id
 * exactly, so the same title and id must be passed to both calls. Every provider call sits in
 * runCatching, so failures become false or 0 rather than exceptions.
 */
package app.base.lib.feature.calendar

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Reminders of server openings in the phone's calendar. Each event carries the reminder's id in
 * its description, so it can be found again to delete it.
 */
object CalendarReminderUtils {
    /**
     * Deleting matches the full description text, so changing this prefix leaves events added
     * earlier unmatched.
     */
    private const val ID_PREFIX = "bm-reminder:"

    @JvmStatic
    fun getCalendarPermissions(): Array<String> =
        arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    /**
     * False for a null context; true only when every permission in the array is granted.
     */
    @JvmStatic
    fun hasCalendarPermission(context: Context?): Boolean = context != null && getCalendarPermissions().all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** The reminder's id: the game and its opening time. */
    @JvmStatic
    fun getEventId(app: AppInfoEntity): String = "${app.app?.id ?: 0}-${app.kaifu?.startTime ?: ""}"

    /** Adds an event at [startTime] ("yyyy-MM-dd HH:mm") reminding [minutesBefore] minutes ahead; false when it can't. */
    @JvmStatic
    fun addCalendarReminder(context: Context?, title: String?, eventId: String, startTime: String?, minutesBefore: Int): Boolean {
        // Checked up front so no provider call is made without both permissions.
        if (context == null || !hasCalendarPermission(context)) return false
        val start = parse(startTime) ?: return false
        // Takes the first row the Calendars table returns, with no account chosen; a device with
        // no calendar gets false.
        val calendarId = calendarId(context) ?: return false
        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DESCRIPTION, ID_PREFIX + eventId)
            put(CalendarContract.Events.DTSTART, start)
            // The event lasts one hour: 60 * 60 * 1000 = 3,600,000 ms after the start.
            put(CalendarContract.Events.DTEND, start + 60 * 60 * 1000L)
            put(CalendarContract.Events.HAS_ALARM, 1)
            // parse read the text in this same default zone, so the stored zone matches the
            // instant.
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
        val uri = runCatching { context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event) }.getOrNull()
            ?: return false
        val reminder = ContentValues().apply {
            // The id is the uri's last segment, e.g. ".../events/42" gives 42; the return inside
            // apply leaves addCalendarReminder itself, as apply is inline.
            put(CalendarContract.Reminders.EVENT_ID, uri.lastPathSegment?.toLongOrNull() ?: return false)
            put(CalendarContract.Reminders.MINUTES, minutesBefore)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        // True only when the reminder row was inserted too.
        return runCatching { context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) }.getOrNull() != null
    }

    /** Deletes the events of [title] made for [eventId]; the number deleted. */
    @JvmStatic
    fun deleteCalendarReminder(context: Context?, title: String, eventId: String): Int {
        if (context == null || !hasCalendarPermission(context)) return 0
        return runCatching {
            context.contentResolver.delete(
                CalendarContract.Events.CONTENT_URI,
                "${CalendarContract.Events.TITLE} = ? AND ${CalendarContract.Events.DESCRIPTION} = ?",
                arrayOf(title, ID_PREFIX + eventId)
            )
        }.getOrDefault(0)
    }

    /**
     * The first calendar's _ID, or null when the query fails, gives no cursor or has no rows; use
     * closes the cursor.
     */
    private fun calendarId(context: Context): Long? = runCatching {
        context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
            null, null, null)?.use { if (it.moveToFirst()) it.getLong(0) else null }
    }.getOrNull()

    /**
     * A null text throws at !!, and text not matching the pattern throws ParseException; both
     * become null.
     */
    private fun parse(time: String?): Long? = runCatching {
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(time!!)!!.time
    }.getOrNull()
}
