/*
 * Reuses the evaluate screen and overrides three hooks. load fetches the append pages, showPage
 * reveals the first evaluation from evaluateGoodsVo, and saveUrl points commit at the append path.
 * onCreate lets the parent build everything first, then sets a new header and hides the score bar.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.os.Bundle;
import android.view.View;

import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;

/**
 * Append to the evaluation of one goods line (same extras as OrderEvaluateActivity): shows the
 * first evaluation and takes the appended text.
 */
public class OrderEvaluateAppendActivity extends OrderEvaluateActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("追加评价");
        // The bar is only hidden, so commit still reads it and sends its rating as scores.
        rbScore.setVisibility(View.GONE);
    }

    @Override
    protected void load(boolean isGift, int memberId, HttpUtils.HttpCallBack callBack) {
        if (isGift) HttpUtils.getInstance().recipientAddAgainPageNew(memberId, ordersId, goodsId, callBack);
        else HttpUtils.getInstance().evaluateAddAgainPageNew(memberId, ordersId, goodsId, callBack);
    }

    @Override
    protected void showPage(String result) {
        // The parent hid this view in onCreate, so it has to be made visible again here.
        tvFirst.setVisibility(View.VISIBLE);
        tvFirst.setText(JsonUtil.toString(result, "evaluateGoodsVo", "evaluateContent1"));
    }

    @Override
    protected String saveUrl() {
        return "https://api.mall.example/api/member/evaluate/saveAgain";
    }
}
