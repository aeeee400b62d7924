package com.live.shoplib;

import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnToastUtils;
import com.loopj.android.http.RequestParams;

/** Small live-API actions of the shop library whose answer carries nothing: finishs() on success, a toast otherwise. */
public class ShopRequest {

    public interface OnRespondNothing {
        void finishs();
    }

    private static void post(String path, RequestParams params, final OnRespondNothing listener) {
        HnHttpUtils.postRequest(path, params, path, new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (listener != null) listener.finishs();
            }

            @Override
            public void hnErr(int errCode, String msg) {
                HnToastUtils.showToastShort(msg);
            }
        });
    }

    private static RequestParams params(String... kv) {
        RequestParams p = new RequestParams();
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        return p;
    }

    public static void deleteTeaser(String liveId, OnRespondNothing listener) {
        post("/live/live/deleteTeaser", params("live_id", liveId), listener);
    }

    public static void deleteMyLive(String anchorLiveLogId, OnRespondNothing listener) {
        post("/live/playback/delete", params("anchor_live_log_id", anchorLiveLogId), listener);
    }

    /** type "Y" collects the video, "N" removes it from the collection. */
    public static void collectVideo(String videoId, String type, OnRespondNothing listener) {
        post("/video/user/collect", params("video_id", videoId, "type", type), listener);
    }

    /** Puts the goods (comma-separated ids) on or off the live room's shelf (state). */
    public static void setGoodsState(String goodsIds, int state, OnRespondNothing listener) {
        post("/live/goods/setGoodsState", params("goods_ids", goodsIds, "state", String.valueOf(state)), listener);
    }
}
