/*
 * Every form request goes through the private post. post signals requesting, sends the form with
 * HnHttpUtils, and parses the success body a second time into the model class the caller names.
 * Both live starts report under start_live, so the listener cannot tell a normal start from a
 * teaser start by its tag. The cover upload goes through HnUpload with no key, so its success key
 * is the url itself.
 */
package net.selrozo.b2b2c.android.biz.live;

import android.app.Activity;

import com.hn.library.base.BaseRequestStateListener;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnUtils;
import com.loopj.android.http.RequestParams;
import com.selvitec.livelibrary.model.HnStartLiveInfoModel;

import net.selrozo.b2b2c.android.biz.HnUpload;
import net.selrozo.b2b2c.android.model.HnliveTeaserDetailModel;

/**
 * Requests before going live: the cover picture ("upload_pic_file"), a teaser's detail
 * ("teaser_detail"), and starting a live or a teaser's live ("start_live"); answers go to the
 * request-state listener under those names.
 */
public class HnBeforeLiveSettingBiz {
    private final Activity context;
    private BaseRequestStateListener listener;
    private final String TAG = "HnBeforeLiveSettingBiz";

    public HnBeforeLiveSettingBiz(Activity context) {
        this.context = context;
    }

    public void setBaseRequestStateListener(BaseRequestStateListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the form requests, this does not call requesting first. The listener captured here is
     * the one current at call time.
     */
    public void uploadPicFile() {
        HnUpload.pickAndUpload(context, "/upload/image", "upload_pic_file", null, listener);
    }

    public void requestToTeaserDetail(String liveId) {
        RequestParams params = new RequestParams();
        params.put("live_id", liveId);
        post("/live/live/teaserDetail", params, "teaser_detail", HnliveTeaserDetailModel.class);
    }

    public void requestToStartLiveTeaser(String liveId) {
        RequestParams params = new RequestParams();
        params.put("live_id", liveId);
        // The teaser start reuses start_live and HnStartLiveInfoModel, so the listener handles it
        // exactly like requestToStartLive.
        post("/live/anchor/startTeaser", params, "start_live", HnStartLiveInfoModel.class);
    }

    /** isTeaser: create a teaser for teaserTime instead of going live now. */
    public void requestToStartLive(String cover, String title, String address, String lat, String lng, String city, String province,
                                   String goodsIds, long teaserTime, boolean isTeaser) {
        RequestParams params = new RequestParams();
        params.put("live_cover", cover);
        params.put("live_title", title);
        params.put("address", address);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("city", city);
        params.put("province", province);
        params.put("goods_ids", goodsIds);
        // teaserTime is sent as its decimal string, so 90 becomes "90". It is sent even when
        // isTeaser is false, and the boolean itself goes out as "1" or "0".
        params.put("teaser_time", String.valueOf(teaserTime));
        params.put("is_teaser", isTeaser ? "1" : "0");
        post("/live/anchor/startLive", params, "start_live", HnStartLiveInfoModel.class);
    }

    /** The answer (code checked as BaseResponseModel) goes to the listener parsed into type. */
    private void post(String url, RequestParams params, String tag, Class<?> type) {
        if (listener != null) listener.requesting();
        // The handler checks the answer as a BaseResponseModel. Only on success is the raw
        // response parsed again with Gson into type, and the listener gets that new object.
        HnHttpUtils.postRequest(url, params, TAG, new HnResponseHandler<BaseResponseModel>(context, BaseResponseModel.class) {
            @Override
            public void hnSuccess(String response) {
                if (listener != null) listener.requestSuccess(tag, response, HnUtils.gson.fromJson(response, type));
            }

            @Override
            public void hnErr(int errCode, String msg) {
                if (listener != null) listener.requestFail(tag, errCode, msg);
            }
        });
    }
}
