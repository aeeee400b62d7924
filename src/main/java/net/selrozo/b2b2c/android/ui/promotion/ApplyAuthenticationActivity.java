/*
 * Shows a distributor's submitted authentication details, or sends the user to another screen
 * depending on the join state. onCreate reads the balance extra and calls initInfo, which posts
 * the token to the distributor info endpoint. On a code 200 reply the join state decides: 30 opens
 * AuthenticationFreeActivity, 80 fills and shows the detail panel, and any other value opens
 * AuthenticationStep3Activity with userFlag true. Each redirect closes this screen. The cancel
 * handler passes the balance and the distributor id from the reply to DistributorCancelActivity.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.live.shoplib.R;

import java.util.HashMap;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.DistributionInfo;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * 查看分销员认证信息
 */

public class ApplyAuthenticationActivity extends BaseActivity {
    Button cancel;
    TextView realName;
    TextView phone;
    TextView identityCard;
    ImageView cardImagePositive;
    ImageView cardImageBack;
    ImageView cardImageHold;
    ScrollView authInfo;
    /**
     * Read from the launching intent and only passed on to the cancel screen. It is 0.0 when the
     * extra is absent.
     */
    private double balance;
    /**
     * Stays 0 until initInfo's reply sets it, so a cancel tap before the reply arrives passes 0.
     */
    private int distributorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("认证信息");
        balance = getIntent().getDoubleExtra("balance", 0.0);
        initInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setView() {
        setContentView(com.daltano.android.b2b2c.R.layout.activity_authentication_info);
    }


    private void initInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("client", "android");
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/distributor/info", new BeanCallback<String>() {
                    @Override
                    public void response(String response) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "onResponse: response = " + response);
                        // A reply with any other code leaves the screen unchanged. The body is
                        // logged either way.
                        if (200 == JsonUtil.toInteger(response, "code")) {
                            // The getters are chained without null checks, so the reply must carry
                            // both the distributor and distributorJoin objects.
                            DistributionInfo.DatasBean info = new Gson().fromJson(response, DistributionInfo.class).getDatas();
                            distributorId = info.getDistributor().getDistributorId();
                            if (info.getDistributorJoin().getState() == 30) {
                                // finish only marks this activity to close, so the startActivity
                                // below still runs from it and the user does not come back here.
                                finish();
                                startActivity(new Intent(ApplyAuthenticationActivity.this, AuthenticationFreeActivity.class));
                            } else if (info.getDistributorJoin().getState() == 80) {
                                authInfo.setVisibility(View.VISIBLE);
                                // Appending an empty string turns the value into text, so a null
                                // value shows as the word null.
                                realName.setText(info.getDistributorJoin().getRealName() + "");
                                phone.setText(info.getDistributorJoin().getBindPhone() + "");
                                identityCard.setText(info.getDistributorJoin().getIdCartNumber() + "");
                                LoadImage.loadRemoteImg(context, cardImagePositive, info.getDistributorJoin().getIdCartFrontImageUrl());
                                LoadImage.loadRemoteImg(context, cardImageBack, info.getDistributorJoin().getIdCartBackImageUrl());
                                LoadImage.loadRemoteImg(context, cardImageHold, info.getDistributorJoin().getIdCartHandImageUrl());
                            } else {
                                finish();
                                Intent intent = new Intent(ApplyAuthenticationActivity.this, AuthenticationStep3Activity.class);
                                intent.putExtra("userFlag", true);
                                startActivity(intent);
                            }
                        }
                    }
                }
                , params);

    }

    /**
     * Wired to the cancel button by the view binder. Any other view id is ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.cancel) {
            Intent intent = new Intent(this, DistributorCancelActivity.class);
            intent.putExtra("balance", balance);
            intent.putExtra("distributorId", distributorId);
            startActivity(intent);
        }
    }
}
