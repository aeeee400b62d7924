// Stand-in for the Umeng share/sign-in SDK, which is not served here: only the members this project calls.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
