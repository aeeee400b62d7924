package com.daltano.android.b2b2c;

/** Binding variable ids of the app's data-binding layouts (the same ids as the adapters module's BR). */
public class BR {
    public static final int _all = 0;
    public static final int coupon = 1;
    public static final int onClick = 2;
    public static final int onSortClick = 3;
}
