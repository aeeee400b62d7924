/*
 * Public-field invoice record: int ids and type or state codes, title data, the extra company
 * fields marked for special VAT invoices, and recipient contact details with four area ids plus an
 * area text.
 */
package net.selrozo.b2b2c.android.bean;

public class InvoiceBean {
    public int invoiceId;
    public int invoiceType;
    public int invoiceState;
    public boolean isNeedInvoice;
    public String titleType;
    public String title;
    public String code;
    //增值专用
    public String organization;
    public String registeredAddress;
    public String registeredTelephone;
    public String bankAccount;
    public String accountOpeningBank;
    public String reciverAddress;
    public String contactPhone;

    public String invoiceContent;
    public String collector;
    public String collectorPhone;
    public String collectorEmail;
    /**
     * The four area levels are separate ints, each 0 until set.
     */
    public int receiverAreaId_1;
    public int receiverAreaId_2;
    public int receiverAreaId_3;
    public int receiverAreaId_4;
    public String receiverAreaInfo;
    public String collectorAddress;

}
