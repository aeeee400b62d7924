package net.selrozo.b2b2c.android.ui.good;

import android.content.Context;

import java.util.HashMap;

import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/** Goods helpers shared by several screens. */
public class GoodHelper {
    /**
     * After a login: binds the member (token) to the distributor whose invitation code a shared link
     * brought in (distribution).
     */
    public static void distributorMerge(Context context, String token, String distribution) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("invitationCode", distribution);
        OkHttpUtil.postAsyn(context, "https://api.mall.example/api/member/distributor/bindDistributor", new BeanCallback<String>() {
            @Override
            public void response(String s) {
            }
        }, map);
    }
}
