package net.selrozo.b2b2c.android.bean;

/**
 * isGive reads 0, the not-yet-due state, when the value is absent.
 */
public class ReceiverBean {
    public String recipientName;
    public String recipientAvatar;
//    是否领取权益:0未到赠送期  1.可领取 ，2已领取
    public int isGive;//领取状态

}
