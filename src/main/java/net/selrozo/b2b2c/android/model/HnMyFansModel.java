/*
 * Response model whose payload field d holds an HnMyFansBean, next to the inherited
 * BaseResponseModel fields.
 */
package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;

public class HnMyFansModel extends BaseResponseModel {
    private HnMyFansBean d;

    public HnMyFansBean getD() {
        return d;
    }

    public void setD(HnMyFansBean d) {
        this.d = d;
    }
}
