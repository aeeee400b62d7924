package net.selrozo.b2b2c.android.util.calendar;

/**
 * A calendar event with a reminder: title, description, location, start/end (ms), minutes of
 * warning before the start and an optional recurrence rule.
 */
public class CalendarEvent {
    private long id;
    private final String title, description, eventLocation, rRule;
    private final long start, end;
    private final int advanceTime;

    public CalendarEvent(String title, String description, String eventLocation, long start, long end, int advanceTime, String rRule) {
        this.title = title;
        this.description = description;
        this.eventLocation = eventLocation;
        this.start = start;
        this.end = end;
        this.advanceTime = advanceTime;
        this.rRule = rRule;
    }

    CalendarEvent(long id, String title, String description, String eventLocation, long start, long end) {
        this(title, description, eventLocation, start, end, 0, null);
        this.id = id;
    }

    public long getId() { return id; }
    public String getDescription() { return description; }
    String getTitle() { return title; }
    String getEventLocation() { return eventLocation; }
    long getStart() { return start; }
    long getEnd() { return end; }
    int getAdvanceTime() { return advanceTime; }
    String getRRule() { return rRule; }
}
