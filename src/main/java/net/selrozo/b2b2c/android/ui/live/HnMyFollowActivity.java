/*
 * Lists the anchors the user follows. The activity only hosts FollowList, a text list loaded from
 * "/user/follow/index", under a back button and title.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.os.Bundle;

import com.daltano.android.b2b2c.R;
import com.hn.library.base.BaseActivity;

/** The anchors I follow. */
public class HnMyFollowActivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return R.layout.hn_fragment_host;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowBack(true);
        setTitle("我的关注");
        // A restored activity already has its fragment back, so only a fresh start adds one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.hn_fragment_host, new FollowList()).commit();
        }
    }

    @Override
    public void getInitData() {
    }

    /**
     * Paging, row binding and reply parsing all come from HnTextListFragment; only the endpoint is
     * set here.
     */
    public static class FollowList extends HnTextListFragment {
        @Override
        protected String setRequestUrl() {
            return "/user/follow/index";
        }
    }
}
