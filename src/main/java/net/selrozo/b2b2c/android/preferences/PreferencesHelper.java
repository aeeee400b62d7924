/*
 * Stores display flags, login tokens and JSON-encoded lists in the "sysdata" preferences file that
 * BootPagePreferences and CouponSharedPreferences also use. Plain getters and setters hold int or
 * boolean flags. The isShow... methods pair a flag with a saved token, so a dialog appears on its
 * first check and again when a different logged-in token is seen. setDataList and getDataList
 * convert a list to and from Gson JSON under a key the caller chooses, and the static
 * distinctBySetOrder drops duplicates while keeping order.
 */
package net.selrozo.b2b2c.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;

public class PreferencesHelper {

    private SharedPreferences couponShare;
    private static PreferencesHelper sharedPreferences;
    private Context context;

    private PreferencesHelper(Context context) {
        couponShare = context.getSharedPreferences("sysdata", Context.MODE_PRIVATE);
        this.context = context;
    }

    /**
     * Created on the first call with that caller's Context; later calls return the same instance
     * and ignore their argument.
     */
    public static PreferencesHelper getInstance(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = new PreferencesHelper(context);
        }
        return sharedPreferences;
    }

    /*<--------------------------------------------------M端-------------------------------------------->*/

    //是否显示接收成功-受赠人
    public int getRecipientShowReceive() {
        return couponShare.getInt("isRecipientReceive", 0);
    }

    public void setRecipientShowReceive(int i) {
        couponShare.edit().putInt("isRecipientReceive", i).apply();
    }

    //是否显示接收成功-赠送人
    public int getGiverShowReceive() {
        return couponShare.getInt("isGiverReceive", 0);
    }

    public void setGiverShowReceive(int i) {
        couponShare.edit().putInt("isGiverReceive", i).apply();
    }

    //是否显示VIP体验弹框
    public int getIsShow() {
        return couponShare.getInt("vipProbationDialog", 0);
    }

    public void setIsShow(int isShow) {
        couponShare.edit().putInt("vipProbationDialog", isShow).apply();
    }

    /**
     * Returns true once: the stored 0 becomes 1 and later calls return false until setIsShow(0)
     * resets it.
     */
    public boolean isShowVipProbationDialog(MyShopApplication application) {
        if (sharedPreferences.getIsShow() == 0) { //若未显示过，则显示
            sharedPreferences.setIsShow(1);
            return true;
        }
        return false;
    }

    //是否显示实名
    public int getShowRealName() {
        return couponShare.getInt("showRealName", 0);
    }

    public void setShowRealName(int i) {
        couponShare.edit().putInt("showRealName", i).apply();
    }

    /*<--------------------------------------------------M端end-------------------------------------------->*/

    /*<--------------------------------------------------C端-------------------------------------------->*/

    //显示VIP单品立即开通
    public int getIsShowVipProbationGoodsDialog() {
        return couponShare.getInt("vipProbationGoodsDialog", 0);
    }

    public void setIsShowVipProbationGoodsDialog(int i) {
        couponShare.edit().putInt("vipProbationGoodsDialog", i).apply();
    }

    public String getIsShowVipProbationGoodsDialogToken() {
        return couponShare.getString("vipProbationGoodsDialogToken", "");
    }

    public void setIsShowVipProbationGoodsDialogToken(String token) {
        couponShare.edit().putString("vipProbationGoodsDialogToken", token).apply();
    }

    /**
     * The first call sets the flag and returns true, saving the token only when
     * ShopHelper.isLogin() holds. After that it returns true only while logged in with a token
     * that differs from the saved one, and saves the new token. Example: a first view while logged
     * out returns true and saves nothing; after login the saved empty string differs from a
     * nonempty token, so the dialog shows once more; the same user then gets false.
     */
    public boolean isShowVipProbationGoodsDialog(MyShopApplication application) {
        if (getIsShowVipProbationGoodsDialog() == 0) { //若未显示过，则显示
            setIsShowVipProbationGoodsDialog(1);
            if (ShopHelper.isLogin()) {
                setIsShowVipProbationGoodsDialogToken(application.getToken());
            }
            return true;
        } else {
            if (ShopHelper.isLogin() && !getIsShowVipProbationGoodsDialogToken().equals(application.getToken())) { //登录时用户不一致,显示弹框
                setIsShowVipProbationGoodsDialogToken(application.getToken());
                return true;
            }
        }
        return false;
    }

    //显示VIP单品立即开通逾期
    public int getIsShowVipProbationOverdueDialog() {
        return couponShare.getInt("vipProbationOverdueDialog", 0);
    }

    public void setIsShowVipProbationOverdueDialog(int i) {
        couponShare.edit().putInt("vipProbationOverdueDialog", i).apply();
    }

    public String getIsShowVipProbationOverdueDialogToken() {
        return couponShare.getString("vipProbationOverdueDialogToken", "");
    }

    public void setIsShowVipProbationOverdueDialogToken(String token) {
        couponShare.edit().putString("vipProbationOverdueDialogToken", token).apply();
    }

    /**
     * Same rule as isShowVipProbationGoodsDialog but with its own flag and token keys, so showing
     * one dialog never marks the other as shown.
     */
    public boolean isShowVipProbationOverdueDialog(MyShopApplication application) {
        if (getIsShowVipProbationOverdueDialog() == 0) { //若未显示过，则显示
            setIsShowVipProbationOverdueDialog(1);
            if (ShopHelper.isLogin()) {
                setIsShowVipProbationOverdueDialogToken(application.getToken());
            }
            return true;
        } else {
            if (ShopHelper.isLogin() && !getIsShowVipProbationOverdueDialogToken().equals(application.getToken())) { //登录时用户不一致,显示弹框
                setIsShowVipProbationOverdueDialogToken(application.getToken());
                return true;
            }
        }
        return false;
    }

    //判定合伙人引导是否显示过
    public boolean getPartnerGuideShow() {
        return couponShare.getBoolean("isPartnerGuideShow", false);
    }

    public void setPartnerGuideShow() {
        couponShare.edit().putBoolean("isPartnerGuideShow", true).apply();
    }

    /*<--------------------------------------------------C端end-------------------------------------------->*/
    //判定推荐是否跳过邀请
    public boolean getIsSkipInvite() {
        return couponShare.getBoolean("isSkipInvite", false);
    }

    /**
     * Unlike the other boolean setters, this one takes a value, so the skip can be turned back
     * off.
     */
    public void setIsSkipInvite(boolean isSkip) {
        couponShare.edit().putBoolean("isSkipInvite", isSkip).apply();
    }

    //判定vip推荐界面是否显示过
    public boolean getEquityVipShow() {
        return couponShare.getBoolean("equityVipShow", false);
    }

    public void setEquityVipShow() {
        couponShare.edit().putBoolean("equityVipShow", true).apply();
    }

    //判定精品推荐是否显示过
    public boolean getSpecialtyRecommendShow() {
        return couponShare.getBoolean("specialtyRecommend", false);
    }

    public void setSpecialtyRecommendShow() {
        couponShare.edit().putBoolean("specialtyRecommend", true).apply();
    }


    //去除list中重复元素
    public static <T> List<T> distinctBySetOrder(List<T> list) {
        Set<T> set = new HashSet<>();
        List<T> newList = new ArrayList<>();
        for (T element : list) {
            // Set.add returns false for an element already seen, which is what skips each repeat.
            if (set.add(element)) {
                newList.add(element);
            }
        }
        return newList;
    }

    public <T> void setDataList(String tag, List<T> datalist) {
        SharedPreferences.Editor editor = couponShare.edit();
        // A null or empty list removes the key instead of storing "[]", so getDataList then
        // returns a new empty list in both cases.
        if (datalist == null || datalist.size() <= 0) {
            editor.remove(tag);
            editor.apply();
        } else {
            Gson gson = new Gson();
            //转换成json数据
            String strJson = gson.toJson(datalist);
            editor.putString(tag, strJson);
            editor.apply();
        }
    }

    public <T> List<T> getDataList(String tag, Class<T> cls) {
        List<T> datalist = new ArrayList<>();
        String strJson = couponShare.getString(tag, null);
        // A missing key gives a new mutable ArrayList rather than null, so callers can iterate or
        // add without a null check.
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        // T is erased at runtime, so the element class is passed in for Gson to build the saved
        // objects rather than its default types (maps for objects, Double for numbers).
        datalist = gson.fromJson(strJson, TypeToken.getParameterized(List.class, cls).getType());
        return datalist;

    }
}
