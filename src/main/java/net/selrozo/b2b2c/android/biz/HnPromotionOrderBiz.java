/*
 * Sends paged GET requests for promotion orders and for fund records, 20 rows per page, and
 * reports each result to one registered listener under a fixed tag ("shop_order_promote" or
 * "shop_order_funds") so a shared listener can tell them apart. Call setBaseRequestStateListener
 * before a response arrives, or the result is silently dropped. A parsed reply with a nonzero code
 * counts as a failure, just like a transport error.
 */
package net.selrozo.b2b2c.android.biz;

import com.hn.library.base.BaseActivity;
import com.hn.library.base.BaseRequestStateListener;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.http.RequestParam;

import net.selrozo.b2b2c.android.model.HnMoneyManagementModel;
import net.selrozo.b2b2c.android.model.HnPromotionOrderModel;

public class HnPromotionOrderBiz{
    private BaseActivity context;
    private BaseRequestStateListener listener;
    /**
     * Passed as the request tag on every call made by this object.
     */
    private String TAG="HnPromotionOrderBiz";

    public HnPromotionOrderBiz(BaseActivity context) {
        this.context = context;
    }

    public void setBaseRequestStateListener(BaseRequestStateListener listener){
        this.listener=listener;
    }

    public void requestToPromotionOrder(int page,int status){
        RequestParam mRequestParam = new RequestParam();
        mRequestParam.put("page",""+page);
        mRequestParam.put("pagesize","20");
        // Status 0 means no filter, so the key is left out: status 0 sends only page and pagesize,
        // while status 2 also adds status=2.
        if (status!=0){
            mRequestParam.put("status",""+status);
        }
        HnHttpUtils.getRequest("/shop/order/promote",mRequestParam,TAG,new HnResponseHandler<HnPromotionOrderModel>(context,HnPromotionOrderModel.class) {
            @Override
            public void hnSuccess(String responseString) {
                // A code of 0 means success; any other code is reported as a failure with the
                // server's message.
                if (model.getC()==0){
                    if (listener!=null)
                        listener.requestSuccess("shop_order_promote",responseString,model);
                }else {
                    if (listener!=null)
                        listener.requestFail("shop_order_promote",model.getC(),model.getM());
                }
            }

            @Override
            public void hnErr(int statusCode, String msg) {
                // The handler's statusCode arrives through the same requestFail call as server
                // codes, so the listener only sees a number.
                if (listener!=null)
                    listener.requestFail("shop_order_promote",statusCode,msg);
            }
        });
    }

    /**
     * Works like requestToPromotionOrder but uses the funds endpoint, the money-management model
     * and the "shop_order_funds" tag.
     */
    public void requestToMoneyManagement(int page,int status){
        RequestParam mRequestParam = new RequestParam();
        mRequestParam.put("page",""+page);
        mRequestParam.put("pagesize","20");
        if (status!=0){
            mRequestParam.put("status",""+status);
        }
        HnHttpUtils.getRequest("/shop/order/funds",mRequestParam,TAG,new HnResponseHandler<HnMoneyManagementModel>(context,HnMoneyManagementModel.class) {
            @Override
            public void hnSuccess(String responseString) {
                if (model.getC()==0){
                    if (listener!=null)
                        listener.requestSuccess("shop_order_funds",responseString,model);
                }else {
                    if (listener!=null)
                        listener.requestFail("shop_order_funds",model.getC(),model.getM());
                }
            }

            @Override
            public void hnErr(int statusCode, String msg) {
                if (listener!=null)
                    listener.requestFail("shop_order_funds",statusCode,msg);
            }
        });
    }
}
