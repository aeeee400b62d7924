package net.selrozo.b2b2c.android.ui.promotion;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/** The partner agreement page; extra "starBol" true opens the star partner's, otherwise the high partner's. */
public class HighPartnerAgreementActivity extends BaseTencentX5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl(getIntent().getBooleanExtra("starBol", false)
                ? "https://api.mall.example/wap/tmpl/article/starPartnerAgreement.html"
                : "https://api.mall.example/wap/tmpl/article/highPartnerAgreement.html");
    }
}
