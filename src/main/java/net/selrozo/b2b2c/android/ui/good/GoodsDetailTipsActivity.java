/*
 * Shows one of four web description pages, chosen by the intent's "type" extra from 0 to 3. A
 * missing or negative type returns before any page is loaded, and values above 3 match no case, so
 * nothing loads either. navigateTocardSelect is exposed to page scripts and opens the VIP purchase
 * screen, but only when ShopHelper reports a logged-in user.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.ui.vip.VipBuyActivity;

public class GoodsDetailTipsActivity extends BaseTencentX5Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    int type = getIntent().getIntExtra("type", -1);
    if (type < 0) return;
    // type selects which description page is shown
    switch (type) {
      case 0:
        loadUrl("https://api.shop.example/wap/tmpl/faq_description.html");
        break;
      case 1:
        loadUrl("https://api.shop.example/wap/tmpl/member_description.html");
        break;
      case 2:
        loadUrl("https://api.shop.example/wap/tmpl/price_description.html");
        break;
      case 3:
        loadUrl("https://api.shop.example/wap/tmpl/sale_description.html");
        break;
    }
  }

  @JavascriptInterface
  public void navigateTocardSelect() {
    if (ShopHelper.isLogin(this)) {
      startActivity(new Intent(this, VipBuyActivity.class));
    }
  }
}
