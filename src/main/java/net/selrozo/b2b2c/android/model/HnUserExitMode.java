/*
 * Response type that adds no fields, so only inherited BaseResponseModel data is used.
 */
package net.selrozo.b2b2c.android.model;

import com.hn.library.http.BaseResponseModel;

public class HnUserExitMode extends BaseResponseModel {
}
