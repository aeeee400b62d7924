package net.selrozo.b2b2c.android.ui.home;

import android.os.Bundle;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity;

/** The cart as a screen of its own (from goods detail and store pages): it holds a CartFragment. */
public class CartActivity extends BaseActivity {

    @Override
    protected void setView() {
        setContentView(R.layout.activity_cart);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("购物车");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.cart_fragment, new CartFragment()).commit();
        }
    }
}
