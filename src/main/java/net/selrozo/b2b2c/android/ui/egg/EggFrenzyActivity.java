/*
 * Loads the gold egg activity page in onCreate and again in onResume, so the page is reloaded each
 * time the screen comes back to the front.
 */
package net.selrozo.b2b2c.android.ui.egg;

import android.os.Bundle;

/**
 * 金蛋活动
 */
public class EggFrenzyActivity extends BaseEggActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = "https://api.shop.example/wap/tmpl/activity/gold_egg/info.html";
        loadUrl(url);
    }
    @Override
    protected void onResume() {
        super.onResume();
        loadUrl("https://api.shop.example/wap/tmpl/activity/gold_egg/info.html");
    }
}
