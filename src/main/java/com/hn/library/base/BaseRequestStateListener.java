package com.hn.library.base;

/** Told by the live biz classes how a request goes. */
public interface BaseRequestStateListener {
    void requesting();

    void requestSuccess(String type, String response, Object obj);

    void requestFail(String type, int code, String msg);
}
