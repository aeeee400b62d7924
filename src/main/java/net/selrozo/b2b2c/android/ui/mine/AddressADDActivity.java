/*
 * Receiver address form that works in two modes. If the "address" extra parses as JSON into an
 * Address, the form switches to edit mode and pre-fills every field; otherwise it adds a new
 * address. The four area ids are held in fields, set from the edited address or from the area
 * dialog. save sends them with the visible fields to the add or edit endpoint and closes the page
 * once a response arrives.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import java.util.HashMap;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.Address;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.dialog.AddressDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/** Adds a receiver address, or edits the one handed in as JSON in extra "address"; closes once saved. */
public class AddressADDActivity extends BaseActivity {
    private EditText name, phone, detail;
    private TextView area;
    private CheckBox isDefault;
    private Address address;
    /**
     * These ids stay 0 in add mode until the area dialog is confirmed.
     */
    private int areaId1, areaId2, areaId3, areaId4;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_address_add);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        name = findViewById(R.id.address_add_name);
        phone = findViewById(R.id.address_add_phone);
        area = findViewById(R.id.address_add_area);
        detail = findViewById(R.id.address_add_detail);
        isDefault = findViewById(R.id.address_add_default);
        // A null result means add mode; the header and the save endpoint both follow this choice.
        address = JsonUtil.toBean(getIntent().getStringExtra("address"), Address.class);
        setCommonHeader(address == null ? "新增收货地址" : "编辑收货地址");
        if (address != null) {
            name.setText(address.getRealName());
            phone.setText(address.getMobPhone());
            area.setText(address.getAreaInfo());
            detail.setText(address.getAddress());
            // Only a stored value of 1 checks the box; any other value leaves it unchecked.
            isDefault.setChecked(address.getIsDefault() == 1);
            areaId1 = address.getAreaId1();
            areaId2 = address.getAreaId2();
            areaId3 = address.getAreaId3();
            areaId4 = address.getAreaId4();
        }
        area.setOnClickListener(v -> {
            AddressDialog dialog = new AddressDialog(this);
            // Confirming the dialog replaces all four ids and the shown area text together, so
            // they stay in step.
            dialog.setOnAreaInfoConfirmedListener((id1, id2, id3, id4, areaInfo) -> {
                areaId1 = id1;
                areaId2 = id2;
                areaId3 = id3;
                areaId4 = id4;
                area.setText(areaInfo);
            });
            dialog.show();
        });
        findViewById(R.id.address_add_save).setOnClickListener(v -> save());
    }

    private void save() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // Only edit mode sends addressId.
        if (address != null) map.put("addressId", String.valueOf(address.getAddressId()));
        map.put("realName", name.getText().toString());
        map.put("mobPhone", phone.getText().toString());
        // The ids are sent as decimal strings, or "0" when no area was ever chosen.
        map.put("areaId1", areaId1 + "");
        map.put("areaId2", areaId2 + "");
        map.put("areaId3", areaId3 + "");
        map.put("areaId4", areaId4 + "");
        map.put("areaInfo", area.getText().toString());
        map.put("address", detail.getText().toString());
        // A checked box sends "1"; unchecked sends "0".
        map.put("isDefault", isDefault.isChecked() ? "1" : "0");
        OkHttpUtil.postAsyn(this, address == null ? "https://api.shop.example/api/member/address/add" : "https://api.shop.example/api/member/address/edit", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // The page closes on any response handed to this callback, and nothing is shown to
                // the user first.
                finish();
            }
        }, map);
    }
}
