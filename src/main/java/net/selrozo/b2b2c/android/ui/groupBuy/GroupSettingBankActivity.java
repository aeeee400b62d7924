/*
 * Loads the bankSetting page with four string extras from navigateTobank appended as query
 * parameters. The order in which the extras are read does not matter, because the concatenation
 * fixes the URL order as bankNum, bankName, branchName, realbankNum.
 */
package net.selrozo.b2b2c.android.ui.groupBuy;

import android.content.Intent;
import android.os.Bundle;

public class GroupSettingBankActivity extends BaseGroupBuyActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        Intent intent = getIntent();
        String bankName = intent.getStringExtra("bankName");
        String bankNum = intent.getStringExtra("bankNum");
        String branchName = intent.getStringExtra("branchName");
        String realbankNum = intent.getStringExtra("realbankNum");
        String url = "https://api.shop.example/wap/tmpl/member/groupnew/bankSetting.html"+ "?bankNum=" + bankNum + "&bankName=" + bankName + "&branchName=" + branchName + "&realbankNum=" + realbankNum;
        loadUrl(url);
    }
}
