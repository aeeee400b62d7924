package com.live.shoplib.bean;

import com.hn.library.http.BaseResponseModel;
import java.util.List;

/** Gson answer of the live API ({c,m,d} envelope); members as the screens read them. */
public class GoodsDetailsListModel extends BaseResponseModel {
    private DBean d;
    public DBean getD() { return d; }

    public static class DBean implements java.io.Serializable {
        private List<GoodsAttrBean> items;
        private int total;
        public List<GoodsAttrBean> getItems() { return items; }
        public int getTotal() { return total; }
    }

}
