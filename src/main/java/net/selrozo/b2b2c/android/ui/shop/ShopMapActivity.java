/*
 * Shows the store map page for the chainId passed in the intent. Before that, on Android 6.0 and
 * later, it asks for location permission when coarse location has not yet been granted.
 */
package net.selrozo.b2b2c.android.ui.shop;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.util.Log;

/**
 * 地图
 */
public class ShopMapActivity extends BaseShopActivity {

    int chainId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        chainId = getIntent().getIntExtra("chainId", 0);

        //动态申请定位权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            Log.d("TTTT", "弹出提示");
        }

        loadUrl("https://api.shop.example/wap/tmpl/chain/chain_map.html?chainId=" + chainId);
    }

}
