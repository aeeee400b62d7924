/*
 * Keeps one-time flags for guide pages and tip popups in the private "sysdata" preferences file,
 * one int key per screen. Each flag reads 0 until its setter writes 1, and no method here writes 0
 * back, so a flag stays set until the key is changed elsewhere or the app data is cleared. Callers
 * read a getter, show the guide or tip when it returns 0, and then call the matching setter.
 * CouponSharedPreferences and PreferencesHelper use the same file, so any new key name must not
 * match one of theirs.
 */
package net.selrozo.b2b2c.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class BootPagePreferences {

    /**
     * Handle to the shared "sysdata" file; every getter and setter below reads or writes through
     * it.
     */
    private SharedPreferences couponShare;
    private static BootPagePreferences sharedPreferences;
    private Context context;

    private BootPagePreferences(Context context) {
        couponShare = context.getSharedPreferences("sysdata", Context.MODE_PRIVATE);
        this.context = context;
    }

    /**
     * Builds the single instance on the first call with that caller's Context; later calls return
     * the same object and ignore their argument.
     */
    public static BootPagePreferences getInstance(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = new BootPagePreferences(context);
        }
        return sharedPreferences;
    }


    /* ---------------------------------C端引导页相关-----------------------------------*/

    //标记C端引导页 是否出现过
    public int getWelcome() {
        return couponShare.getInt("welcome", 0);
    }

    public void setWelcome() {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getWelcome() call right after already returns 1.
        couponShare.edit().putInt("welcome", 1).apply();
    }

    //标记合伙人引导页 是否出现过
    public void setPartnerGuide() {
        couponShare.edit().putInt("partner_guide", 1).apply();
    }

    public int getGuide() {
        return couponShare.getInt("partner_guide", 0);
    }


    public void setProbation() {
        couponShare.edit().putInt("isProbation", 1).apply();
    }

    public int getIsProbation() {
        return couponShare.getInt("isProbation", 0);
    }

    /**
     * 保存是否绑定手机号
     */

    public void setBind() {
        couponShare.edit().putInt("isBind", 1).apply();
    }

    /**
     * 读取是否绑定手机号
     */

    public int getBind() {
        return couponShare.getInt("isBind", 0);
    }


    /* ---------------------------------M端引导页相关-----------------------------------*/

    //设置产业提示框显示过
    public void setAsset() {
        couponShare.edit().putInt("asset", 1).apply();
    }

    //产业提示框是否显示
    public int getAsset() {
        return couponShare.getInt("asset", 0);
    }


    //设置实名提示框显示过
    public void setPartnerApplyGuide() {
        couponShare.edit().putInt("partner_apply_guide", 1).apply();
    }

    //实名提示框是否显示
    public int getPartnerApplyGuide() {
        return couponShare.getInt("partner_apply_guide", 0);
    }

    //设置超级合伙人引导提示框显示过
    public void setStarPartnerTips() {
        couponShare.edit().putInt("star_partner_tips", 1).apply();
    }

    //超级合伙人引导提示框tips显示
    public int getStarPartnerTips() {
        return couponShare.getInt("star_partner_tips", 0);
    }
    //合伙人引导提示框
    //设置合伙人界面显示过
    public void setPartnerTips() {
        couponShare.edit().putInt("partner_tips", 1).apply();
    }
    //合伙人界面界面是否显示
    public int getPartnerTips() {
        return couponShare.getInt("partner_tips", 0);
    }


    //设置高级合伙人引导显示过
    public void setHighPartnerTips() {
        couponShare.edit().putInt("high_partner_tips", 1).apply();
    }

    //高级合伙人引导tips显示
    public int getHighPartnerTips() {
        return couponShare.getInt("high_partner_tips", 0);
    }


    //设置精选优品页tips显示过
    public void setCouponTips() {
        couponShare.edit().putInt("coupon_tips", 1).apply();
    }

    //精选优品界面tips是否显示
    public int getCouponTips() {
        return couponShare.getInt("coupon_tips", 0);
    }

    // 我的界面邀请合伙人
    public int isShowInvitation() {
        // Returns the raw int rather than a boolean: 0 before setShowInvitation has run, 1 after.
        return couponShare.getInt("show_invitation", 0);
    }

    public void setShowInvitation() {
        couponShare.edit().putInt("show_invitation", 1).apply();
    }

    //推荐界面编辑按钮上面提示
    public int isShowEditTips() {
        return couponShare.getInt("show_edit_tips", 0);
    }

    public void setShowEditTips() {
        couponShare.edit().putInt("show_edit_tips", 1).apply();
    }

}
