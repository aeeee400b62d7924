/*
 * Loads the fixed appointment-list page through the inherited loadUrl once base setup is done; no
 * intent extras are read.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.os.Bundle;

/**
 * 预约
 */
public class ShopAppointmentActivity extends BaseShopActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadUrl("https://api.shop.example/wap/tmpl/member/chain_book_list.html");
    }
}
