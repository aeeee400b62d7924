/*
 * Holds one system-calendar event as fixed values plus an id, which starts at 0 and can only be
 * set from within this package, after an insert or when rows are read back.
 */
package net.selrozo.b2b2c.android.util.calendar;

/** One event of the system calendar: times in milliseconds, reminder minutes before the start. */
public class CalendarEvent {
    /**
     * Stays 0 until the package's calendar code stores the provider's row id in it; it is the only
     * field that can change.
     */
    private long id;
    private final String title;
    private final String description;
    private final String eventLocation;
    private final long start;
    private final long end;
    private final int advanceTime;
    /**
     * Recurrence rule, passed straight to and from the provider's RRULE column; it may be null.
     */
    private final String rRule;

    public CalendarEvent(String title, String description, String eventLocation, long start, long end, int advanceTime, String rRule) {
        this.title = title;
        this.description = description;
        this.eventLocation = eventLocation;
        this.start = start;
        this.end = end;
        this.advanceTime = advanceTime;
        this.rRule = rRule;
    }

    public long getId() { return id; }
    void setId(long id) { this.id = id; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getEventLocation() { return eventLocation; }
    public long getStart() { return start; }
    public long getEnd() { return end; }
    public int getAdvanceTime() { return advanceTime; }
    public String getRRule() { return rRule; }
}
