/*
 * Wraps a nested RewardRechargeBean whose only value is the int rechargeId; both are read through
 * getters.
 */
package net.selrozo.b2b2c.android.bean;

public class TopUpOrderInfo {
    public static class RewardRechargeBean {
        private int rechargeId;
        public int getRechargeId() { return rechargeId; }
    }
    private RewardRechargeBean rewardRecharge;
    public RewardRechargeBean getRewardRecharge() { return rewardRecharge; }
}
