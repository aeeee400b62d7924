/*
 * Reads and writes the system calendar through the content resolver, and every public call first
 * checks that both calendar permissions are granted. obtainCalendarAccountID picks the first
 * existing calendar or, when there is none, inserts a local one while acting as a sync adapter.
 * addCalendarEvent uses that id to insert the event, then inserts a reminder row keyed by the new
 * event id. Provider exceptions are caught and turned into -1 or null instead of being thrown on.
 */
package net.selrozo.b2b2c.android.util.calendar;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Events in the system calendar (CalendarContract). Results: 0 done, -1 failed, -2 no calendar permission;
 * the account id is -1 when there is no calendar and none can be made, -2 without permission.
 */
public class CalendarProviderManager {
    /**
     * Used as the name, display name, account name and owner when a local calendar has to be
     * created.
     */
    private static final String ACCOUNT = "street";

    /**
     * True only when both READ and WRITE calendar permissions are granted; a caller holding just
     * one of them gets the no-permission result.
     */
    private static boolean allowed(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    /** The first calendar on the device, or a local one made for this app. */
    public static long obtainCalendarAccountID(Context context) {
        if (!allowed(context)) return -2;
        // Takes the id of the first row, with no selection or sort order, so with several
        // calendars the one chosen depends on the order the provider returns.
        try (Cursor c = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (c != null && c.moveToFirst()) return c.getLong(0);
        } catch (RuntimeException e) {
            // A failed query returns -1 at once and does not go on to create a calendar.
            return -1;
        }
        // Reached when the query gave no cursor or no rows; builds a local, visible calendar with
        // owner access in the device's default time zone.
        ContentValues v = new ContentValues();
        v.put(CalendarContract.Calendars.NAME, ACCOUNT);
        v.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT);
        v.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        v.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT);
        v.put(CalendarContract.Calendars.VISIBLE, 1);
        v.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        v.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT);
        v.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        v.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // Inserting into Calendars needs the sync-adapter flag, so the URI carries
        // CALLER_IS_SYNCADAPTER together with the account name and the local account type.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL).build();
        try {
            Uri made = context.getContentResolver().insert(uri, v);
            // The new row id is parsed from the returned URI; a null URI counts as a failed
            // insert.
            return made == null ? -1 : ContentUris.parseId(made);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** The events of that calendar; null without permission or calendar. */
    public static List<CalendarEvent> queryAccountEvent(Context context, long calID) {
        // A negative calID, such as -1 or -2 from obtainCalendarAccountID, yields null rather than
        // an empty list.
        if (!allowed(context) || calID < 0) return null;
        List<CalendarEvent> list = new ArrayList<>();
        String[] cols = {CalendarContract.Events._ID, CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION,
                CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND,
                CalendarContract.Events.RRULE};
        try (Cursor c = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, cols,
                CalendarContract.Events.CALENDAR_ID + "=?", new String[]{String.valueOf(calID)}, null)) {
            while (c != null && c.moveToNext()) {
                // Column indexes follow the order of cols; reminder minutes are not read back, so
                // advanceTime is always 0 on events built here.
                CalendarEvent e = new CalendarEvent(c.getString(1), c.getString(2), c.getString(3), c.getLong(4), c.getLong(5), 0, c.getString(6));
                e.setId(c.getLong(0));
                list.add(e);
            }
        } catch (RuntimeException e) {
            // Any provider failure drops the list built so far and returns null.
            return null;
        }
        return list;
    }

    /** Adds the event, with a reminder its advance minutes before the start. */
    public static int addCalendarEvent(Context context, CalendarEvent event) {
        long calID = obtainCalendarAccountID(context);
        // Maps the account results onto the same codes: -2 stays -2, and -1 or any other negative
        // id becomes -1.
        if (calID == -2) return -2;
        if (calID < 0) return -1;
        ContentValues v = new ContentValues();
        v.put(CalendarContract.Events.CALENDAR_ID, calID);
        v.put(CalendarContract.Events.TITLE, event.getTitle());
        v.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
        v.put(CalendarContract.Events.EVENT_LOCATION, event.getEventLocation());
        v.put(CalendarContract.Events.DTSTART, event.getStart());
        v.put(CalendarContract.Events.DTEND, event.getEnd());
        v.put(CalendarContract.Events.RRULE, event.getRRule());
        // HAS_ALARM is set because a reminder row is added right after the event is inserted.
        v.put(CalendarContract.Events.HAS_ALARM, 1);
        // DTSTART and DTEND are stored as the millisecond values given, with the device's default
        // zone as the event time zone.
        v.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        try {
            Uri made = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, v);
            if (made == null) return -1;
            // Writes the new id back into the caller's event, so it can later be passed to
            // deleteCalendarEvent.
            event.setId(ContentUris.parseId(made));
            ContentValues r = new ContentValues();
            r.put(CalendarContract.Reminders.EVENT_ID, event.getId());
            r.put(CalendarContract.Reminders.MINUTES, event.getAdvanceTime());
            r.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // The result of the reminder insert is not checked, so 0 is returned whenever this
            // call does not throw.
            context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, r);
            return 0;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Deletes the event: the number of rows deleted, -1 on failure, -2 without permission. */
    public static int deleteCalendarEvent(Context context, long eventID) {
        if (!allowed(context)) return -2;
        try {
            // Deletes through the row URI with no selection, so the count is 1 for an existing
            // event and 0 for an unknown id.
            return context.getContentResolver().delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventID), null, null);
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
