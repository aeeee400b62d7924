/*
 * Sends a new name for the store given by the store_id extra. Nothing is fetched first, so the
 * field starts with whatever the layout holds. An empty entry shows the field's hint as a toast
 * instead of posting, and a success closes the screen.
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

/** Names the seller's store (extra "store_id"). */
public class StoreEditAct extends BaseActivity {
    private EditText mName;

    @Override
    public int getContentViewId() {
        return R.layout.hn_store_edit;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowBack(true);
        setTitle("店铺设置");
        mName = (EditText) findViewById(R.id.hn_store_name);
        findViewById(R.id.hn_store_save).setOnClickListener(v -> save());
    }

    @Override
    public void getInitData() {
    }

    private void save() {
        String name = mName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            // The hint doubles as the prompt, so changing the hint in the layout also changes this
            // message.
            HnToastUtils.showToastShort(mName.getHint().toString());
            return;
        }
        RequestParams params = new RequestParams();
        // store_id is read only when saving, so the screen must be started with that extra set.
        params.put("store_id", getIntent().getStringExtra("store_id"));
        params.put("name", name);
        HnHttpUtils.postRequest("/shop/store/edit", params, TAG, new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void hnSuccess(String response) {
                HnToastUtils.showToastShort("保存成功");
                finish();
            }

            @Override
            public void hnErr(int errCode, String msg) {
                HnToastUtils.showToastShort(msg);
            }
        });
    }
}
