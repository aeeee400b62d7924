/*
 * Full-width sheet anchored to the bottom of the screen that lists the caller's addresses and
 * reports the pick through OnAddressChooseListener. Tapping a row marks only that address as
 * selected, redraws the list, notifies the listener and dismisses. The choose view instead opens
 * an AddressDialog to pick another area and forwards its result as onOtherAddressChoose. The
 * listener is read only when a choice happens, so it can be set any time before then.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.Address;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class ChooseAddressDialog extends Dialog {
    /**
     * Package-private so the generated binder can assign it; it stays null until ButterKnife.bind
     * runs in onCreate.
     */
    RecyclerView mAddressRv;
    /**
     * Passed unchanged to the adapter as its data.
     */
    private List<Address> mAddressList;
    private ChooseAddressDialog.OnAddressChooseListener onAddressChooseListener;

    public ChooseAddressDialog(Context context, List<Address> addresses) {
        super(context, R.style.CommonDialog);
        this.mAddressList = addresses;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_address);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Must come after setContentView and before mAddressRv is used below.
        ButterKnife.bind(this);
        AddressAdapter adapter = new AddressAdapter(getContext());
        mAddressRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAddressRv.setAdapter(adapter);
    }


    /**
     * Every branch ends in dismiss, including choose. The AddressDialog is a separate dialog that
     * has already been shown, so it stays up after this one closes.
     */
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.dialog_address_choose:
                AddressDialog addressDialog = new AddressDialog(getContext());
                addressDialog.show();
                // The listener field is read when the area is confirmed, not when it is
                // registered.
                addressDialog.setOnAreaInfoConfirmedListener((provinceId, cityId, areaId, townId, areaInfo) -> {
                    if (onAddressChooseListener != null) {
                        onAddressChooseListener.onOtherAddressChoose(provinceId, cityId, areaId, townId, areaInfo);
                    }
                });
                break;
            case R.id.dialog_address_close:
                // Close needs no work of its own; the shared dismiss below closes the sheet.
                break;
            default:
                break;

        }
        dismiss();

    }

    /**
     * Inner class so it can reach mAddressList, onAddressChooseListener and dismiss of the
     * enclosing dialog.
     */
    class AddressAdapter extends RRecyclerAdapter<Address> {

        public AddressAdapter(Context context) {
            super(context, R.layout.item_dialog_choose_address, mAddressList);
        }

        @Override
        public void convert(RecyclerHolder holder, Address address, int position) {
            TextView chooseAddressName = (TextView) holder.getView(R.id.item_choose_address_name);
            ImageView chooseAddressCheck = (ImageView) holder.getView(R.id.item_choose_address_check);
            chooseAddressName.setText(address.getAreaInfo() + " " + address.getAddress());
            chooseAddressName.setSelected(address.isSelected);
            // INVISIBLE rather than GONE keeps the check's space, so row text stays aligned
            // whether or not it is selected.
            chooseAddressCheck.setVisibility(address.isSelected ? View.VISIBLE : View.INVISIBLE);
            holder.setOnClickListener(R.id.item_choose_address_root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every flag first so that only the tapped address is left selected.
                    for (Address address : getDatas()) {
                        address.setSelected(false);
                    }
                    // The loop variable has gone out of scope, so address here is the row item
                    // captured from convert.
                    address.setSelected(true);
                    // Redraws all rows so the old check mark moves to the new row.
                    notifyDataSetChanged();
                    if (onAddressChooseListener != null) {
                        onAddressChooseListener.onAddressChoose(address);
                    }
                    // Dismissing here means picking a row closes the sheet without the choose or
                    // close views.
                    dismiss();
                }
            });
        }
    }


    public void setOnAddressChooseListener(ChooseAddressDialog.OnAddressChooseListener onAddressChooseListener) {
        this.onAddressChooseListener = onAddressChooseListener;
    }

    public interface OnAddressChooseListener {
        void onAddressChoose(Address address);

        /**
         * The ids and area text come straight from AddressDialog's confirmed selection.
         */
        void onOtherAddressChoose(int provinceId, int cityId, int areaId, int townId, String areaInfo);
    }
}
