/*
 * Screen with no layout of its own. On first creation it opens the system content picker for any
 * video type, and a picked video's URI is posted as video_url to /video/shop/add. Every outcome
 * finishes the activity: a cancelled pick, success with a toast, or an error toasting the server's
 * message.
 */
package com.videolibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnToastUtils;
import com.loopj.android.http.RequestParams;

/**
 * Adds a short video to the user's store: the device's picker chooses the video, whose address goes to
 * "/video/shop/add" (recording and cloud upload belong to the video SDK, which is not here).
 */
public class HnChooseVideoActivity extends AppCompatActivity {
    private static final int PICK = 1;

    /**
     * luncher needs only the calling activity and passes no extras.
     */
    public static void luncher(Activity activity) {
        activity.startActivity(new Intent(activity, HnChooseVideoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation, so a recreated activity waits for the pending result instead of
        // opening a second picker.
        if (savedInstanceState == null)
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code, or a result without a URI closes the screen
        // without sending a request.
        if (requestCode != PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        RequestParams params = new RequestParams();
        // The picker's URI is sent as text. No file content is uploaded here.
        params.put("video_url", data.getData().toString());
        HnHttpUtils.postRequest("/video/shop/add", params, "add_video", new HnResponseHandler<BaseResponseModel>(this, BaseResponseModel.class) {
            @Override
            public void hnSuccess(String response) {
                // The screen closes only after the server answers, on success and on error alike.
                HnToastUtils.showToastShort("视频已添加");
                finish();
            }

            @Override
            public void hnErr(int errCode, String msg) {
                HnToastUtils.showToastShort(msg);
                finish();
            }
        });
    }
}
