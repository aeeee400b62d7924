/*
 * Fills the inherited text view with the logged-in user's anchor level and introduction, one per
 * line.
 */
package net.selrozo.b2b2c.android.ui.live;

import com.hn.library.HnBaseApplication;
import com.hn.library.model.HnLoginBean;

/** About me as an anchor: level and introduction. */
public class HnAnchorAboutAct extends HnTextActivity {
    @Override
    public void getInitData() {
        setTitle("关于主播");
        HnLoginBean user = HnBaseApplication.getmUserBean();
        // Without a logged-in user the text stays empty and only the title is set.
        if (user != null) mText.setText("主播等级：" + user.getAnchor_level() + "\n" + user.getUser_intro());
    }
}
