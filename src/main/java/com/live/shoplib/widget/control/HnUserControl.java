/*
 * Posts follow and unfollow requests through one shared helper, post, which reports the result to
 * an optional listener. The path doubles as the request tag and as the method passed back, so one
 * listener can tell an add from a cancel.
 */
package com.live.shoplib.widget.control;

import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.loopj.android.http.RequestParams;

/** Follow and unfollow of a live user. */
public class HnUserControl {

    public interface OnUserOperationListener {
        void onSuccess(String method, Object obj, String msg);

        void onError(String method, int code, String msg);
    }

    /**
     * A null listener is allowed; the request is still sent and its result is dropped.
     */
    private static void post(final String path, RequestParams params, final OnUserOperationListener listener) {
        HnHttpUtils.postRequest(path, params, path, new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void hnSuccess(String response) {
                // A success hands over the parsed model and its getM() value as the message.
                if (listener != null) listener.onSuccess(path, model, model.getM());
            }

            @Override
            public void hnErr(int errCode, String msg) {
                if (listener != null) listener.onError(path, errCode, msg);
            }
        });
    }

    /** roomId: the live room the follow comes from ("" outside a room). */
    public static void addFollow(String roomId, String userId, OnUserOperationListener listener) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("room_id", roomId);
        post("/user/follow/add", params, listener);
    }

    public static void cancelFollow(String userId, OnUserOperationListener listener) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        // Unlike addFollow, no room_id is sent.
        post("/user/follow/cancel", params, listener);
    }
}
