package net.selrozo.b2b2c.android.ui.store;

/** EventBus event carrying the store index response to the store's tab fragments. */
public class StoreBusBaen {
    private final String msg;

    public StoreBusBaen(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
