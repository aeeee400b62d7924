/*
 * Collects the member's order counts by state, the member details, a banner list and two int
 * flags.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class MineMemberInfo {

    /**
     * refundAndReturnCount : 0
     * ordersNewCount : 0
     * ordersSendCount : 0
     * ordersStatePayCount : 0
     * ordersStateNewCount : 0
     * ordersStateEvaluationCount : 0
     */

    public int refundAndReturnCount;//退换货个数
    public int ordersStateSendCount;//待收货个数
    public int ordersStateNewCount;//待配货个数
    public MembenDetailsInfo memberInfo;//会员信息
    public int ordersStatePayCount;//待付款个数
    public int ordersStateEvaluationCount;//待评论个数
    public List<Banner> banners;
    /**
     * isOpenPartnerUpgrade is an int, so callers test it against a code value rather than treating
     * it as a boolean.
     */
    public int isOpenPartnerUpgrade;
    //7天不满意计算传递
    public int isMora;


    /**
     * Banner keeps specialId as a String, though the sample value is numeric.
     */
    public static class Banner {
        /**
         * specialId : 9508
         * specialType : topHyperLink
         */
        public String specialId;
        public String specialType;
        public String imageSrc;
    }

}
