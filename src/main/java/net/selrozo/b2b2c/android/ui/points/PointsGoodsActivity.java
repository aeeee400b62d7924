/*
 * Shows a points mall goods page: reads the goods common id from the intent, builds the WAP page
 * URL with it, logs it and loads it.
 */
package net.selrozo.b2b2c.android.ui.points;

import android.os.Bundle;

import net.selrozo.b2b2c.android.common.log.LogHelper;

//积分商城详情activity
public class PointsGoodsActivity extends BasePointsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the launching intent has no "commonId" extra.
        int mCommonId = getIntent().getIntExtra("commonId", 0);
        if (mCommonId == 0)
            finish();
        String url = "https://api.shop.example" + "/wap/tmpl/points_goods.html?commonId=" + mCommonId;
        LogHelper.d("PointsGoods url:" + url);
        loadUrl(url);
    }
}
