/*
 * Shows one text field of each InvoiceBean per row, chosen once by the type given to the
 * constructor. The choice can be organization, collector or collector phone, so one layout serves
 * three lists.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.InvoiceBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class InvoiceEnterpriseAdapter extends RRecyclerAdapter<InvoiceBean> {

    public static final int TYPE_ENTERPRISE_NAME = 0;

    public static final int TYPE_RECEIVE_ADDRESS_NAME = 1;

    public static final int TYPE_RECEIVE_INFO_PHONE = 2;

    /**
     * Holds one of the TYPE_ constants and is fixed for the adapter's life.
     */
    private int type;

    public InvoiceEnterpriseAdapter(Context context, int type) {
        super(context, R.layout.item_invoice_enterprise_name);
        this.type = type;
    }

    @Override
    public void convert(RecyclerHolder holder, InvoiceBean entity, int i) {

        // Any type outside 0–2 leaves the row text empty. For example, TYPE_RECEIVE_ADDRESS_NAME
        // (1) shows entity.collector, not an address.
        String name = "";
        switch (type) {
            case TYPE_ENTERPRISE_NAME:
                name = entity.organization;
                break;
            case TYPE_RECEIVE_ADDRESS_NAME:
                name = entity.collector;
                break;
            case TYPE_RECEIVE_INFO_PHONE:
                name = entity.collectorPhone;
                break;

            default:
                break;
        }
        holder.setText(R.id.item_invoice_enterprise_name, name);
    }
}
