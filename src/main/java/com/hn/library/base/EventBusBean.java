package com.hn.library.base;

/** EventBus event of the live part: a position, a type name and a payload. */
public class EventBusBean {
    private int pos;
    private String type;
    private Object obj;

    public EventBusBean(int pos, String type, Object obj) {
        this.pos = pos;
        this.type = type;
        this.obj = obj;
    }

    public int getPos() { return pos; }

    public String getType() { return type; }

    public Object getObj() { return obj; }
}
