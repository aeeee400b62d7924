package net.selrozo.b2b2c.android.bean;

public class WXPayReq {
    private int appid;
    private String noncestr;
    private int partnerid;
    private int prepayid;
    private String sign;
    private String timestamp;
    public int getAppid() { return appid; }
    public String getNoncestr() { return noncestr; }
    public int getPartnerid() { return partnerid; }
    public int getPrepayid() { return prepayid; }
    public String getSign() { return sign; }
    public String getTimestamp() { return timestamp; }
}
