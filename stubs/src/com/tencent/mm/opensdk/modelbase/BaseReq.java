// Stand-in for the WeChat open SDK, which is not served here: only the members this project calls.
package com.tencent.mm.opensdk.modelbase;

/** A request to the WeChat app. */
public abstract class BaseReq {
    public String transaction;
}
