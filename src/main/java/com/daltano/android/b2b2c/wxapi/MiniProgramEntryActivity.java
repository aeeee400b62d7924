/*
 * Receives the WeChat SDK's callback intent: onCreate hands the launching intent to a new API
 * object, which calls onReq or onResp here with this activity as handler; each callback only
 * prints the event type to standard output.
 */
package com.daltano.android.b2b2c.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MiniProgramEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No app id is passed, and signature checking is off.
        WXAPIFactory.createWXAPI(this, null, false).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        System.out.println("_----------- onReq " + baseReq.getType());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        System.out.println("_----------- onResp " +baseResp.getType());
    }
}
