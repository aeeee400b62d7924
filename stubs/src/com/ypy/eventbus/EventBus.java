// Stand-in for the com.ypy.eventbus copy of EventBus, which is not served here: only the members this project calls.
// Posts go through the greenrobot EventBus the rest of the app subscribes with.
package com.ypy.eventbus;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
