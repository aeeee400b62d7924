/*
 * A shared base for both evaluation screens. onCreate reads the extras, binds the score, text and
 * first-evaluation views, then calls the overridable load. Its answer fills the goods name and
 * goes on to the overridable showPage. commit always posts the token, order, goods, score and text
 * to saveUrl(). A subclass therefore changes only which page is fetched, what extra it shows and
 * where the result is saved. The first-evaluation view starts hidden here.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import java.util.HashMap;

/**
 * Evaluate one goods line of an order: a score and a text (extras "ordersId" (text or number),
 * "goodsId", "memberId", "isGift"). The append screen extends it. Closes once saved.
 */
public class OrderEvaluateActivity extends BaseActivity {
    /**
     * Kept as text because the extra may be a number or a String; with no extras it becomes
     * "null".
     */
    protected String ordersId;
    protected int goodsId;
    protected TextView tvFirst;
    protected RatingBar rbScore;
    protected EditText etContent;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_order_evaluate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("发表评价");
        Bundle extras = getIntent().getExtras();
        ordersId = String.valueOf(extras == null ? null : extras.get("ordersId"));
        goodsId = getIntent().getIntExtra("goodsId", 0);
        tvFirst = findViewById(R.id.evaluate_first);
        rbScore = findViewById(R.id.evaluate_score);
        etContent = findViewById(R.id.evaluate_content);
        tvFirst.setVisibility(View.GONE);
        findViewById(R.id.evaluate_commit).setOnClickListener(v -> commit());
        int memberId = getIntent().getIntExtra("memberId", 0);
        HttpUtils.HttpCallBack show = result -> {
            ((TextView) findViewById(R.id.evaluate_goods_name)).setText(JsonUtil.toString(result, "ordersGoodsVo", "goodsName"));
            showPage(result);
        };
        // isGift picks the recipient pages over the evaluation pages, and memberId defaults to 0.
        // The callback fills the goods name before calling showPage.
        load(getIntent().getBooleanExtra("isGift", false), memberId, show);
    }

    /** Asks for the page: the goods line (and, for the append screen, the first evaluation). */
    protected void load(boolean isGift, int memberId, HttpUtils.HttpCallBack callBack) {
        if (isGift) HttpUtils.getInstance().recipientAddPageNew(memberId, ordersId, goodsId, callBack);
        else HttpUtils.getInstance().evaluateAddPageNew(memberId, ordersId, goodsId, callBack);
    }

    /**
     * Empty here, so the first screen shows only the goods name; the append screen fills in the
     * first evaluation.
     */
    protected void showPage(String result) {
    }

    protected String saveUrl() {
        // commit reads this on every save, so an override redirects the save without touching
        // commit.
        return "https://api.mall.example/api/member/evaluate/save";
    }

    private void commit() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        // The field is sent as orderId, while the extra and the page requests use ordersId.
        params.put("orderId", ordersId);
        params.put("goodsId", goodsId + "");
        // The rating is cut down to an int: a bar at 3.5 sends "3".
        params.put("scores", String.valueOf((int) rbScore.getRating()));
        // The text is trimmed, so text of only spaces is sent as empty.
        params.put("content", etContent.getText().toString().trim());
        OkHttpUtil.postAsyn(this, saveUrl(), new BeanCallback<String>() {
            @Override
            public void response(String result) {
                // The screen closes only once the save answers; the answer body itself is not
                // used.
                finish();
            }
        }, params);
    }
}
