/*
 * Shows the current shop's own videos in a fragment and puts a button in the title bar for
 * publishing a new one. onCreateNew sets up the title bar and places the fragment in fl_content.
 * onResume then asks that fragment to refresh each time the screen comes back to the foreground.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hn.library.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.utils.HnPrefUtils;
import com.hn.library.utils.HnToastUtils;
import com.live.shoplib.ui.frag.HnFoundVideoFrag;
import com.videolibrary.activity.HnChooseVideoActivity;

/**
 * 视频发现
 */

public class HnMyFoundAct extends BaseActivity {

    private HnFoundVideoFrag mFoundVideoFrag;

    @Override
    public int getContentViewId() {
        return com.daltano.android.b2b2c.R.layout.ac_found;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setTitle(getString(R.string.video_found));
        setShowBack(true);
        setShowSubTitle(true);
        mSubtitle.setText(getString(R.string.video_release));
        mSubtitle.setTextColor(getResources().getColor(R.color.comm_text_color_black));
        mSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Publishing is blocked with a toast only when the stored STORE_STATE is "0". A
                // missing value defaults to "1", so the video chooser opens.
                if (TextUtils.equals(HnPrefUtils.getString("STORE_STATE", "1"),"0")){
                    HnToastUtils.showToastShort(getString(R.string.release_video_remind));
                    return;
                }
                HnChooseVideoActivity.luncher(HnMyFoundAct.this);
            }
        });
        mFoundVideoFrag = HnFoundVideoFrag.instance("/video/shop/listByMyShop","");
        // commitAllowingStateLoss lets the replace go through even if the activity's state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().replace(com.videolibrary.R.id.fl_content,mFoundVideoFrag).commitAllowingStateLoss();
    }

    @Override
    public void getInitData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mFoundVideoFrag != null){
            mFoundVideoFrag.pullToRefresh();
        }
    }
}
