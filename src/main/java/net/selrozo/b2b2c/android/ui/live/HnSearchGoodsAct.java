/*
 * Shows goods that match a keyword, optionally within one store, by hosting SearchGoodsFrag. The
 * activity passes its own launch extras straight through as the fragment's arguments, so what open
 * puts in the intent is exactly what the fragment receives.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.daltano.android.b2b2c.R;
import com.hn.library.base.BaseActivity;

import net.selrozo.b2b2c.android.ui.live.search.SearchGoodsFrag;

/** Goods found for a keyword (in a store when store_id is given). */
public class HnSearchGoodsAct extends BaseActivity {
    /**
     * The extras are "key", "store_id" and "isMall". storeId may be any string the caller passes,
     * and isMall travels as a boolean.
     */
    public static void open(Activity activity, String key, String storeId, boolean isMall) {
        activity.startActivity(new Intent(activity, HnSearchGoodsAct.class).putExtra("key", key)
                .putExtra("store_id", storeId).putExtra("isMall", isMall));
    }

    @Override
    public int getContentViewId() {
        return R.layout.hn_fragment_host;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowBack(true);
        // The search keyword doubles as the page title.
        setTitle(getIntent().getStringExtra("key"));
        if (savedInstanceState == null) {
            SearchGoodsFrag frag = new SearchGoodsFrag();
            frag.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.hn_fragment_host, frag).commit();
        }
    }

    @Override
    public void getInitData() {
    }
}
