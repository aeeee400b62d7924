package com.selvitec.livelibrary.biz.audience;

import android.app.Activity;
import android.app.AlertDialog;

import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.model.HnLoginModel;
import com.hn.library.utils.HnToastUtils;
import com.loopj.android.http.RequestParams;

/** Audience-side actions of a live room. */
public class HnAudienceViewBiz {

    /**
     * The card of a user seen in a room (userId), opened by ownId in anchorId's room; type 2 is from a
     * playback, isAdmin "Y" when the viewer manages the room. Shows the user's name, fans and follows.
     */
    public void showUserInfoDialog(String userId, String ownId, final Activity activity, int type, String anchorId, String isAdmin) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        HnHttpUtils.postRequest("/user/info/index", params, "user_card", new HnResponseHandler<HnLoginModel>(activity, HnLoginModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (activity.isFinishing() || model.getD() == null) return;
                new AlertDialog.Builder(activity).setTitle(model.getD().getUser_nickname())
                        .setMessage("粉丝 " + model.getD().getUser_fans_total() + "    关注 " + model.getD().getUser_follow_total())
                        .setPositiveButton("关闭", null).show();
            }

            @Override
            public void hnErr(int errCode, String msg) {
                HnToastUtils.showToastShort(msg);
            }
        });
    }
}
