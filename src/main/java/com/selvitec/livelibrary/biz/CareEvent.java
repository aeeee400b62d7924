package com.selvitec.livelibrary.biz;

/** EventBus event: show (or hide) the follow button of the room's anchor. */
public class CareEvent {
    private final boolean show;

    public CareEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
