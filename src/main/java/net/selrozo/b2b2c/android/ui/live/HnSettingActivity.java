package net.selrozo.b2b2c.android.ui.live;

import com.hn.library.HnBaseApplication;
import com.hn.library.global.HnConstants;
import com.hn.library.model.HnLoginBean;

/** The live account's settings page: the user (extra HnConstants.Intent.DATA is the user id). */
public class HnSettingActivity extends HnTextActivity {
    @Override
    public void getInitData() {
        setTitle("设置");
        HnLoginBean user = HnBaseApplication.getmUserBean();
        String id = getIntent().getStringExtra(HnConstants.Intent.DATA);
        mText.setText("ID:" + id + (user == null ? "" : "\n" + user.getUser_nickname() + "\n" + user.getUser_phone()));
    }
}
