/*
 * Int flags for new-user gift and tip display plus a red packet image; canShowTryVip combines
 * three of them.
 */
package net.selrozo.b2b2c.android.bean;

public class NewPackage {

    public int couponGiveState;
    public int vipCardGiveState;
    public int isShow;
    public String redPacketImage;
    public int downloadConcernAward;
    public String downloadAwardTips;
    public String concernAwardTips;
    public int isShowPartnerTips;
    public int isShowFloatTips;
    public int newPeopleGiftBag;
    //新的红包礼包图
    public int isShowRedPacketTips;
    public int newRedPackage;
    public int sevenVip;//7天vip

    /**
     * 是否显示试用VIP
     *
     * @return
     */
    public boolean canShowTryVip() {
        // True when newPeopleGiftBag and isShow are both 1, or when sevenVip is 1: the values 1,
        // 0, 0 give false, and 0, 0, 1 give true.
        return (newPeopleGiftBag == 1 && isShow == 1) || sevenVip == 1;
    }
}
