/*
 * Shows a topic page whose content comes from a URL in the intent. The header is set from the
 * intent before the request goes out. The response's "itemList" is parsed into blocks and handed,
 * together with the helper, to HomeLoadDataHelper.indgeJump. The helper is destroyed with the
 * activity.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.daltano.android.b2b2c.R;
import com.google.gson.reflect.TypeToken;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import java.util.List;

/**
 * A special (topic) page: loads the special at extra "url" and builds its blocks ("itemList") with
 * HomeShowViewHelper. The header shows extra "specialName", else the special's own name.
 */
public class SpecialActivity extends BaseActivity {
    private HomeShowViewHelper helper;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_special);
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra becomes an empty header, which the response may replace later.
        String name = getIntent().getStringExtra("specialName");
        setCommonHeader(name == null ? "" : name);
        // Created before the request, so the response callback always has a helper to use.
        helper = new HomeShowViewHelper(this, (LinearLayout) findViewById(R.id.special_container));
        String url = getIntent().getStringExtra("url");
        // Without a URL nothing is loaded, and the page keeps only its header.
        if (TextUtils.isEmpty(url)) return;
        showProgressDialog();
        OkHttpUtil.getAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String data) {
                dismissProgressDialog();
                // The special's own name replaces the header only when the intent gave no name.
                if (TextUtils.isEmpty(name)) setCommonHeader(JsonUtil.toString(data, "specialName"));
                List<ApiSpecialItem> items = JsonUtil.toBean(data, "itemList", new TypeToken<List<ApiSpecialItem>>() {
                }.getType());
                // A missing or unparsable list skips the building step and leaves the page empty.
                if (items != null) HomeLoadDataHelper.indgeJump(helper, items, true, null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        helper.destroy();
        super.onDestroy();
    }
}
