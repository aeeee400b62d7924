/*
 * Builds the alipaySetting page URL from three string extras set by navigateToalipay, appending
 * each one as a query parameter of the same name. For example, values A, B and C give
 * ?alipayName=A&alipayNum=B&realalipayNum=C.
 */
package net.selrozo.b2b2c.android.ui.groupBuy;

import android.content.Intent;
import android.os.Bundle;

public class GroupSettingAlipayActivity extends BaseGroupBuyActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        Intent intent = getIntent();
        String alipayName = intent.getStringExtra("alipayName");
        String alipayNum = intent.getStringExtra("alipayNum");
        String realalipayNum = intent.getStringExtra("realalipayNum");

        String url = "https://api.shop.example/wap/tmpl/member/groupnew/alipaySetting.html"+ "?alipayName=" + alipayName + "&alipayNum=" + alipayNum + "&realalipayNum=" + realalipayNum;
        loadUrl(url);
    }
}
