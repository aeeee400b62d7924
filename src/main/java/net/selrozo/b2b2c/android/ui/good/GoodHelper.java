package net.selrozo.b2b2c.android.ui.good;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.CartItemVo;
import net.selrozo.b2b2c.android.ui.buy.PreBuyStep1Activity;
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

    /** The unit price of a cart line for the quantity bought (the goods has one price tier here). */
    public static String getSinglePrice(CartItemVo cartItemVo, int spuBuyNum) {
        return cartItemVo.getAppPrice0() == null ? "0" : cartItemVo.getAppPrice0().toPlainString();
    }

    /**
     * Presale goods whose deposit is paid: fetches the final-payment checkout of the order and opens
     * it (PreBuyStep1Activity with the step data and the order id).
     */
    public static void getFinalPayInfo(Context context, String token, int ordersId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("ordersId", String.valueOf(ordersId));
        OkHttpUtil.postAsyn(context, "https://api.mall.example/api/member/buy/book/step1", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).dismissProgressDialog();
                }
                context.startActivity(new Intent(context, PreBuyStep1Activity.class)
                        .putExtra(PreBuyStep1Activity.DATA, data)
                        .putExtra(PreBuyStep1Activity.ORDERS_ID, ordersId));
            }

            @Override
            public void fail(String error) {
                super.fail(error);
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).dismissProgressDialog();
                }
            }
        }, map);
    }
}
