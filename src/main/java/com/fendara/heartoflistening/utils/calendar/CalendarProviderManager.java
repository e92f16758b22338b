package com.fendara.heartoflistening.utils.calendar;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.TimeZone;

/**
 * Writes events into the system calendar through CalendarContract. The event goes into the first
 * calendar on the device; when there is none, a local calendar of the app is made for it.
 */
public class CalendarProviderManager {
    private static final String ACCOUNT_NAME = "heartoflistening";
    private static final String CALENDAR_NAME = "聆听之心";

    /**
     * Inserts the event, and its reminder when it has one. Returns 0 on success, -1 when the
     * calendar, the event or the reminder could not be written, -2 without calendar permission.
     */
    public static int addCalendarEvent(Context context, CalendarEvent event) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return -2;
        }
        ContentResolver resolver = context.getContentResolver();
        long calendarId = obtainCalendarId(resolver);
        if (calendarId < 0) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        values.put(CalendarContract.Events.TITLE, event.getTitle());
        values.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
        values.put(CalendarContract.Events.EVENT_LOCATION, event.getEventLocation());
        values.put(CalendarContract.Events.DTSTART, event.getStart());
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        if (TextUtils.isEmpty(event.getRRule())) {
            values.put(CalendarContract.Events.DTEND, event.getEnd());
        } else {
            // A recurring event takes a duration instead of an end.
            values.put(CalendarContract.Events.DURATION,
                    "P" + Math.max(0, (event.getEnd() - event.getStart()) / 1000) + "S");
            values.put(CalendarContract.Events.RRULE, event.getRRule());
        }
        values.put(CalendarContract.Events.HAS_ALARM, event.getAdvanceTime() >= 0 ? 1 : 0);
        Uri eventUri = insert(resolver, CalendarContract.Events.CONTENT_URI, values);
        if (eventUri == null) {
            return -1;
        }
        if (event.getAdvanceTime() >= 0) {
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
            reminder.put(CalendarContract.Reminders.MINUTES, event.getAdvanceTime());
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            if (insert(resolver, CalendarContract.Reminders.CONTENT_URI, reminder) == null) {
                return -1;
            }
        }
        return 0;
    }

    /** The id of the first calendar, or of a new local one; -1 when neither can be had. */
    private static long obtainCalendarId(ContentResolver resolver) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                    new String[]{CalendarContract.Calendars._ID}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (RuntimeException e) {
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // Only a sync adapter may create a calendar, so the insert is made as one for the local
        // account.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = insert(resolver, uri, values);
        return created == null ? -1 : ContentUris.parseId(created);
    }

    /** The inserted row's uri, or null when the provider refused or is missing. */
    private static Uri insert(ContentResolver resolver, Uri uri, ContentValues values) {
        try {
            return resolver.insert(uri, values);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
