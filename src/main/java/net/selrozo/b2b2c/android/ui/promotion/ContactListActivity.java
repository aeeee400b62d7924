package net.selrozo.b2b2c.android.ui.promotion;

import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltano.android.b2b2c.R;
import com.daltano.android.b2b2c.databinding.ActivityContactListBinding;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.selrozo.b2b2c.android.adapter.ContactListAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.ContactList;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The phone's contacts for inviting: the server tells which ones are already members (state not 0);
 * the others get an invite button that opens an SMS with the invitation.
 */
public class ContactListActivity extends BaseActivity {
    private ActivityContactListBinding mBind;
    private final List<String> mMobiles = new ArrayList<>();
    private ContactListAdapter mAdapter;

    @Override
    protected void setView() {
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_contact_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind.include.tvCommonTitle.setText("邀请好友");
        mBind.include.btnBack.setOnClickListener(v -> finish());
        mAdapter = new ContactListAdapter(this, application);
        mBind.rvContactList.setLayoutManager(new LinearLayoutManager(this));
        mBind.rvContactList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((ContactListAdapter.OnItemClickListener) (view, position) -> startActivity(new Intent(Intent.ACTION_SENDTO,
                Uri.parse("smsto:" + mMobiles.get(position))).putExtra("sms_body", "邀请你一起来逛商城，注册时填写我的邀请码即可")));
        load();
    }

    private void load() {
        JsonArray contacts = new JsonArray();
        try (Cursor c = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            while (c != null && c.moveToNext()) {
                JsonObject o = new JsonObject();
                o.addProperty("userName", c.getString(0));
                o.addProperty("mobile", c.getString(1) == null ? "" : c.getString(1).replaceAll("[^0-9]", ""));
                contacts.add(o);
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("contacts", contacts.toString());
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/distributor/contactList", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                JsonArray list = new Gson().fromJson(JsonUtil.toString(response, "list"), JsonArray.class);
                List<ContactList.ListBean> beans = new ArrayList<>();
                mMobiles.clear();
                for (int i = 0; list != null && i < list.size(); i++) {
                    beans.add(new Gson().fromJson(list.get(i), ContactList.ListBean.class));
                    mMobiles.add(list.get(i).getAsJsonObject().get("mobile").getAsString());
                }
                mAdapter.setLast(true);
                mAdapter.setDatas(beans);
                mAdapter.notifyDataSetChanged();
            }
        }, map);
    }
}
