/*
 * Holds receiving-account data as two lists of InfoBean records, each a flat set of public String
 * fields for payee, card and bank details.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class AccountInfoBean {
    /**
     * Not static, so an InfoBean can only be created through an enclosing AccountInfoBean
     * instance.
     */
    public class InfoBean {
        public String receivableId;
        public String memberId;

        //收款姓名
        public String receiveName;

        //银行卡号
        public String bankAccountNumber;

        //银行卡名称
        public String bankAccountName;

        //支行名称
        public String branchName;

        //银行卡类型
        public String accountType;

        //所属银行
        public String bankNumber;
    }


    public List<InfoBean> accountReceivableList;
    public List<InfoBean> accountReceivableListEncryption;
}
