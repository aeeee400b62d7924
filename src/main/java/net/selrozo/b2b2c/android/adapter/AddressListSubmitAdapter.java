/*
 * Fills address rows for choosing a delivery address with name, phone, area and address text, and
 * an edit icon that passes the address id to INCOnEdit. A check mark appears on the row whose id
 * equals the selected AddressId, which is given in the constructor and can be changed with
 * setAddressId.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.view.View;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.Address;
import net.selrozo.b2b2c.android.common.adapter.CommonAdapter;
import net.selrozo.b2b2c.android.common.adapter.ViewHolder;
import net.selrozo.b2b2c.android.interfac.INCOnDel;
import net.selrozo.b2b2c.android.interfac.INCOnEdit;

/**
 * 我的收货地址填充适配器
 */
public class AddressListSubmitAdapter extends CommonAdapter<Address> {

    /**
     * Id of the chosen address; -1 means nothing is chosen.
     */
    private int AddressId;

    private boolean deleteShowFlag = true;

    public AddressListSubmitAdapter(Context context, INCOnDel incOnDel, INCOnEdit incOnEdit, int AddressId) {
        super(context, R.layout.listview_address_submit_item, incOnDel, incOnEdit);
        this.AddressId = AddressId;
    }

    public void setDeleteShowFlag(boolean deleteShowFlag) {
        this.deleteShowFlag = deleteShowFlag;
    }

    @Override
    public void convert(ViewHolder helper, final Address item) {
        /*添加key 使点击时能够获取到地址id*/
        final String addressId = String.valueOf(item.getAddressId());
        helper.setText(R.id.textAddressName, item.getRealName());
        helper.setText(R.id.textAddressPhone, item.getMobPhone());
        helper.setText(R.id.textAddressAddress, item.getAreaInfo() + "\t" + item.getAddress());
        helper.setPadding(R.id.textAddressAddress, 0, 0, 0, deleteShowFlag ? 0 : 20);
        helper.setOnClickListener(R.id.ivEdit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                incOnEdit.onEdit(addressId);
            }
        });
        // The -1 guard keeps the mark off every row when no address is chosen, even a row whose id
        // is -1.
        if (item.getAddressId() == AddressId && AddressId != -1) {
            helper.setVisible(R.id.ivChoose, true);
        } else {
            helper.setVisible(R.id.ivChoose, false);
        }
    }

    /**
     * Only stores the id; the mark moves when rows are bound again.
     */
    public void setAddressId(int AddressId) {
        this.AddressId = AddressId;
    }
}
