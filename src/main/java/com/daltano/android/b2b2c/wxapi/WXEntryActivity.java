package com.daltano.android.b2b2c.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Adds nothing; all callback handling comes from WXCallbackActivity.
 */
public class WXEntryActivity extends WXCallbackActivity {
}
