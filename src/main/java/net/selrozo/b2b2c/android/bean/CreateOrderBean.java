/*
 * Wraps the TaskBean record returned for a created order, a flat set of public fields for amounts,
 * pay state, reward window and task identity.
 */
package net.selrozo.b2b2c.android.bean;

public class CreateOrderBean {

    public TaskBean task;

    public static class TaskBean {

        public String addTime;
        /**
         * The only double amount in TaskBean; payAmount, totalAmount, usedAmount, balance and both
         * reward amounts are Strings.
         */
        public double fee;
        public int memberId;
        public String payAmount;
        public String payNo;
        public int payState;
        public String rewardEndTime;
        public String rewardStartTime;
        public int rewardType;
        public int specialtyId;
        public int state;
        public int taskId;
        public String taskName;
        public int taskNo;
        public String totalAmount;
        public String usedAmount;
        /**
         * Typed as Object, so it holds whatever the deserialiser produced; check its type before
         * casting.
         */
        public Object paymentClientType;
        public Object outOrderSn;
        public String oldRewardAmount;
        public String newRewardAmount;
        public Object paymentCode;
        public Object payTime;
        public Object payType;

        public String balance;
        public int pv;
    }
}
