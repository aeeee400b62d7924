/*
 * After the base class has set up the screen, loads the member investment web page with
 * client=android appended as its query string.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

public class BusinessActivity extends BaseTencentX5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = "https://api.shop.example/wap/tmpl/member/member_investment.html";
        url += "?client=android";
        loadUrl(url);
    }
}
