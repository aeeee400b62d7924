/*
 * Share dialog for a live room that, once a share succeeds, posts the room's id to the room-share
 * callback endpoint; setLiveId should run before the share completes so the posted id is set.
 */
package com.selvitec.livelibrary.widget.dialog;

import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.view.AbstractShareDialog;
import com.loopj.android.http.RequestParams;

public class HnShareLiveDialog extends AbstractShareDialog {


    private String liveId;

    public HnShareLiveDialog(String title, String content) {
        super(title, content);
    }

    @Override
    public void onShareSuccess() {
        RequestParams params = new RequestParams();
        params.put("live_id", liveId);
        // Both handlers are empty, so the callback's outcome never reaches the dialog or the user.
        HnHttpUtils.postRequest("/live/callback/roomShareSuccessful", params, "/live/callback/roomShareSuccessful", new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void hnSuccess(String responseMsg) {

            }

            @Override
            public void hnErr(int errCode, String errInfo) {

            }
        });
    }

    /**
     * Only writer of liveId, read later by onShareSuccess.
     */
    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}
