/*
 * Opens the group list web page from a fixed URL as soon as the activity is created; it takes no
 * parameters.
 */
package net.selrozo.b2b2c.android.ui.group;

import android.os.Bundle;

public class GroupListActivity extends BaseGroupActivity {

    @Override
    protected void onCreate( final Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        String url = "https://api.shop.example/wap/tmpl/group_list.html";
        loadUrl(url);
    }
}
