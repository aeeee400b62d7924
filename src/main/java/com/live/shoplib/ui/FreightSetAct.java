/*
 * Loads the store's current freight into one text field and posts an edited value back.
 * getInitData asks the server and fills mFreight from FreightModel. The save button trims the
 * text, refuses an empty value with a toast, then sends it and closes the screen once the server
 * accepts. Errors from either request only show the server's message.
 */
package com.live.shoplib.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.daltano.android.b2b2c.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnToastUtils;
import com.loopj.android.http.RequestParams;

/** The store's freight setting: one freight amount per order. */
public class FreightSetAct extends BaseActivity {
    private EditText mFreight;

    @Override
    public int getContentViewId() {
        return R.layout.hn_freight_set;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowBack(true);
        setTitle("运费设置");
        // The callback in getInitData writes into mFreight, so this lookup has to have run before
        // that answer arrives.
        mFreight = (EditText) findViewById(R.id.hn_freight);
        findViewById(R.id.hn_freight_save).setOnClickListener(v -> save());
    }

    @Override
    public void getInitData() {
        HnHttpUtils.postRequest("/shop/store/freight", null, TAG, new HnResponseHandler<FreightModel>(FreightModel.class) {
            @Override
            public void hnSuccess(String response) {
                // An answer without d leaves the field showing whatever it already holds.
                if (model.d != null) mFreight.setText(model.d.freight);
            }

            @Override
            public void hnErr(int errCode, String msg) {
                HnToastUtils.showToastShort(msg);
            }
        });
    }

    private void save() {
        // Because of trim, input of only spaces counts as empty; the value is sent as text, with
        // no check that it is a number.
        String freight = mFreight.getText().toString().trim();
        if (TextUtils.isEmpty(freight)) {
            HnToastUtils.showToastShort("请输入运费");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("freight", freight);
        HnHttpUtils.postRequest("/shop/store/freightSave", params, TAG,
                new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
                    @Override
                    public void hnSuccess(String response) {
                        HnToastUtils.showToastShort("保存成功");
                        // On an error the screen stays open, so the entry can be corrected and
                        // sent again.
                        finish();
                    }

                    @Override
                    public void hnErr(int errCode, String msg) {
                        HnToastUtils.showToastShort(msg);
                    }
                });
    }

    /**
     * Its fields are package-private and read directly from the handler's model rather than
     * through getters.
     */
    public static class FreightModel extends BaseResponseModel {
        DBean d;

        static class DBean {
            String freight;
        }
    }
}
