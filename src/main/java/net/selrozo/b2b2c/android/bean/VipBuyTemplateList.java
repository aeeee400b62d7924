/*
 * Wraps a list of ApiSpecialItem entries behind a getter and setter; the list is null until
 * setList is called.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

/**
 * Filename   : VipBuyTemplateList  (会员模板列表)
 */
public class VipBuyTemplateList {

    private List<ApiSpecialItem> list;

    public List<ApiSpecialItem> getList() {
        return list;
    }

    public void setList(List<ApiSpecialItem> list) {
        this.list = list;
    }


}
