/*
 * One voucher template: id, title, description, end time and two BigDecimal amounts, templatePrice
 * and limitAmount. isFullSubtraction is an int flag kept as it is, so the caller decides what its
 * values mean.
 */
package net.selrozo.b2b2c.android.bean;

import java.math.BigDecimal;

public class VoucherBean {
    private BigDecimal templatePrice;
    private int isFullSubtraction;
    private BigDecimal limitAmount;
    private String templateDescribe;
    private int templateId;
    private String templateTitle;
    private String useEndTime;
    public BigDecimal getTemplatePrice() { return templatePrice; }
    public int getIsFullSubtraction() { return isFullSubtraction; }
    public BigDecimal getLimitAmount() { return limitAmount; }
    public String getTemplateDescribe() { return templateDescribe; }
    public int getTemplateId() { return templateId; }
    public String getTemplateTitle() { return templateTitle; }
    public String getUseEndTime() { return useEndTime; }
}
