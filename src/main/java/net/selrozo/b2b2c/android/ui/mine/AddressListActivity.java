/*
 * Fetches the member's addresses from the server and lets the adapter's edit and delete callbacks
 * act on them. onCreate reads the pick mode and the caller's current address id from the intent,
 * and onResume reloads the list each time the screen comes back. In pick mode a tapped row is
 * posted on EventBus and the screen closes. A delete reloads the list with the deleted id, so load
 * can tell whether the caller's current address was the one removed. The addresses field is shared
 * by the row taps, onEdit and load, and each load replaces it.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.daltano.android.b2b2c.R;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.AddressListAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.Address;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.interfac.INCOnDel;
import net.selrozo.b2b2c.android.interfac.INCOnEdit;
import net.selrozo.b2b2c.android.ui.buy.BuyStepBus;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Receiver addresses: add, edit, delete, set the default. With extra "addressFlag" "1" a tapped address
 * is handed to the screen that opened it (the Address itself, BuyStepBus "addressId" and "address" with
 * its JSON) and the list closes; "addressId" is the caller's current address, "canDelete" false hides
 * edit and delete.
 */
public class AddressListActivity extends BaseActivity implements INCOnDel, INCOnEdit {
    private AddressListAdapter adapter;
    /**
     * Never null: each load replaces it with the parsed list or an empty one. Row taps index into
     * it by position, so it must be the same list the adapter was last given.
     */
    private List<Address> addresses = new ArrayList<>();
    private boolean pick;
    private String currentId;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_address_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("收货地址");
        pick = "1".equals(getIntent().getStringExtra("addressFlag"));
        // The id is read as an Object and turned to text, so a number and a String both compare
        // with the String ids onDel receives. With no extras it stays null, and then no deletion
        // ever counts as the caller's current address.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("addressId");
        currentId = id == null ? null : String.valueOf(id);
        adapter = new AddressListAdapter(this, this, this);
        // With no extra the flag defaults to true, so edit and delete stay visible.
        adapter.setDeleteShowFlag(getIntent().getBooleanExtra("canDelete", true));
        ListView list = findViewById(R.id.address_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, rowId) -> {
            // Outside pick mode a tap on a row does nothing.
            if (!pick) return;
            Address address = addresses.get(position);
            // One address goes out in three forms: the object itself, its id under "addressId",
            // and its Gson JSON under "address".
            EventBus.getDefault().post(address);
            EventBus.getDefault().post(new BuyStepBus("addressId", address.getAddressId()));
            EventBus.getDefault().post(new BuyStepBus("address", JsonUtil.gson.toJson(address)));
            finish();
        });
        findViewById(R.id.address_add).setOnClickListener(v -> startActivity(new Intent(this, AddressADDActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list loads here and not in onCreate, so addresses added or edited in
        // AddressADDActivity show up once that screen closes. This call also does the first load.
        load(null);
    }

    /** Reloads the list; after a deletion (deletedId) the caller hears of its fallback address. */
    private void load(String deletedId) {
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/address/list", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // If toBean yields null (for example when the answer has no addressList), an empty
                // list is used instead. This keeps the row positions and the isEmpty check below
                // valid.
                List<Address> list = JsonUtil.toBean(data, "addressList", new TypeToken<List<Address>>() {
                }.getType());
                addresses = list == null ? new ArrayList<>() : list;
                adapter.setmDatas(addresses);
                // This runs only in pick mode, and only when the deleted id equals the caller's
                // current one. Example: current "7", delete "7", and the list now holds 12 and 15,
                // so "delete" is posted with address 12. If no address is left, "empty" is posted
                // instead.
                if (pick && deletedId != null && deletedId.equals(currentId)) {
                    EventBus.getDefault().post(addresses.isEmpty() ? new BuyStepBus("empty") : new BuyStepBus("delete", addresses.get(0)));
                }
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    @Override
    public void onDel(String addressId) {
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/address/delete", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // Reloading with the deleted id instead of null lets load check whether the
                // caller's current address is gone.
                load(addressId);
            }
        }, new OkHttpUtil.Param("token", application.getToken()), new OkHttpUtil.Param("addressId", addressId));
    }

    @Override
    public void onEdit(String addressId) {
        for (Address address : addresses) {
            // The id is made into text before the compare, because the adapter passes a String.
            // Each address that matches opens the editor with that address as JSON.
            if (String.valueOf(address.getAddressId()).equals(addressId)) {
                startActivity(new Intent(this, AddressADDActivity.class).putExtra("address", JsonUtil.gson.toJson(address)));
            }
        }
    }
}
