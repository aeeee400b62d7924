/*
 * Opens a web page chosen by the "type" intent extra inside the base web activity. A code from "1"
 * to "5" becomes an index from 0 to 4, the index picks a fixed page URL, and that URL is passed to
 * loadUrl. The back key steps back through the web view's history before it leaves the screen.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.os.Bundle;
import android.view.KeyEvent;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/**
 * 商学院
 */
public class BusinessWapActivity extends BaseTencentX5Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("type");
        String url = "";
        // A type outside "1" to "5" leaves index at -1, so no URL case matches and loadUrl
        // receives the empty string.
        int index = -1;
        switch (type) {
            //关于学院
            case "1":
                index = 0;
                break;
            //权益介绍
            case "2":
                index = 1;
                break;
            //课程介绍
            case "3":
                index = 2;
                break;
            //提现规则
            case "4":
                index = 3;
                break;
            case "5":
                index = 4;
                break;
        }
        switch (index) {
            case 0:
                url = "https://api.mall.example/wap/tmpl/article/aboutSchool.html";
                break;
            case 1:
                url = "https://api.mall.example/wap/tmpl/article/aboutEquity.html";
                break;
            case 2:
                url = "https://api.mall.example/wap/tmpl/article/aboutCourse.html";
                break;
            case 3:
                url = "https://api.mall.example/wap/tmpl/article/aboutWithdraw.html";
                break;
            case 4:
                url = "https://api.mall.example/wap/tmpl/article/getCode.html";
                break;
        }
        loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the key as handled, so the activity is left only once the web view
        // has no earlier page to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && getWvContent().canGoBack()) {
            getWvContent().goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
