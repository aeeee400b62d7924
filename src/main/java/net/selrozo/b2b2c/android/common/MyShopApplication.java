/*
 * In onCreate it registers itself as the static instance, opens the "shop" SharedPreferences,
 * initialises HttpUtils and starts tracking every activity from creation until destruction. Member
 * data, flags and the offline cart are each kept under their own preference key. When a key is
 * absent, getters return "", 0, false or "{}". Writes use apply(), so reads see them at once while
 * the disk write happens in the background. The account bean is cached in memory after its first
 * read and stored as JSON. getInstance() and every getter depend on onCreate having run, because
 * that is where instance and sp are set.
 */
package net.selrozo.b2b2c.android.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.hn.library.HnBaseApplication;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.bean.MemberInfo;
import net.selrozo.b2b2c.android.bean.SaveAccountBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;

/**
 * The application of the Java part (and, through HnBaseApplication, of the live part). It keeps the
 * logged-in member and the shop's local state in SharedPreferences and the open screens for finishAll().
 */
public class MyShopApplication extends HnBaseApplication {
    /**
     * Null until onCreate runs.
     */
    private static MyShopApplication instance;
    /**
     * Holds strong references to live activities. Each is added on creation and removed on
     * destruction.
     */
    private final List<Activity> activities = new ArrayList<>();
    private SharedPreferences sp;

    public static MyShopApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Backing store for every member and shop getter and setter below.
        sp = getSharedPreferences("shop", Context.MODE_PRIVATE);
        HttpUtils.init(this);
        // Of these callbacks only created and destroyed do anything; they keep the activities list
        // current.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** Finishes every open screen. */
    public void finishAll() {
        // Loops over a copy, so the list can change during the loop without a
        // ConcurrentModificationException. Screens already finishing are skipped.
        for (Activity a : new ArrayList<>(activities)) {
            if (!a.isFinishing()) a.finish();
        }
    }

    public SharedPreferences getSysInitSharedPreferences() {
        // This is a separate "sysInit" file, not the "shop" one, and it is fetched again on every
        // call.
        return getSharedPreferences("sysInit", Context.MODE_PRIVATE);
    }

    private String str(String key, String def) {
        return sp.getString(key, def);
    }

    private void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /** Stores the logged-in member; null logs out. */
    public void setMemberInfo(MemberInfo info) {
        // Logout removes only the seven member keys. distribution, cartData, accountInfo and the
        // partner and gift flags stay stored.
        if (info == null) {
            sp.edit().remove("token").remove("memberId").remove("memberName").remove("avatar")
                    .remove("memberPhone").remove("isDistributor").remove("mobileEncrypt").apply();
            return;
        }
        // mobileEncrypt is not written here, so any value saved earlier by setMobileEncrypt is
        // kept. memberPhone is taken from getMobile.
        sp.edit().putString("token", info.getToken())
                .putString("memberId", info.getMemberId())
                .putString("memberName", info.getMemberName())
                .putString("avatar", info.getAvatar())
                .putString("memberPhone", info.getMobile())
                .putInt("isDistributor", info.getIsDistributor())
                .apply();
    }

    public String getToken() { return str("token", ""); }

    public String getMemberID() { return str("memberId", ""); }

    public String getMemberName() { return str("memberName", ""); }

    public void setMemberName(String memberName) { put("memberName", memberName); }

    public String getAvatar() { return str("avatar", ""); }

    public void setAvatar(String avatar) { put("avatar", avatar); }

    public String getMemberPhone() { return str("memberPhone", ""); }

    public void setMemberPhone(String memberPhone) { put("memberPhone", memberPhone); }

    public String getMobileEncrypt() { return str("mobileEncrypt", ""); }

    public void setMobileEncrypt(String mobileEncrypt) { put("mobileEncrypt", mobileEncrypt); }

    public int getIsDistributor() { return sp.getInt("isDistributor", 0); }

    public void setIsDistributor(int isDistributor) { sp.edit().putInt("isDistributor", isDistributor).apply(); }

    public int getBuyCardType() { return sp.getInt("buyCardType", 0); }

    public void setBuyCardType(int buyCardType) { sp.edit().putInt("buyCardType", buyCardType).apply(); }

    /** The distribution code a shared link brought in; merged into the account after login. */
    public String getDistribution() { return str("distribution", ""); }

    public void setDistribution(String distribution) { put("distribution", distribution); }

    /** The offline cart as JSON ("{}" when empty); uploaded after login. */
    public String getCartData() { return str("cartData", "{}"); }

    public void setCartData(String cartData) { put("cartData", cartData); }

    public boolean isHighPartner() { return sp.getBoolean("highPartner", false); }

    public void setHighPartner(boolean highPartner) { sp.edit().putBoolean("highPartner", highPartner).apply(); }

    public boolean isStarPartner() { return sp.getBoolean("starPartner", false); }

    public void setStarPartner(boolean starPartner) { sp.edit().putBoolean("starPartner", starPartner).apply(); }

    public int getGoodsDetailIndex() { return sp.getInt("goodsDetailIndex", 0); }

    public void setGoodsDetailIndex(int index) { sp.edit().putInt("goodsDetailIndex", index).apply(); }

    /** The goods page to reopen after buying a membership from it (read with goodsDetailIndex 1). */
    public int getCommonId() { return sp.getInt("commonId", 0); }

    public boolean getCartToDetail() { return sp.getBoolean("cartToDetail", false); }

    public boolean getGift() { return sp.getBoolean("gift", false); }

    /** Whether the company group-buy block shows on the home page. */
    public boolean getCompanyGroupFlag() { return sp.getBoolean("companyGroupFlag", false); }

    public int getGiftFirst() { return sp.getInt("giftFirst", 0); }

    public void setGiftFirst(int giftFirst) { sp.edit().putInt("giftFirst", giftFirst).apply(); }

    public boolean getReadGiftRuler() { return sp.getBoolean("readGiftRuler", false); }

    public void setReadGiftRuler(boolean read) { sp.edit().putBoolean("readGiftRuler", read).apply(); }

    public boolean isInstalled() { return sp.getBoolean("installed", false); }

    public void setInstalled(boolean installed) { sp.edit().putBoolean("installed", installed).apply(); }

    public boolean isSpecialtyDetail() { return sp.getBoolean("specialtyDetail", false); }

    public void setIsSpecialtyDetail(boolean specialtyDetail) { sp.edit().putBoolean("specialtyDetail", specialtyDetail).apply(); }

    /** The one account bean the screens share and edit in place (BindAccountActivity, WithdrawActivity). */
    private SaveAccountBean accountInfo;

    public SaveAccountBean getAccountInfo() {
        // The stored JSON is parsed only while the cache is null, so later changes to the
        // preference are not seen. Edits made in place to the returned bean reach storage only
        // through setAccountInfo.
        if (accountInfo == null) accountInfo = JsonUtil.toBean(str("accountInfo", null), SaveAccountBean.class);
        return accountInfo;
    }

    public void setAccountInfo(SaveAccountBean accountInfo) {
        this.accountInfo = accountInfo;
        // Passing null clears both the cache and the stored JSON. Otherwise the bean is serialised
        // with JsonUtil.gson.
        if (accountInfo == null) sp.edit().remove("accountInfo").apply();
        else put("accountInfo", JsonUtil.gson.toJson(accountInfo));
    }
}
