/*
 * Opens the voucher centre: after the base setup in onCreate, it loads a fixed web page through
 * the inherited loadUrl.
 */
package net.selrozo.b2b2c.android.ui.voucher;

import android.os.Bundle;

/**
 * 优惠券中心
 */
public class VoucherCenterActivity extends BaseVoucherActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        String url = "https://api.shop.example/wap/tmpl/voucher_center.html";
        loadUrl(url);

    }
}
