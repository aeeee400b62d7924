package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;

/** Answer of /shop/certification/getDeposit: the deposit a store pays. */
public class HnDepositPriceModel extends BaseResponseModel {
    private DBean d;

    public DBean getD() {
        return d;
    }

    public static class DBean {
        private String deposit;

        public String getDeposit() { return deposit; }
    }
}
