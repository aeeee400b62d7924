package com.hn.library;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;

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
        // ARouter finds route tables by scanning the installed dex files, which finds none in this host, and the
        // "/app" table has no generated root naming it: the library's own group (its interceptor service, which
        // init looks up) goes in before init, the app's table after it.
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$app());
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
