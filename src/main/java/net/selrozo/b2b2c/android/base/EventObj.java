/*
 * Immutable event carried over EventBus. Subscribers compare getFlag with these constants to tell
 * what happened and read getData, which is null for an event built from the flag alone.
 */
package net.selrozo.b2b2c.android.base;

import java.util.List;

/** EventBus event: a flag naming what happened, with an optional list payload. */
public class EventObj {
    public static final String CARTREFRESH = "cartRefresh";
    public static final String CARTDATA = "cartData";
    public static final String NEW_MSG = "newMsg";
    public static final String REDPACKAGEGETSUCCESS = "redPackageGetSuccess";

    private final String flag;
    /**
     * Element types are not fixed: subscribers cast the elements to whatever the sender of that
     * flag put in.
     */
    private final List<?> data;

    public EventObj(String flag) {
        this(flag, null);
    }

    public EventObj(String flag, List<?> data) {
        this.flag = flag;
        this.data = data;
    }

    public String getFlag() {
        return flag;
    }

    public List<?> getData() {
        return data;
    }
}
