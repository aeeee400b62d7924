/*
 * Decides whether a coupon dialog should appear, keeping a shown flag and the last seen login
 * token in the shared "sysdata" file. isShowDialog compares the application's current token with
 * the stored one and updates both keys, so each call can change what the next call returns.
 */
package net.selrozo.b2b2c.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import net.selrozo.b2b2c.android.common.MyShopApplication;

public class CouponSharedPreferences {

    private SharedPreferences couponShare;
    private static CouponSharedPreferences sharedPreferences;
    private Context context;

    private CouponSharedPreferences(Context context) {
        couponShare = context.getSharedPreferences("sysdata", Context.MODE_PRIVATE);
        this.context = context;
    }

    public static CouponSharedPreferences getInstance(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = new CouponSharedPreferences(context);
        }
        return sharedPreferences;
    }

    public int getIsShow() {
        return couponShare.getInt("isShow", 0);
    }

    public void setIsShow(int isShow) {
        couponShare.edit().putInt("isShow", isShow).apply();
    }

    public String getToken() {
        return couponShare.getString("token", "");
    }

    public void setToken(String token) {
        couponShare.edit().putString("token", token).apply();
    }

    /**
     * Trace: logged out with isShow 0 gives true and sets 1, and later logged-out calls give
     * false; user A logs in while no token is stored, giving true, saving A's token and resetting
     * isShow to 0; A again gives false; user B gives true; logging out afterwards shows the dialog
     * once more because isShow was reset.
     */
    public boolean isShowDialog(MyShopApplication application) {
        if (application.getToken().equals("")) {
            if (sharedPreferences.getIsShow() == 0) { //若未显示过，则显示
                sharedPreferences.setIsShow(1);
                return true;
            }
        } else {
            if (CouponSharedPreferences.getInstance(context).getToken().equals("")) { //登录时未显示过，则显示
                sharedPreferences.setIsShow(0);
                sharedPreferences.setToken(application.getToken());
                return true;
            } else {
                if (!sharedPreferences.getToken().equals(application.getToken())) { //用户不一致时，显示弹框
                    sharedPreferences.setIsShow(0);
                    sharedPreferences.setToken(application.getToken());
                    return true;
                }
            }

        }
        return false;
    }

}
