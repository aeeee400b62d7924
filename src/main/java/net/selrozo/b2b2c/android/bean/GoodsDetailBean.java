/*
 * Wraps a list of body entries, each holding one String value, with both levels read only through
 * getters.
 */
package net.selrozo.b2b2c.android.bean;

import java.util.List;

public class GoodsDetailBean {
    public static class GoodsMobileBodyVoListBean {
        private String value;
        public String getValue() { return value; }
    }
    private List<GoodsDetailBean.GoodsMobileBodyVoListBean> goodsMobileBodyVoList;
    public List<GoodsDetailBean.GoodsMobileBodyVoListBean> getGoodsMobileBodyVoList() { return goodsMobileBodyVoList; }
}
