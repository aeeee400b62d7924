package net.selrozo.b2b2c.android.biz;

import android.app.Activity;

import com.hn.library.base.BaseRequestStateListener;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.model.HnLoginModel;

import net.selrozo.b2b2c.android.model.OrderInforModel;

/** Requests of the live "mine" screens; answers go to the listener as "user_info", "order_info", "save_store_icon". */
public class HnMineFragmentBiz {
    private Activity context;
    private BaseRequestStateListener listener;
    private String TAG = "HnMineFragmentBiz";

    public HnMineFragmentBiz(Activity context) {
        this.context = context;
    }

    public void setBaseRequestStateListener(BaseRequestStateListener listener) {
        this.listener = listener;
    }

    /** Posts path and hands the parsed answer to the listener under type. */
    private <T extends BaseResponseModel> void post(String path, String type, Class<T> clazz) {
        HnHttpUtils.postRequest(path, null, TAG, new HnResponseHandler<T>(context, clazz) {
            @Override
            public void hnSuccess(String response) {
                if (listener != null) listener.requestSuccess(type, response, model);
            }

            @Override
            public void hnErr(int errCode, String msg) {
                if (listener != null) listener.requestFail(type, errCode, msg);
            }
        });
    }

    public void requestToUserInfo() {
        post("/user/info/index", "user_info", HnLoginModel.class);
    }

    public void requestToOrderInfo() {
        post("/shop/order/orderInfo", "order_info", OrderInforModel.class);
    }

    /** Picks one picture and uploads it as the store icon; the listener gets its url. */
    public void updateStoreHeader() {
        HnUpload.pickAndUpload(context, "/shop/store/saveIcon", "save_store_icon", null, listener);
    }
}
