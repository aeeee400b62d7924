package com.hn.library.model;

import com.hn.library.http.BaseResponseModel;

/** Answer of the seller centre profile call. */
public class HnSupplierModel extends BaseResponseModel {
    private HnSupplierBean d;

    public HnSupplierBean getD() {
        return d;
    }
}
