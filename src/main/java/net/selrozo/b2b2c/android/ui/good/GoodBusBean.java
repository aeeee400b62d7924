package net.selrozo.b2b2c.android.ui.good;

/** EventBus event of the shop screens: a flag naming what happened and an optional payload. */
public class GoodBusBean {
    /** Flag: prices changed, refresh them. */
    public static String refreshPrice = "refreshPrice";

    private final String flag;
    private final Object obj;

    public GoodBusBean(String flag) {
        this(flag, null);
    }

    public GoodBusBean(String flag, Object obj) {
        this.flag = flag;
        this.obj = obj;
    }

    public String getFlag() {
        return flag;
    }

    public Object getObj() {
        return obj;
    }
}
