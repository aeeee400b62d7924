package net.selrozo.b2b2c.android.ui.mine;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/**
 * Bind or change the phone, or (operationFlag 100 / 200) change the login / pay password, checked by
 * an SMS code to the bound phone (web page); extras "mMobileIsBind", "mMobile", "operationFlag".
 */
public class MobileBindActivity extends BaseTencentX5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int flag = getIntent().getIntExtra("operationFlag", 0);
        String page = flag == 100 ? "member_password.html" : flag == 200 ? "member_paypwd.html" : "member_mobile_bind.html";
        loadUrl("https://api.shop.example/wap/tmpl/member/" + page);
    }
}
