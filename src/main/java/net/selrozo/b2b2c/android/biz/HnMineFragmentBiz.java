package net.selrozo.b2b2c.android.biz;

import android.app.Activity;

import com.hn.library.base.BaseRequestStateListener;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.model.HnLoginModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import net.selrozo.b2b2c.android.model.OrderInforModel;

import java.util.ArrayList;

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
        PictureSelector.create(context).openGallery(SelectMimeType.ofImage()).setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && !result.isEmpty())
                            HnUpload.upload("/shop/store/saveIcon", result.get(0).getRealPath(), "save_store_icon", listener);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
