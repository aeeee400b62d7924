/*
 * Carries a help-share record: goods info, counts, a helpToken String and helpfulRecordList, whose
 * HelpShare entries each hold only a member photo. Its counts and price match the same-named
 * fields of HelpMyBean.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class HelpShareBean {
    public static class HelpShare {
        private String memberPhoto;
        public String getMemberPhoto() { return memberPhoto; }
    }
    private String goodsImage;
    private BigDecimal price;
    private String goodsName;
    private int helpSuccessTime;
    private int helpNumber;
    private String helpToken;
    /**
     * Null until filled, so code that iterates it needs a null check.
     */
    private List<HelpShareBean.HelpShare> helpfulRecordList;
    private int ordersId;
    public String getGoodsImage() { return goodsImage; }
    public BigDecimal getPrice() { return price; }
    public String getGoodsName() { return goodsName; }
    public int getHelpSuccessTime() { return helpSuccessTime; }
    public int getHelpNumber() { return helpNumber; }
    public String getHelpToken() { return helpToken; }
    public List<HelpShareBean.HelpShare> getHelpfulRecordList() { return helpfulRecordList; }
    public int getOrdersId() { return ordersId; }
}
