package net.selrozo.b2b2c.android.eventbus;

public class StoreAutEvent {
    private String id;
    private String type;
    public String getId() { return id; }
    public String getType() { return type; }
}
