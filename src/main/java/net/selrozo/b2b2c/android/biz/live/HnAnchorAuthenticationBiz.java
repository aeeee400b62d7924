/*
 * Uploads ID pictures through HnUpload and posts the filled form to the certification path,
 * reporting both through one BaseRequestStateListener. Set the listener with setLoginListener
 * before making calls. With a null listener, results are not heard by anyone, and nothing fails.
 */
package net.selrozo.b2b2c.android.biz.live;

import android.app.Activity;

import com.hn.library.base.BaseRequestStateListener;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.loopj.android.http.RequestParams;

import net.selrozo.b2b2c.android.biz.HnUpload;
import net.selrozo.b2b2c.android.model.AuthDetailModel;

/** Anchor real-name authentication: ID pictures ("upload_pic_file") and the application ("Commit_Anchor_Apply"). */
public class HnAnchorAuthenticationBiz {
    private Activity context;
    private BaseRequestStateListener listener;
    private String TAG = "HnAnchorAuthenticationBiz";

    public HnAnchorAuthenticationBiz(Activity context) {
        this.context = context;
    }

    public void setLoginListener(BaseRequestStateListener listener) {
        this.listener = listener;
    }

    /** Picks an ID picture and uploads it; key tells the caller which side it was. */
    public void uploadPicFile(String key) {
        // The key comes back as the third argument of requestSuccess, so the caller can tell which
        // side was uploaded. The listener is read at call time, so a listener set later is not
        // used for this upload.
        HnUpload.pickAndUpload(context, "/upload/image", "upload_pic_file", key, listener);
    }

    public void requestToCommitAnchorApply(AuthDetailModel.DEntity.DataBean data, String realName, String idNumber, String frontImg, String backImg) {
        RequestParams params = new RequestParams();
        params.put("realname", realName);
        params.put("number", idNumber);
        params.put("front_img", frontImg);
        params.put("back_img", backImg);
        // requesting fires before the post; success and error both arrive later on the same
        // listener field, read when the answer comes.
        if (listener != null) listener.requesting();
        HnHttpUtils.postRequest("/user/certification/apply", params, TAG, new HnResponseHandler<BaseResponseModel>(context, BaseResponseModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (listener != null) listener.requestSuccess("Commit_Anchor_Apply", response, model);
            }

            @Override
            public void hnErr(int errCode, String msg) {
                if (listener != null) listener.requestFail("Commit_Anchor_Apply", errCode, msg);
            }
        });
    }
}
