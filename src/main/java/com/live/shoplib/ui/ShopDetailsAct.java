/*
 * Hosts HnFoundVideoFrag in the container, handing it the short video list path and the store_id
 * extra; the activity loads nothing itself.
 */
package com.live.shoplib.ui;

import android.os.Bundle;

import com.daltano.android.b2b2c.R;
import com.hn.library.base.BaseActivity;
import com.live.shoplib.ui.frag.HnFoundVideoFrag;

/** A store's short videos (extra "store_id"), in HnFoundVideoFrag. */
public class ShopDetailsAct extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.act_goods_car_wrapper;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setTitle("店铺视频");
        setShowBack(true);
        // replace rather than add, so a second run of onCreateNew swaps in a new fragment instead
        // of stacking one on top.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, HnFoundVideoFrag.instance("/video/shortVideo/list", getIntent().getStringExtra("store_id"))).commit();
    }

    @Override
    public void getInitData() {
    }

    /** The videos finished loading: the loading state ends. */
    public void refreshComplete() {
        // Passes the fragment's finished load on to the base activity's done().
        done();
    }
}
