/*
 * Lets the user pick goods for an explanation from two tabs, platform goods at position 1 and shop
 * goods at position 2. Each tab is a HnLiveAddGoodsFrag seeded with the ids already chosen. The
 * fragments report their selections through "Sel_Goods_Num" events, and refresh stores them per
 * tab. updateUi merges them into mIds and shows the count on the commit button, and committing
 * posts "RefreshSelGoodsList" with the merged ids and closes the screen.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hn.library.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.base.EventBusBean;
import com.hn.library.view.CommTabView;
import com.live.shoplib.ui.frag.HnLiveAddGoodsFrag;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe：讲解时，添加商品
 */

public class HnLiveAddGoodsAct extends BaseActivity {
    CommTabView mCommTab;
    TextView mTvCommit;
    //已选的商品ID
    private String mIds;
    //平台的商品ID
    private String mIDsPlatform;
    //店铺的商品ID
    private String mIDsPersonal;
    LinearLayout llBottom;

    @Override
    public int getContentViewId() {
        return com.daltano.android.b2b2c.R.layout.act_com_tab;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        setTitle(R.string.goods_list);
        setShowBack(true);
        llBottom.setVisibility(View.VISIBLE);
        // The starting intent must carry extras; "ids" holds the previous selection as
        // comma-separated ids.
        mIds = getIntent().getExtras().getString("ids");
        updateUi();
        mCommTab.mTab.setIndicatorWidth(20);
        mCommTab.initColor(R.color.comm_text_color_black,
                R.color.comm_text_color_black, R.color.main_color);
        mCommTab.init(getResources().getStringArray(R.array.goods_list),
                0, HnLiveAddGoodsFrag.getInstance(1, mIds), HnLiveAddGoodsFrag.getInstance(2, mIds));
    }

    @Override
    public void getInitData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EventBusBean event) {
        if (event == null || !TextUtils.equals(event.getType(), "Sel_Goods_Num"))
            return;
        if (event.getPos() == 1) {
            mIDsPlatform = (String) event.getObj();
            // The initial selection is dropped once a tab reports, so only the per-tab values
            // count from then on.
            mIds = "";
            updateUi();
        } else if (event.getPos() == 2) {
            mIDsPersonal = (String) event.getObj();
            mIds = "";
            updateUi();
        }
    }

    /**
     * Joins shop ids first and platform ids second. For example, shop "1,2" and platform "5" give
     * "1,2,5" and the label "(3)". When both are empty, mIds keeps its current value.
     */
    private void updateUi() {
        if (!TextUtils.isEmpty(mIDsPersonal)) {
            if (!TextUtils.isEmpty(mIDsPlatform)) {
                mIds = mIDsPersonal + "," + mIDsPlatform;
            } else {
                mIds = mIDsPersonal;
            }
        } else {
            if (!TextUtils.isEmpty(mIDsPlatform))
                mIds = mIDsPlatform;
        }
        if (!TextUtils.isEmpty(mIds)) {
            // String.split drops trailing empty parts, so "1,2," counts as 2.
            if (mIds.contains(",")) {
                String[] split = mIds.split(",");
                mTvCommit.setText(getString(R.string.sure) + " (" + split.length + ")");
            } else {
                mTvCommit.setText(getString(R.string.sure) + " (1)");
            }
        } else {
            mTvCommit.setText(getString(R.string.sure) + " (0)");
        }
    }

    /**
     * Sends the merged ids for the caller's selected-goods list to reload, then closes.
     */
    public void onViewClicked() {
        //通知刷新已选商品列表
        EventBus.getDefault().post(new EventBusBean(0, "RefreshSelGoodsList", mIds));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
