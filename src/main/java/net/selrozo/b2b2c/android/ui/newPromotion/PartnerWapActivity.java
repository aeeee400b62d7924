/*
 * Opens one of five fixed web pages in the X5 web view, picked by the "type" string extra, and
 * makes the back key go back through the page history before it leaves the activity.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

public class PartnerWapActivity extends BaseTencentX5Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        String url = "";

        // The intent must carry "type", because a switch on a null String throws
        // NullPointerException. An unknown type leaves url at its initial value.
        switch (type) {
            case "bronze":
                url = "https://api.mall.example/wap/tmpl/article/bronzeMedal.html";
                break;
            case "gold":
                url = "https://api.mall.example/wap/tmpl/article/goldMedal.html";
                break;
            case "silver":
                url = "https://api.mall.example/wap/tmpl/article/silverMedal.html";
                break;
            case "reward_rule":
                url = "https://api.mall.example/wap/tmpl/rewardRule.html";
                break;
            case "wish_rule":
                url = "https://api.mall.example/wap/tmpl/wish/wish_rule.html";
                break;
        }
        loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first moves back through the web view's history, and the key is consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && getWvContent().canGoBack()) {
            getWvContent().goBack();
            return true;
        }
        // With no history left, the default back handling runs.
        return super.onKeyDown(keyCode, event);
    }

}
