/*
 * Describes one voucher a member holds: its price and limitAmount as exact BigDecimal values, an
 * end-time text, usable-client text, two int state values and the issuing store's data. Store data
 * comes two ways: flat storeId and storeName fields, plus a nested StoreBean that holds only the
 * avatar URL.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class MemberVoucher {
    public static class StoreBean {
        private String storeAvatarUrl;
        public String getStoreAvatarUrl() { return storeAvatarUrl; }
    }
    private String endTimeText;
    private BigDecimal limitAmount;
    private BigDecimal price;
    private StoreBean store;
    private int storeId;
    private String storeName;
    private int voucherExpiredState;
    private int voucherState;
    private String voucherUsableClientTypeText;
    public String getEndTimeText() { return endTimeText; }
    public BigDecimal getLimitAmount() { return limitAmount; }
    public BigDecimal getPrice() { return price; }
    public StoreBean getStore() { return store; }
    public int getStoreId() { return storeId; }
    public String getStoreName() { return storeName; }
    public int getVoucherExpiredState() { return voucherExpiredState; }
    public int getVoucherState() { return voucherState; }
    public String getVoucherUsableClientTypeText() { return voucherUsableClientTypeText; }
}
