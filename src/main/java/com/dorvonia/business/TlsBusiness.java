/*
 * Writes the TLS app id, account type and timeout into TLSConfiguration before initialising the
 * login and register managers, so the values are in place when they initialise.
 */
package com.dorvonia.business;

import android.content.Context;

import com.dorvonia.constant.TLSConfiguration;
import com.dorvonia.loginAndRegister.TCLoginMgr;
import com.dorvonia.loginAndRegister.TCRegisterMgr;

public class TlsBusiness {
    private TlsBusiness() {
    }

    public static void init(Context context) {
        TLSConfiguration.setSdkAppid(1400400765L);
        TLSConfiguration.setAccountType(19222);
        TLSConfiguration.setTimeout(8000);

        TCLoginMgr.getInstance().init(context);
        TCRegisterMgr.getInstance().init(context);
    }
}
