package net.selrozo.b2b2c.android.ui.promotion;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/** The distributor agreement page. */
public class PromotionAgreementActivity extends BaseTencentX5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.mall.example/wap/tmpl/article/distributorAgreement.html");
    }
}
