package net.selrozo.b2b2c.android.model;


/** Gson answer of the live API; members as the screens read them. */
public class HnCanLiveModel implements java.io.Serializable {
    private DBean d;
    public DBean getD() { return d; }

    public static class DBean implements java.io.Serializable {
    }
}
