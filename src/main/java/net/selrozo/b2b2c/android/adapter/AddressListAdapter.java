/*
 * Fills address-list rows with name, phone and full address, marks the default address, and sends
 * edit and delete taps to the INCOnEdit and INCOnDel callbacks with the address id as a string.
 * Tapping the default button of a non-default address makes it the only default in the adapter's
 * data. It then posts the whole address to the edit endpoint and redraws at once, without waiting
 * for the reply.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import com.daltano.android.b2b2c.R;

import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.android.bean.Address;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.adapter.CommonAdapter;
import net.selrozo.b2b2c.android.common.adapter.ViewHolder;
import net.selrozo.b2b2c.android.interfac.INCOnDel;
import net.selrozo.b2b2c.android.interfac.INCOnEdit;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * 地址管理填充适配器
 */
public class AddressListAdapter extends CommonAdapter<Address> {

    /**
     * When false, rows hide the edit and delete areas and the address text's last padding value
     * becomes 20 instead of 0; the change shows on the next bind.
     */
    private boolean deleteShowFlag = true;

    public AddressListAdapter(Context context, INCOnDel incOnDel, INCOnEdit incOnEdit) {
        super(context, R.layout.listview_address_item, incOnDel, incOnEdit);
    }

    public void setDeleteShowFlag(boolean deleteShowFlag){this.deleteShowFlag=deleteShowFlag;}

    @Override
    public void convert(ViewHolder helper, final Address item) {
        /*添加key 使点击时能够获取到地址id*/
        final String addressId = String.valueOf(item.getAddressId());
        helper.setText(R.id.textAddressName, item.getRealName());
        helper.setText(R.id.textAddressPhone, item.getMobPhone());
        helper.setText(R.id.textAddressAddress, item.getAreaInfo() + "\t" + item.getAddress());
        helper.setSelected(R.id.btnDefaultAddress, item.getIsDefault() == 1);
        helper.setVisible(R.id.rlEdit, deleteShowFlag);
        helper.setVisible(R.id.rlDelete, deleteShowFlag);
        helper.setPadding(R.id.textAddressAddress, 0, 0, 0, deleteShowFlag ? 0 : 20);
        helper.setImageGrey(R.id.ivEdit, R.drawable.nc_icon_edit);
        helper.setImageGrey(R.id.ivDelete, R.drawable.nc_icon_del);
        helper.setOnClickListener(R.id.rlEdit, v -> incOnEdit.onEdit(addressId));
        helper.setOnClickListener(R.id.rlDelete, v -> incOnDel.onDel(addressId));
        helper.setOnClickListener(R.id.btnDefaultAddress, v -> {
            // An address that is already the default returns here, so no redundant request is
            // sent.
            if (item.getIsDefault() == 1) {
                return;
            }
            /*将它的默认状态修改完成后再请求接口修改*/
            //先全部置为0
            for (Address address : mDatas) {
                address.setIsDefault(0);
            }
            //点击的置为1
            item.setIsDefault(1);
            //请求接口，修改
            Map<String, String> params = new HashMap<>();
            params.put("token", MyShopApplication.getInstance().getToken());
            params.put("addressId", addressId);
            params.put("realName", item.getRealName());
            params.put("areaId1", item.getAreaId1() + "");
            params.put("areaId2", item.getAreaId2() + "");
            params.put("areaId3", item.getAreaId3() + "");
            // areaId is sent with the third-level area id, the same value as areaId3.
            params.put("areaId", item.getAreaId3() + "");
            params.put("areaInfo", item.getAreaInfo());
            params.put("address", item.getAddress());
            params.put("mobPhone", item.getMobPhone());
            params.put("telPhone", "");
            params.put("isDefault", item.getIsDefault() + "");
            OkHttpUtil.postAsyn(mContext, "https://api.shop.example/api/member/address/edit", new AddressEditCallback(this), params);
            // Redraws all rows from the changed local flags right away, while the request runs
            // asynchronously.
            notifyDataSetChanged();
        });
    }
}
