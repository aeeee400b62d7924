// Stand-in for umeng push (com.umeng.message), which is not served here: only the members this project calls.
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
