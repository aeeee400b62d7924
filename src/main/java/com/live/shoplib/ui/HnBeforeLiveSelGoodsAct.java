/*
 * Shows the goods-picking list on its own, with no tabs, by placing one SelGoodsWaitAddFrag in the
 * content frame; the list is set up from the "ids" and "isReleaseVideo" intent extras. Pressing
 * search on the keyboard hides the keyboard and sends the trimmed query over EventBus as a
 * "RefreshGoodsList" event. The back icon closes the activity.
 */
package com.live.shoplib.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hn.library.base.BaseActivity;
import com.hn.library.base.EventBusBean;
import com.hn.library.view.HnEditText;
import com.live.shoplib.R;
import com.live.shoplib.ui.frag.SelGoodsWaitAddFrag;

import org.greenrobot.eventbus.EventBus;

public class HnBeforeLiveSelGoodsAct extends BaseActivity {

    private ImageView mIvBack;
    private HnEditText mEdSearch;
    private FrameLayout mFlContent;
    private String sKey;

    @Override
    public int getContentViewId() {
        return R.layout.act_before_live_sel_goods;
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        setShowTitleBar(false);
        mIvBack =  findViewById(R.id.iv_back);
        mEdSearch =  findViewById(R.id.mEdSearch);
        mFlContent =  findViewById(R.id.fl_content);

        // Here getExtras() must not be null, so callers have to start this activity with at least
        // one extra. An absent "isReleaseVideo" falls back to false.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_content, SelGoodsWaitAddFrag.getInstance(false
                        ,getIntent().getExtras().getString("ids"),
                        getIntent().getBooleanExtra("isReleaseVideo", false)))
                .commit();

        mEdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here. Any other action returns
                // false so the editor keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mEdSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // The query is trimmed, so input made only of spaces is sent as an empty key.
                    sKey = mEdSearch.getText().toString().trim();
                    // The first argument is always 1. That is the position the same wait-add
                    // fragment holds in HnLiveSelGoodsAct's pager, so the event has the same shape
                    // it has on that tabbed screen.
                    EventBus.getDefault().post(new EventBusBean(1, "RefreshGoodsList", sKey));
                    return true;
                }
                return false;
            }
        });

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }



}
