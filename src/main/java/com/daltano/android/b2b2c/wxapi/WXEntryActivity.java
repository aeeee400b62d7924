package com.daltano.android.b2b2c.wxapi;

import com.quanoto.street.infra.event.bus.PostEventKt;
import com.quanoto.street.infra.event.bus.Topic;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Passes a sign-in answer (the auth code, or why there is none) on under Topic.WECHAT_AUTH_RESULT;
 * all other callback handling comes from WXCallbackActivity.
 */
public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            PostEventKt.postEvent(Topic.WECHAT_AUTH_RESULT, new WxLoginResult(
                    resp.errCode == BaseResp.ErrCode.ERR_OK, ((SendAuth.Resp) resp).code, resp.errStr));
        }
        super.onResp(resp);
    }
}
