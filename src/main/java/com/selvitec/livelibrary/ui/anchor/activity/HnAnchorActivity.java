package com.selvitec.livelibrary.ui.anchor.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;

/**
 * Stand-in for the live room (pushing and pulling streams needs a live server, which is not here): the room
 * an anchor opened (extras "data", "live_type", "share") or an audience joined ("anchor_id", "store_id").
 * Leaving ends the anchor's live ("/live/anchor/endLive") or just leaves the audience's room.
 */
public class HnAnchorActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.hn_live_room;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        final boolean anchor = getIntent().getStringExtra("anchor_id") == null;
        setTitle(anchor ? "直播中" : "直播间");
        ((TextView) findViewById(R.id.tv_live_info)).setText(anchor ? "分享：" + getIntent().getStringExtra("share")
                : "主播：" + getIntent().getStringExtra("anchor_id"));
        findViewById(R.id.tv_live_leave).setOnClickListener(v -> {
            if (!anchor) {
                finish();
                return;
            }
            HnHttpUtils.getRequest("/live/anchor/endLive", null, TAG, new HnResponseHandler<BaseResponseModel>(this, BaseResponseModel.class) {
                @Override
                public void hnSuccess(String response) {
                    finish();
                }

                @Override
                public void hnErr(int errCode, String msg) {
                    finish();
                }
            });
        });
    }

    @Override
    public void getInitData() {
    }
}
