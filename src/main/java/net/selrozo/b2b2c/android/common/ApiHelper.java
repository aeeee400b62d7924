/*
 * Sends two POSTs to member-card endpoints, each carrying only the login token that the
 * application has stored. Each answers through its own small callback interface. postVipMemberInfo
 * parses the "vipMemberInfo" part of the response, hands it to the caller, and may then ask the
 * caller to offer the trial card. postVipCardTryout reports only success or failure.
 */
package net.selrozo.b2b2c.android.common;

import android.content.Context;

import net.selrozo.b2b2c.android.bean.VipMemberInfo;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import java.util.HashMap;

/** Member-card (VIP) calls shared by several screens. */
public class ApiHelper {
    public static final String URL_VIP_MEMBER_INFO = "https://api.shop.example/api/member/vipCard/memberInfo";
    public static final String URL_VIP_CARD_TRYOUT = "https://api.shop.example/api/member/vipCard/tryout";
    /** probationState: the member never had a trial card. */
    private static final int PROBATION_NEVER = 3;

    public interface HttpCallback {
        void getMemberInfo(VipMemberInfo vipMemberInfo);

        void showVipProbationDialog();
    }

    public interface HttpTryoutCallback {
        void success();

        void fail();
    }

    /** Loads the member's card info; offers the trial when the member never had one. */
    public static void postVipMemberInfo(MyShopApplication application, Context context, final HttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        OkHttpUtil.postAsyn(context, URL_VIP_MEMBER_INFO, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                VipMemberInfo info = JsonUtil.toBean(data, "vipMemberInfo", VipMemberInfo.class);
                // The callback receives the parsed info even when it is null, so callers must
                // handle null.
                callback.getMemberInfo(info);
                // The dialog is requested only when probationState is exactly 3. For example, with
                // state 3 the caller gets getMemberInfo and then showVipProbationDialog, in that
                // order.
                if (info != null && info.getProbationState() == PROBATION_NEVER) callback.showVipProbationDialog();
            }
        }, params);
    }

    /** Opens the member's trial card. */
    public static void postVipCardTryout(MyShopApplication application, Context context, final HttpTryoutCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        OkHttpUtil.postAsyn(context, URL_VIP_CARD_TRYOUT, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // The response body is not read. Any response that reaches response() counts as
                // success.
                callback.success();
            }

            @Override
            public void fail(String error) {
                // The super call keeps BeanCallback's default failure handling before the caller
                // is told.
                super.fail(error);
                callback.fail();
            }
        }, params);
    }
}
