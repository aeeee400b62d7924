package net.selrozo.b2b2c.android.ui.buy;

/**
 * EventBus event of the buy flow: a message ("finish" closes the checkout screens) and an optional
 * object.
 */
public class BuyStepBus {
    private final String msg;
    private final Object obj;

    public BuyStepBus(String msg) {
        this(msg, null);
    }

    public BuyStepBus(String msg, Object obj) {
        this.msg = msg;
        this.obj = obj;
    }

    public String getMsg() {
        return msg;
    }

    public Object getObj() {
        return obj;
    }
}
