package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;

/** Gson answer of the live API ({c,m,d} envelope); members as the screens read them. */
public class HnStopLiveModel extends BaseResponseModel {

}
