/*
 * Six strings of one WeChat pay request (appid, partnerid, prepayid, noncestr, timestamp and
 * sign), all getter-only. Nothing here checks or converts them.
 */
package net.selrozo.b2b2c.android.bean;

public class WXPayReq {
    private String appid;
    private String noncestr;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;
    public String getAppid() { return appid; }
    public String getNoncestr() { return noncestr; }
    public String getPartnerid() { return partnerid; }
    public String getPrepayid() { return prepayid; }
    public String getSign() { return sign; }
    public String getTimestamp() { return timestamp; }
}
