package net.selrozo.b2b2c.android.ui.live;

/** The system notices tab of the message centre. */
public class HnSystemFrag extends HnTextListFragment {
    @Override
    protected String setRequestUrl() {
        return "/user/message/system";
    }
}
