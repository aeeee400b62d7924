/*
 * Screen for editing a store's return address. On init it posts the current store id to load the
 * saved receiver, phone, region, address and description into the form. A picker task attached to
 * the area view fills in the region. The save subtitle checks the fields and posts them back. The
 * fields mProvince, mCity and mArea hold the region parts shared by the loaded data, the picker
 * callback and the save request. The area view only shows them joined as "province-city-area".
 */
package net.selrozo.b2b2c.android.ui.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hn.library.HnBaseApplication;
import com.hn.library.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.picker.address_picker.City;
import com.hn.library.picker.address_picker.County;
import com.hn.library.picker.address_picker.HnAddressPickerTask;
import com.hn.library.picker.address_picker.Province;
import com.hn.library.utils.HnToastUtils;
import com.live.shoplib.bean.StoreEditModel;
import com.loopj.android.http.RequestParams;

public class HnReturnAddressEditAct extends BaseActivity {

    private HnAddressPickerTask mTask;
    /**
     * Empty strings, not null, so the split fallback and the request parameters always have a
     * string to work with.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    EditText mEdName;
    EditText mEdPhone;
    TextView mEdArea;
    EditText mEdAddress;
    EditText mEdReason;
    private StoreEditModel.DEntity bean;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowBack(true);
        setShowSubTitle(true);
        setTitle(R.string.return_address);
        mSubtitle.setText(R.string.save);
        mSubtitle.setTextColor(getResources().getColor(R.color.main_color));
        // The task is built with the area view, so mEdArea must already be bound here, before the
        // listeners are set.
        mTask = new HnAddressPickerTask(this,mEdArea);
        mTask.execute();
        setListener();
    }

    private void setListener() {
        mEdArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Province selectProvince = mTask.getSelectProvince();
                City selectCity = mTask.getSelectCity();
                County selectArea = mTask.getSelectCounty();
                // With no earlier picker selection, the dialog is seeded from the stored parts
                // instead.
                if (selectProvince == null || selectCity ==null || selectArea == null){
                    // No previous selection: fall back to the stored "province-city-area" text
                    try {
                        // A joined value such as "X-Y-Z" splits into mProvince X, mCity Y, mArea
                        // Z. A string with fewer parts throws inside the try, and the dialog still
                        // opens with whatever parts are already set.
                        if (mArea.contains("-")){
                            String[] split = mArea.split("-");
                            mProvince = split[0];
                            mCity = split[1];
                            mArea = split[2];
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    mTask.showAddressDialog(new Province(mProvince), new City(mCity), new County(mArea), true, new HnAddressPickerTask.onPickedListener() {
                        @Override
                        public void onPicked(String province, String city, String area) {
                            // Picking the option whose province equals this literal clears all
                            // three parts and the shown text. The save check on the area text then
                            // blocks submission until a real region is chosen.
                            if (TextUtils.equals(province, "保密")){
                                mProvince = "";
                                mCity = "";
                                mArea = "";
                                mEdArea.setText("");
                            }else{
                                mProvince = province;
                                mCity =city;
                                mArea =area;
                                mEdArea.setText(province + "-"+city+"-"+area);
                            }

                        }
                    });
                }else {
                    // When the task already holds a selection, the dialog reopens there. The
                    // callback matches the one above.
                    mTask.showAddressDialog(selectProvince, selectCity, selectArea, true, new HnAddressPickerTask.onPickedListener() {
                        @Override
                        public void onPicked(String province, String city, String area) {
                            if (TextUtils.equals(province, "保密")){
                                mProvince = "";
                                mCity = "";
                                mArea = "";
                                mEdArea.setText("");
                            }else{
                                mProvince = province;
                                mCity =city;
                                mArea =area;
                                mEdArea.setText(province + "-"+city+"-"+area);
                            }

                        }
                    });
                }
            }
        });
        mSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: name, phone, area, address. The first empty field shows a
                // toast and stops the save. For name, phone and address the toast is the field's
                // hint. The remark may stay empty.
                String name = mEdName.getText().toString();
                String phone = mEdPhone.getText().toString();
                String area = mEdArea.getText().toString();
                String address = mEdAddress.getText().toString();
                String remark = mEdReason.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    HnToastUtils.showToastShort(mEdName.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    HnToastUtils.showToastShort(mEdPhone.getHint().toString());
                    return;
                }

                // This checks only the shown text, while the request sends the separate region
                // fields.
                if (TextUtils.isEmpty(area)) {
                    HnToastUtils.showToastShort("请选择地区");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    HnToastUtils.showToastShort(mEdAddress.getHint().toString());
                    return;
                }
                requestSub(name, phone, mProvince, mCity, mArea, address, remark);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return com.live.shoplib.R.layout.act_return_address;
    }

    @Override
    public void getInitData() {
        // The store id comes from the application's logged-in user bean. The same id is sent again
        // on save.
        requestDetails(HnBaseApplication.getmUserBean().getStore().getId());
    }

    private void requestDetails(String id) {
        RequestParams params = new RequestParams();
        params.put("store_id", id);
        // The handler parses the reply into StoreEditModel, so hnSuccess reads the parsed result
        // through model.getD().
        HnHttpUtils.postRequest("/shop/store/editStore", params, "卖家中心", new HnResponseHandler<StoreEditModel>(StoreEditModel.class) {
            @Override
            public void hnSuccess(String response) {
                // If the screen is already closing, the reply is ignored, so no views are filled
                // after teardown.
                if (isFinishing()) return;
                // The loaded entity is kept in bean, but nothing shown here reads it.
                bean = model.getD();
                mEdName.setText(model.getD().getReturns_receiver());
                // Moves the cursor to the end of the loaded name.
                mEdName.setSelection(mEdName.getText().toString().length());
                mEdPhone.setText(model.getD().getReturns_contact_number());
                // The region parts are stored even when empty, so a save with no new pick sends
                // back what was loaded.
                mProvince = model.getD().getReturns_province();
                mCity = model.getD().getReturns_city();
                mArea = model.getD().getReturns_area();


                // The joined text is shown only when a saved area exists, which keeps the area
                // check failing for a store with no region.
                if (!TextUtils.isEmpty(model.getD().getReturns_area())){
                    mEdArea.setText(model.getD().getReturns_province() + "-"+model.getD().getReturns_city()
                            +"-"+model.getD().getReturns_area());

                }
                mEdAddress.setText(model.getD().getReturns_address());
                mEdReason.setText(model.getD().getReturn_description());
            }
            @Override
            public void hnErr(int code, String msg) {
                HnToastUtils.showToastShort(msg);
            }
        });
    }





    /**
     * The receiver, phone, region parts and address are always sent. The description is added only
     * when it is non-empty.
     */
    private void requestSub(String name, String phone, String province, String city, String area, String address, String remark){
        RequestParams params = new RequestParams();
            params.put("returns_receiver", name);
            params.put("returns_contact_number", phone);
            params.put("returns_province", province);
            params.put("returns_city", city);
            params.put("returns_area", area);

        if (!TextUtils.isEmpty(remark)){
            params.put("return_description", remark);
        }
            params.put("returns_address", address);

        params.put("store_id", HnBaseApplication.getmUserBean().getStore().getId());
        // On success a toast is shown and the screen closes. On error the server message is shown
        // as a toast and the form stays open for another try.
        HnHttpUtils.postRequest("/shop/store/editStoreSave", params, "提交",
                new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
                    @Override
                    public void hnSuccess(String response) {
                        HnToastUtils.showToastShort("保存成功");
                        finish();
                    }

                    @Override
                    public void hnErr(int code, String msg) {
                        HnToastUtils.showToastShort(msg);
                    }
                });
    }


}
