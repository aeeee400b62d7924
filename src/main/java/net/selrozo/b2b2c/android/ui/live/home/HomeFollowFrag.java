package net.selrozo.b2b2c.android.ui.live.home;

import net.selrozo.b2b2c.android.ui.live.HnTextListFragment;

/** Lives of the anchors the user follows. */
public class HomeFollowFrag extends HnTextListFragment {
    @Override
    protected String setRequestUrl() {
        return "/live/live/follow";
    }
}
