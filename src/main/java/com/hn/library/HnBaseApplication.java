package com.hn.library;

import android.app.Application;
import android.content.Context;

import com.hn.library.model.HnLoginBean;
import com.hn.library.model.HnSupplierBean;

/**
 * Application base of the live library. The process has one application object, so the live
 * part's session (the logged-in live user) is kept here in static fields.
 */
public class HnBaseApplication extends Application {
    private static Context context;
    private static HnLoginBean mUserBean;
    private static HnSupplierBean mSupplierbean;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static HnLoginBean getmUserBean() {
        return mUserBean;
    }

    public static void setmUserBean(HnLoginBean userBean) {
        mUserBean = userBean;
    }

    public static HnSupplierBean getmSupplierbean() {
        return mSupplierbean;
    }

    public static void setmSupplierbean(HnSupplierBean supplierbean) {
        mSupplierbean = supplierbean;
    }
}
