package com.android.databinding.library.baseAdapters;

public class BR {
    /**
     * Generated binding ids; 0 (_all) signals that every property changed.
     */
    public static final int _all = 0;
    public static final int coupon = 1;
    public static final int onClick = 2;
    public static final int onSortClick = 3;
}
