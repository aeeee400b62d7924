package net.selrozo.b2b2c.android.base;

import java.util.List;

/**
 * EventBus event: a flag naming what happened, with an optional list.
 */
public class EventObj {
    public static final String CARTREFRESH = "cart_refresh";
    public static final String CARTDATA = "cart_data";
    public static final String NEW_MSG = "new_msg";
    public static final String REDPACKAGEGETSUCCESS = "red_package_get_success";

    private final String flag;
    private List<?> data;

    public EventObj(String flag) {
        this.flag = flag;
    }

    public EventObj(String flag, List<?> data) {
        this.flag = flag;
        this.data = data;
    }

    public String getFlag() {
        return flag;
    }
}
