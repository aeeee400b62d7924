package net.selrozo.b2b2c.android.ui.live;

/** The chat messages tab of the message centre. */
public class HnMsgFragment extends HnTextListFragment {
    public static HnMsgFragment newInstance() {
        return new HnMsgFragment();
    }

    @Override
    protected String setRequestUrl() {
        return "/user/message/chat";
    }
}
