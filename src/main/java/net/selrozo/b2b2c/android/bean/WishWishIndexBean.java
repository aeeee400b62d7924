/*
 * Holds the wish index screen data: one share-activity record, a list of winner entries, and two
 * lists of goods entries for member goods and today's goods. Each field has a plain getter and
 * setter with no checks. Object fields stay null until set.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

/**
 * 盟约首页Bean
 */

public class WishWishIndexBean {

    /**
     * Null until setActivityShare is called, because no default instance is created.
     */
    private ActivityShareBean activityShare;
    /**
     * The list reference is stored as given, so a caller changing the list it passed in also
     * changes what getWinningResult returns.
     */
    private List<WinningResultBean> winningResult;
    /**
     * Both goods lists share the WishGoodsBean element type, so only the field name tells member
     * goods from today's goods.
     */
    private List<WishGoodsBean> memberGoods;
    private List<WishGoodsBean> todayGoods;

    public ActivityShareBean getActivityShare() {
        return activityShare;
    }

    public void setActivityShare(ActivityShareBean activityShare) {
        this.activityShare = activityShare;
    }

    public List<WinningResultBean> getWinningResult() {
        return winningResult;
    }

    public void setWinningResult(List<WinningResultBean> winningResult) {
        this.winningResult = winningResult;
    }

    public List<WishGoodsBean> getMemberGoods() {
        return memberGoods;
    }

    public void setMemberGoods(List<WishGoodsBean> memberGoods) {
        this.memberGoods = memberGoods;
    }

    public List<WishGoodsBean> getTodayGoods() {
        return todayGoods;
    }

    public void setTodayGoods(List<WishGoodsBean> todayGoods) {
        this.todayGoods = todayGoods;
    }

    /**
     * Share data for the activity: an id, the activity image, the share image, and main and
     * secondary share texts. It is static, so it can be built without an outer instance.
     */
    public static class ActivityShareBean {

        /**
         * A primitive int, so it reads 0 when never set.
         */
        private int activityId;
        private String activityImage;
        private String shareImage;
        private String shareMainText;
        private String shareViceText;

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public String getActivityImage() {
            return activityImage;
        }

        public void setActivityImage(String activityImage) {
            this.activityImage = activityImage;
        }

        public String getShareImage() {
            return shareImage;
        }

        public void setShareImage(String shareImage) {
            this.shareImage = shareImage;
        }

        public String getShareMainText() {
            return shareMainText;
        }

        public void setShareMainText(String shareMainText) {
            this.shareMainText = shareMainText;
        }

        public String getShareViceText() {
            return shareViceText;
        }

        public void setShareViceText(String shareViceText) {
            this.shareViceText = shareViceText;
        }
    }

    /**
     * One winner entry: avatar, member name and goods name, each null until set.
     */
    public static class WinningResultBean {

        private String avatar;
        private String memberName;
        private String wishGoodsName;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getWishGoodsName() {
            return wishGoodsName;
        }

        public void setWishGoodsName(String wishGoodsName) {
            this.wishGoodsName = wishGoodsName;
        }
    }

}
