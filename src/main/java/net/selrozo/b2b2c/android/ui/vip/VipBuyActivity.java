/*
 * Shows the VIP purchase layout and reuses the back button of the fragment embedded in it: the
 * button is made visible and finishes this activity on tap.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import com.daltano.android.b2b2c.R;

/**
 * 购买vip
 */
public class VipBuyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_buy1);

        // A fragment declared in the layout exists once setContentView returns, so it and its view
        // can be looked up here.
        Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.vipFragment);
        View homeBtn = fragmentById.getView().findViewById(R.id.btnBack);
        homeBtn.setVisibility(View.VISIBLE);
        homeBtn.setOnClickListener(v -> finish());
    }
}
