/*
 * Adds and removes reminder events in the device calendar through the CalendarContract content
 * provider, under one calendar owned by a fixed local account. addCalendarEvent gets the calendar
 * id from checkAndAddCalendarAccount, which looks the calendar up and, if there is none, inserts
 * one as a sync adapter and looks it up again. It then inserts an event row and a reminder row
 * tied to the new event's id. deleteCalendarEvent looks up the same calendar without creating it
 * and deletes the events whose title matches. isNoCursor and isNoCalendarData query non-deleted
 * events across all calendars on the device.
 */
package com.ralrato.baselib.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import android.text.TextUtils

import cn.renlator.apm.APMUtils

import java.util.TimeZone

/**
 * 日历提醒 工具类
 */
object CalendarReminderUtils {

    /**
     * Account name and type are the pair checkCalendarAccount filters on, and addCalendarAccount
     * writes all four values into the new calendar row, so changing them makes any existing
     * calendar invisible to later lookups.
     */
    private const val CALENDERS_NAME = "tellus"
    private const val CALENDERS_ACCOUNT_NAME = "calendar@reminder.example"
    private const val CALENDERS_ACCOUNT_TYPE = "com.ralrato.cygnus_app_hybrid"
    private const val CALENDERS_DISPLAY_NAME = "Renlator"


    /**
     * Raw provider URIs for the calendars, events and reminders tables; a single event is
     * addressed by appending its row id to the events URI.
     */
    private const val CALENDER_URL = "content://com.android.calendar/calendars"
    private const val CALENDER_EVENT_URL = "content://com.android.calendar/events"
    private const val CALENDER_REMINDER_URL = "content://com.android.calendar/reminders"

    /**
     * 检查是否已经添加了日历账户
     *
     * @return 日历账户ID，没有则返回-1
     */
    private fun checkCalendarAccount(context: Context): Int {
        // Queries only the calendars of this class's account; a null cursor means the provider
        // gave nothing back, so the result is -1.
        val cursor = context.contentResolver.query(
            Uri.parse(CALENDER_URL),
            null,
            "${CalendarContract.Calendars.ACCOUNT_NAME} = ? AND ${CalendarContract.Calendars.ACCOUNT_TYPE} = ?",
            arrayOf(CALENDERS_ACCOUNT_NAME, CALENDERS_ACCOUNT_TYPE),
            null
        )
            ?: return -1
        // The inner catch reports the exception and falls through to -1, while the outer finally
        // closes the cursor on every path, including the early returns inside.
        try {
            try {
                val num = cursor.count
                if (num > 0) {  // 存在账户，取第一个账户的ID返回
                    cursor.moveToFirst()
                    // Returns the id of the first calendar listed for this class's account.
                    return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID))
                } else {
                    return -1
                }
            } catch (e: Exception) {
                APMUtils.reportLowCustomException("calendar", e)
            }
            return -1
        } finally {
            cursor.close()
        }
    }

    /**
     * 添加日历账户，账户创建成功则返回账户id，否则返回-1
     */
    private fun addCalendarAccount(context: Context): Long {
        val timeZone = TimeZone.getDefault()
        val value = ContentValues()
        value.put(CalendarContract.Calendars.NAME, CALENDERS_NAME)
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDERS_ACCOUNT_NAME)
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDERS_ACCOUNT_TYPE)
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDERS_DISPLAY_NAME)
        value.put(CalendarContract.Calendars.VISIBLE, 1)
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDERS_ACCOUNT_NAME)
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)


        // The provider lets only sync adapters insert calendars, so the URI carries
        // CALLER_IS_SYNCADAPTER together with the account name and type it acts for.
        var calendarUri = Uri.parse(CALENDER_URL)
        calendarUri = calendarUri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDERS_ACCOUNT_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDERS_ACCOUNT_TYPE)
            .build()

        // A null URI means no row was created; otherwise the id is the last path segment, e.g.
        // ".../calendars/5" gives 5.
        val result = context.contentResolver.insert(calendarUri, value) ?: return -1L
        return ContentUris.parseId(result)
    }

    /**
     * 检查是否已经添加了日历账户，有则返回账户id，否则创建一个新的账户并返回其id，失败则返回-1
     */
    private fun checkAndAddCalendarAccount(context: Context): Int {
        val oldId = checkCalendarAccount(context)
        // checkCalendarAccount returns -1 both when no calendar exists and when reading the cursor
        // failed, so a read failure also leads to an insert attempt.
        if (oldId >= 0) {
            return oldId
        } else {
            val addId = addCalendarAccount(context)
            return if (addId >= 0) {
                // The new row id is used only as a success check; the id handed back comes from a
                // fresh lookup, so it is again the first calendar of this account listed.
                checkCalendarAccount(context)
            } else {
                -1
            }
        }
    }

    /*添加日历事件*/

    /**
     * @param title            日历事件标题
     * @param description      日历事件描述
     * @param startTime        日历事件开始时间，毫秒
     * @param endTime          日历事件结束时间，毫秒
     * @param beforeAlarmMinutes 事件触发前多少分钟提醒
     */
    fun addCalendarEvent(
        context: Context?, title: String?, description: String?,
        startTime: Long, endTime: Long, beforeAlarmMinutes: Int
    ) {
        // A null context ends the call silently with no event added.
        if (context == null) {
            return
        }

        /*获取日历账户的id*/
        val calId = checkAndAddCalendarAccount(context)
        if (calId < 0) { // 获取账户id失败返回
            return
        }

        /*添加日历事件*/
        val event = ContentValues()
        event.put(CalendarContract.Events.TITLE, title)
        event.put(CalendarContract.Events.DESCRIPTION, description)
        event.put(CalendarContract.Events.CALENDAR_ID, calId) // 插入账户为calId的日历
        // Times are epoch milliseconds, e.g. startTime 0 and endTime 3_600_000 give a one-hour
        // event.
        event.put(CalendarContract.Events.DTSTART, startTime)
        event.put(CalendarContract.Events.DTEND, endTime)
        // HAS_ALARM flags the event as having reminders; the matching reminder row is inserted
        // below once the event id is known.
        event.put(CalendarContract.Events.HAS_ALARM, 1)
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)

        var newEvent: Uri?
        try {
            // An exception from the insert is reported and ends the call, so no reminder row is
            // attempted.
            newEvent = context.contentResolver.insert(Uri.parse(CALENDER_EVENT_URL), event)
        } catch (e: Exception) {
            APMUtils.reportLowCustomException("calendar", e)
            return
        }

        if (newEvent == null) { // 添加日历事件失败直接返回
            return
        }

        /*事件提醒的设定*/
        val values = ContentValues()
        // Links the reminder to the new event by the id parsed from the URI returned by the
        // insert.
        values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent))
        // E.g. beforeAlarmMinutes = 15 with METHOD_ALERT raises an alert 15 minutes before
        // DTSTART.
        values.put(CalendarContract.Reminders.MINUTES, beforeAlarmMinutes) // 提前beforeAlarmMinutes分钟有提醒
        values.put(
            CalendarContract.Reminders.METHOD,
            CalendarContract.Reminders.METHOD_ALERT
        )
        // The returned URI is not checked, and this insert sits outside any try, so an exception
        // here reaches the caller after the event row already exists.
        context.contentResolver.insert(Uri.parse(CALENDER_REMINDER_URL), values)
    }

    fun deleteCalendarEvent(context: Context?, title: String) {
        if (context == null) {
            return
        }
        // Loads non-deleted events from this class's calendar; matching by title happens in the loop.
        val calId = checkCalendarAccount(context)
        // Unlike addCalendarEvent, this never creates the calendar; with none found, nothing is
        // deleted.
        if (calId < 0) {
            return
        }
        val eventCursor = context.contentResolver?.query(
            Uri.parse(CALENDER_EVENT_URL),
            null,
            " (deleted != 1) AND ${CalendarContract.Events.CALENDAR_ID} = ?",
            arrayOf(calId.toString()),
            null
        )
            ?: return
        try {
            try {
                if (eventCursor.count > 0) {
                    eventCursor.moveToFirst()
                    while (!eventCursor.isAfterLast) {
                        val eventTitle =
                            eventCursor.getString(eventCursor.getColumnIndex("title"))
                        // An empty title matches nothing. Every event whose title is exactly equal
                        // in this class's calendar is deleted.
                        if (!TextUtils.isEmpty(title) && title == eventTitle) {
                            // Calendars._ID and the events table's id column share the name "_id",
                            // so this reads the event's own row id.
                            val id = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Calendars._ID))
                            val deleteUri =
                                ContentUris.withAppendedId(Uri.parse(CALENDER_EVENT_URL), id.toLong())
                            // The delete is not sent as a sync adapter, so the provider may only
                            // mark the row deleted, which is why the event queries here filter on
                            // deleted != 1.
                            val rows = context.contentResolver.delete(deleteUri, null, null)
                            // Stops at the first delete that returns -1; the finally still closes
                            // the cursor.
                            if (rows == -1) {
                                //事件删除失败
                                return
                            }
                        }

                        eventCursor.moveToNext()
                    }

                }
            } catch (e: Exception) {
                APMUtils.reportLowCustomException("calendar", e)
            }
        } finally {
            eventCursor.close()
        }
    }

    /**
     * 日历是空吗
     *
     * @param context 上下文
     * @return true 空
     */
    fun isNoCursor(context: Context): Boolean {
        // Returns true only when the provider hands back no cursor at all; an empty events table
        // still yields a cursor and so gives false. The cursor is closed at once because only its
        // existence matters.
        val eventCursor = context.contentResolver?.query(
            Uri.parse(CALENDER_EVENT_URL),
            null,
            " (deleted != 1)",
            null,
            null
        )
        eventCursor?.close()
        return eventCursor == null
    }

    /**
     * 是否有对应数据
     *
     * @param context 上下文
     * @param title 文案
     * @return true 没有事件
     */
    fun isNoCalendarData(context: Context, title: String): Boolean {

        // Searches events in every calendar, not only this account's, and a null cursor counts as
        // no data.
        val eventCursor = context.contentResolver?.query(
            Uri.parse(CALENDER_EVENT_URL),
            null,
            " (deleted != 1)",
            null,
            null
        )
            ?: return true
        // There is no catch here, so exceptions from reading rows propagate, but the finally still
        // closes the cursor.
        try {
            if (eventCursor.count > 0) {
                eventCursor.moveToFirst()
                while (!eventCursor.isAfterLast) {
                    val eventTitle =
                        eventCursor.getString(eventCursor.getColumnIndex("title"))
                    // An empty title never matches, so the result is then true; the first exact
                    // title match returns false.
                    if (!TextUtils.isEmpty(title) && title == eventTitle) {
                        return false
                    }
                    eventCursor.moveToNext()
                }

            }
        } finally {
            eventCursor.close()
        }
        return true
    }

}
