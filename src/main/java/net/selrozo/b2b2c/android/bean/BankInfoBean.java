/*
 * Wraps a list of BankInfo records, each an id plus a bank number and an account name.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class BankInfoBean {
    public List<BankInfo> bankList;

    /**
     * Not static, so creating a BankInfo needs an enclosing BankInfoBean instance.
     */
    public class BankInfo {
        public String infoId;
        public String bankNumber;//卡号
        public String bankAccountName;//开户行名称
    }
}
