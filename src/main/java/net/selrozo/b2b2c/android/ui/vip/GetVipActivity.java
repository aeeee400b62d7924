/*
 * Redeems a membership card from a code the user types. A text watcher resets the tip under the
 * input on every edit. Confirm posts the code only when it has at least 8 characters, and the JSON
 * reply supplies erroCode and cardTypeId. A positive cardTypeId swaps the input panel for the
 * success panel, and erroCode 2 shows a wrong-code message. After a card is received, leaving
 * through the success button, or through back when cardTypeId is positive, posts the "vipCard"
 * string on the default EventBus.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.graphics.Color;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.custom.AlphaAnimator;
import net.selrozo.b2b2c.android.ui.dialog.GetVipRuleDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 领取会员卡
 */
public class GetVipActivity extends BaseActivity {
    LinearLayout mInputBg;
    LinearLayout mSuccessBg;
    TextView mErrorTips;
    EditText pwdEt;
    ImageView mPwdDelete;
    NestedScrollView mScrollView;
    View mRootView;

    /**
     * Stays -1 until a reply arrives. optInt gives 0 when the key is absent, so only a positive
     * value means a card was received.
     */
    private int cardTypeId = -1;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_get_vip);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The text watcher needs pwdEt, which must already be set by the time this runs.
        setCommonHeader("领取会员卡");

        pwdEt.addTextChangedListener(onInputListener);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_vip_back:
                finish();
                break;
            case R.id.get_vip_confirm:
                getVip();
                break;
            // The activity is finished before the event is posted; the event still reaches any
            // registered subscriber.
            case R.id.get_vip_success_confirm:
                finish();
                EventBus.getDefault().post("vipCard");
                break;
            case R.id.get_vip_rule:
                new XPopup.Builder(this)
                        .customAnimator(new AlphaAnimator())
                        .asCustom(new GetVipRuleDialog(this)).show();
                break;
            case R.id.get_vip_pwd_delete:
                // Clearing the text also triggers the watcher, so the tip reverts to the hint
                // text.
                pwdEt.setText("");
                break;
        }
    }

    private void getVip() {
        String code = pwdEt.getText().toString();
        // Codes shorter than 8 characters are dropped without feedback; longer ones are sent. For
        // example, 7 characters sends nothing.
        if (code.length() < 8) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("cardPwd", code);
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/member/receiveVipCard", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // An empty body leaves the panels and tip as they were.
                if (TextUtils.isEmpty(data)) return;
                int erroCode = -1;
                try {
                    JSONObject object = new JSONObject(data);
                    // A missing erroCode reads as 0 and does not show the error.
                    erroCode = object.optInt("erroCode");
                    cardTypeId = object.optInt("cardTypeId");
                    if (erroCode == 2) {
                        mErrorTips.setText("兑换码错误");
                        mErrorTips.setTextColor(Color.parseColor("#D81A12"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // This is checked even if parsing threw part-way, using whatever cardTypeId was
                // set before the exception.
                if (cardTypeId > 0) {
                    mInputBg.setVisibility(View.GONE);
                    mSuccessBg.setVisibility(View.VISIBLE);
                }
                // INVISIBLE rather than GONE keeps the tip's space, so the layout does not jump.
                // If parsing failed before erroCode was read, it stays -1 and the tip is hidden.
                mErrorTips.setVisibility(erroCode == 2 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void fail(String msg) {
                // Shows the failure message in the same red used for a wrong code.
                mErrorTips.setText(msg);
                mErrorTips.setTextColor(Color.parseColor("#D81A12"));
            }
        }, params);

    }

    /**
     * Only afterTextChanged acts: each edit resets the tip to the 8-character hint in a brown
     * colour, replacing any earlier error text.
     */
    private TextWatcher onInputListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mErrorTips.setText("兑换码必须为8位");
            mErrorTips.setTextColor(Color.parseColor("#A2755B"));
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The event is sent only when a card was received in this session, so backing out before
        // success notifies no one.
        if (cardTypeId > 0) {
            EventBus.getDefault().post("vipCard");
        }
    }
}
