/*
 * Shows the user's collected short videos by hosting an HnFoundFocusFrag in the shared
 * fragment-host layout, under a back button and a title.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.os.Bundle;

import com.daltano.android.b2b2c.R;
import com.hn.library.base.BaseActivity;

/** My collected short videos. */
public class CollectionAct extends BaseActivity {
    @Override
    public int getContentViewId() {
        return R.layout.hn_fragment_host;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowBack(true);
        setTitle("我的收藏");
        // Only a fresh start adds the fragment; after recreation the fragment manager brings back
        // the old one, so adding again would stack two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.hn_fragment_host, new HnFoundFocusFrag()).commit();
        }
    }

    @Override
    public void getInitData() {
    }
}
