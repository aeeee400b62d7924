/*
 * Event carrying an id and a type string; both are set in the constructor and only read back
 * through getters.
 */
package net.selrozo.b2b2c.android.eventbus;

public class StoreAutEvent {
    private String id;
    private String type;

    public StoreAutEvent(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getId() { return id; }
    public String getType() { return type; }
}
