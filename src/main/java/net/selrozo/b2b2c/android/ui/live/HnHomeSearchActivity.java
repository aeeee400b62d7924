/*
 * Search entry screen. It reads an optional store_id and an isMall flag from the intent extras. In
 * mall mode it shows a server-provided list of hot keywords; otherwise that section is hidden and
 * never requested. Local search history is reloaded from HnSearchHistoryHelper on every resume. A
 * search starts from a history tag, a hot tag or the keyboard's search key, and each path hides
 * the keyboard, records the keyword in history and opens HnSearchGoodsAct with the keyword, store
 * id and mall flag. The delete button clears history after a confirmation dialog.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.hn.library.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnPrefUtils;
import com.hn.library.utils.HnToastUtils;
import com.hn.library.view.CommDialog;
import com.hn.library.view.HnEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.biz.home.HnFollowBiz;
import net.selrozo.b2b2c.android.db.HnSearchHistoryHelper;
import net.selrozo.b2b2c.android.model.HnHotSearchKeyModel;

public class HnHomeSearchActivity extends BaseActivity {
    TextView mSearchCancel;
    HnEditText mSearchEt;
    TextView mTvDelete;
    RelativeLayout mRlDelete;
    TagFlowLayout idFlowlayout;
    View statusBar;
    TagFlowLayout flHot;
    LinearLayout llHot;

    private String mSearchContent;
    private ArrayList<String> mHistoryLists;
    private int mPage = 1;
    private HnFollowBiz mHnFollowBiz;
    private String mOwnUid;
    /**
     * Stays "" only when no extras bundle arrives.
     */
    private String store_id = "";
    private boolean mIsMall = false;
    @Override
    public boolean isAddStatusView() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return com.daltano.android.b2b2c.R.layout.activity_homesearch;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.5f)
                .statusBarView(statusBar)
                .init();
        HnSearchHistoryHelper.getInstance();
        mOwnUid = HnPrefUtils.getString("UID","");
        Intent intent = getIntent();
        if(intent!=null){
            Bundle bundle = intent.getExtras();
            if(bundle!=null){
                // If the bundle exists but has no store_id, getString returns null and replaces
                // the "" default; that value is passed on unchanged to HnSearchGoodsAct.
                store_id =bundle.getString("store_id");
                mIsMall = bundle.getBoolean("isMall",false);
            }
        }

        // Mall mode picks the goods hint and fetches hot keywords; the other mode uses the
        // live-search hint and makes no request.
        if(mIsMall){
            mSearchEt.setHint(getString(R.string.search_hint));
            llHot.setVisibility(View.VISIBLE);
            getHotKey();
        }else{
            mSearchEt.setHint(getString(R.string.search_live_hint));
            llHot.setVisibility(View.GONE);
        }


        setListener();
    }

    private void setListener() {
        idFlowlayout.setOnTagClickListener((view, position, parent) -> {
            // position indexes mHistoryLists, the same list the adapter built in onResume renders.
            String searchContent = mHistoryLists.get(position);
            mSearchEt.setText(searchContent);
            HnSearchHistoryHelper.getInstance().insert(searchContent);
            InputMethodManager imm = (InputMethodManager) mSearchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            mSearchContent = mSearchEt.getText().toString().trim();
            HnSearchHistoryHelper.getInstance().insert(mSearchContent);
            HnSearchGoodsAct.open(this, mSearchContent,store_id,mIsMall);
            return true;
        });
        flHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes hotData, the list the adapter from initHotKey renders.
                String searchContent = hotData.get(position).getKeyword();
                mSearchEt.setText(searchContent);
                HnSearchHistoryHelper.getInstance().insert(searchContent);
                InputMethodManager imm = (InputMethodManager) mSearchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                mSearchContent = mSearchEt.getText().toString().trim();
                HnSearchHistoryHelper.getInstance().insert(mSearchContent);
                HnSearchGoodsAct.open(HnHomeSearchActivity.this, mSearchContent,store_id,mIsMall);
                return true;
            }
        });
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; every other action returns false so the
                // default handling proceeds.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mSearchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    mSearchContent = mSearchEt.getText().toString().trim();
                    // Example: "  shoes " is trimmed to "shoes", saved and searched, while "   "
                    // trims to empty and only shows a toast.
                    if (TextUtils.isEmpty(mSearchContent)) {
                        HnToastUtils.showToastShort(R.string.input_search_content);
                    } else {
                        HnSearchHistoryHelper.getInstance().insert(mSearchContent);
                        HnSearchGoodsAct.open(HnHomeSearchActivity.this, mSearchContent,store_id,mIsMall);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so keywords saved just before opening the results screen appear
        // on return; a fresh adapter is built over the new list.
        mHistoryLists = HnSearchHistoryHelper.getInstance().getHistoryLists();
        TagAdapter adapter = new TagAdapter<String>(mHistoryLists) {

            @Override
            public View getView(FlowLayout parent, final int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(HnHomeSearchActivity.this).inflate(com.daltano.android.b2b2c.R.layout.item_search_history, idFlowlayout, false);
                tv.setText(mHistoryLists.get(position));
                return tv;
            }
        };
        idFlowlayout.setAdapter(adapter);
    }

    @Override
    public void getInitData() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case com.daltano.android.b2b2c.R.id.search_tv_cancel:
                finish();
                break;
            case com.videolibrary.R.id.tv_delete:
                CommDialog.newInstance(this)
                        .setClickListen(new CommDialog.TwoSelDialog() {
                            @Override
                            public void rightClick() {
                                // Both the stored history and the in-memory list are cleared,
                                // because getView reads mHistoryLists; notifyDataChanged then
                                // redraws the tags.
                                HnSearchHistoryHelper.getInstance().clearDataBase();
                                if (mHistoryLists != null)
                                    mHistoryLists.clear();
                                idFlowlayout.getAdapter().notifyDataChanged();
                            }

                            @Override
                            public void leftClick() {

                            }
                        })
                        .setTitle(getString(R.string.search_history))
                        .setContent(getString(R.string.sure_clear_search_history_record))
                        .show();
                break;
        }
    }

    /**
     * Filled only by a successful hot-keyword response, and cleared and refilled in place rather
     * than replaced.
     */
    private List<HnHotSearchKeyModel.DBean.ItemsBean> hotData =new ArrayList<>();
    private void getHotKey(){
        HnHttpUtils.getRequest("/shop/home/hotKeyword", null, TAG, new HnResponseHandler<HnHotSearchKeyModel>(this, HnHotSearchKeyModel.class) {
            @Override
            public void hnSuccess(String msg) {
                // The response can arrive after the activity has begun finishing, so the views are
                // left alone then.
                if (isFinishing())
                    return;
                int c = model.getC();
                // A c of 0 means success and the items replace hotData; any other value shows the
                // server's message m instead.
                if (c == 0) {
                    hotData.clear();
                    hotData.addAll(model.getD().getItems());
                    initHotKey();
                } else {
                    HnToastUtils.showToastShort(model.getM());
                }
            }

            @Override
            public void hnErr(int code, String message) {
                HnToastUtils.showToastShort(model.getM());
            }
        });
    }

    /**
     * Builds a new adapter over hotData after each successful fetch, reusing the history item
     * layout.
     */
    private void initHotKey() {
        TagAdapter adapter = new TagAdapter<HnHotSearchKeyModel.DBean.ItemsBean>(hotData) {
            @Override
            public View getView(FlowLayout parent, final int position, HnHotSearchKeyModel.DBean.ItemsBean o) {
                TextView tv = (TextView) LayoutInflater.from(HnHomeSearchActivity.this)
                        .inflate(com.daltano.android.b2b2c.R.layout.item_search_history, flHot, false);
                // The distinct background sets hot tags apart from the history tags, which share
                // the same layout.
                tv.setBackgroundResource(com.daltano.android.b2b2c.R.drawable.bg_history_hot_item);
                tv.setText(hotData.get(position).getKeyword());
                return tv;
            }
        };
        flHot.setAdapter(adapter);
    }

}
