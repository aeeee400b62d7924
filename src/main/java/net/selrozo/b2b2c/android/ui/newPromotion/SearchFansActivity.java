/*
 * Searches a member's fans in two modes that share one list, one adapter and one refresh layout.
 * gradeType picks the mode: 0 sends the typed name to getSearchFans, any other value calls
 * getPartnerSearchFans, which also fills the tab counts. The keyboard search action and the four
 * shortcut labels only set memberGrade and gradeType and then call autoRefresh, so every load they
 * start goes through onRefresh. pageNo is reset to 1 on refresh or tab change and raised on
 * load-more, and each response either replaces the list (page 1) or appends to it.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.SearchFansAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.FansBean;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.widget.ThreeSmallTab;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchFansActivity extends BaseActivity {
    /**
     * These view fields are assigned by the generated binder and are read throughout initRV and
     * the request methods.
     */
    LinearLayout mLlSearch;
    EditText etSearchText;
    ImageView ivSearchDelete;
    SmartRefreshLayout mRefreshView;
    RecyclerView mRv;
    TextView mTvEmpty;
    ThreeSmallTab tab;
    View viewPadding;
    private SearchFansAdapter mAdapter;
    /**
     * Handed to the adapter once in initRV; later pages are added to this same list and followed
     * by notifyDataSetChanged.
     */
    private List<FansBean> fansList;
    /**
     * One-based page index sent with each request; page 1 means the list is replaced rather than
     * appended.
     */
    private int pageNo = 1;
    /**
     * Sent with both requests: 4 for a typed search, 0 to 3 for the four shortcut labels in order.
     */
    private int memberGrade = 4;
    /**
     * 0 routes refresh and load-more to the name search; the shortcut labels set 1 and the tab
     * sets its position.
     */
    private int gradeType = 0;
    /**
     * Filled only by the partner response and passed to tab.setTabNum; optInt leaves them 0 when a
     * key is absent.
     */
    private int firstFansCount;
    private int secondFasCount;
    private int teamFansCount;
    /**
     * Holds the label just written into the search box, used only to put the cursor at its end.
     */
    private String content = "";

    public SearchFansActivity() {
        fansList = new ArrayList<>();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_search_fans);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initRV dereferences the bound view fields, so it runs after super.onCreate.
        initRV();
    }

    public void showKeyboard(final EditText e) {
        e.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(e, InputMethodManager.SHOW_IMPLICIT);
    }

    private void initRV() {
        etSearchText.clearFocus();
        etSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text returns the screen to its start state: the shortcut panel
                // shows and the list and empty message hide.
                if (Common.isEmpty(s)) {
                    ivSearchDelete.setVisibility(View.GONE);
                    mLlSearch.setVisibility(View.VISIBLE);
                    mRefreshView.setVisibility(View.GONE);
                    mTvEmpty.setVisibility(View.GONE);
                } else {
                    ivSearchDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // Pressing the keyboard's search key switches back to name search with grade 4;
        // autoRefresh then leads to onRefresh, which reads gradeType 0.
        etSearchText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                memberGrade = 4;
                gradeType = 0;
                mRefreshView.autoRefresh();
            }
            // Returning false leaves the editor action to the default handling as well.
            return false;
        });
        // The keyboard is requested 500 ms after setup, once the field can take focus.
        etSearchText.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(etSearchText);
            }
        }, 500);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        // With nested scrolling off, scroll gestures inside the list are not passed to the
        // enclosing refresh layout.
        mRv.setNestedScrollingEnabled(false);
        mAdapter = new SearchFansAdapter(this);
        mAdapter.setDatas(fansList);
        mRv.setAdapter(mAdapter);

        mRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull or autoRefresh always restarts from page 1 in whichever mode gradeType
                // selects.
                pageNo = 1;
                if (gradeType == 0) {
                    // 按输入内容搜索粉丝
                    getSearchFans();
                } else {
                    // 获取分类等级的粉丝
                    getPartnerSearchFans();
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo is raised before the request, so the request fetches the next page and
                // its result is appended.
                pageNo++;
                if (gradeType == 0) {
                    // 按输入内容搜索粉丝
                    getSearchFans();
                } else {
                    // 获取分类等级的粉丝
                    getPartnerSearchFans();
                }
            }
        });

        tab.setListener(new ThreeSmallTab.OnClickTabListener() {
            @Override
            public void onTab(View view, int position) {
                // A tab tap loads directly instead of through autoRefresh, so no refresh animation
                // runs; its position becomes gradeType while memberGrade keeps its last value.
                pageNo = 1;
                gradeType = position;
                getPartnerSearchFans();
            }
        });
    }

    private void getPartnerSearchFans() {
        // Grade listing shows the tab bar and its padding and hides the shortcut panel before the
        // response arrives.
        tab.setVisibility(View.VISIBLE);
        viewPadding.setVisibility(View.VISIBLE);
        mLlSearch.setVisibility(View.GONE);
        HttpUtils.getInstance().getPartnerSearchFans(pageNo + "", memberGrade + "", gradeType + "", new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String responseInfo) {
                List<FansBean> list = null;
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    // The counts are read from the top-level object, while the fan entries come
                    // from its list key.
                    firstFansCount = jsonObject.optInt("firstFansCount");
                    secondFasCount = jsonObject.optInt("secondFasCount");
                    teamFansCount = jsonObject.optInt("teamFansCount");
                    list = JsonUtil.toBean(responseInfo, "list", new TypeToken<List<FansBean>>() {
                    }.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A missing or unparsable list leaves the screen and the counts on the tab
                // unchanged.
                if (list == null) {
                    return;
                }
                tab.setTabNum(firstFansCount, secondFasCount, teamFansCount);
                // Page 1 replaces the old entries and turns load-more back on, undoing an earlier
                // end-of-data stop.
                if (fansList != null && pageNo == 1) {
                    fansList.clear();
                    mRefreshView.setEnableLoadMore(true);
                }
                fansList.addAll(list);
                mAdapter.notifyDataSetChanged();
                // Example: with pageNo 3 and an empty list, load-more is disabled; it is enabled
                // again only when a later page-1 response clears the list.
                if (pageNo != 1 && list.size() == 0) {
                    mRefreshView.setEnableLoadMore(false);//没有更多数据了
                }
                // The empty message shows only when the whole accumulated list is empty, not just
                // the latest page.
                if (fansList != null && fansList.size() != 0) {
                    mTvEmpty.setVisibility(View.GONE);
                    mRefreshView.setVisibility(View.VISIBLE);
                } else {
                    mTvEmpty.setVisibility(View.VISIBLE);
                    mTvEmpty.setText("暂无好友");
                    mRefreshView.setVisibility(View.GONE);
                }
                // Both finish calls run so that whichever indicator started this request is
                // closed.
                mRefreshView.finishRefresh();
                mRefreshView.finishLoadMore();
            }
        });
    }

    private void getSearchFans() {
        tab.setVisibility(View.GONE);
        viewPadding.setVisibility(View.GONE);
        mLlSearch.setVisibility(View.GONE);
        // The current box text is sent as the name; after a shortcut label it holds that label's
        // text.
        String name = etSearchText.getText().toString();
        // Unlike the partner request, no counts are read here and the tab stays hidden.
        HttpUtils.getInstance().getSearchFans(pageNo + "", name, memberGrade + "", new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String responseInfo) {
                // The response parsing and paging below match getPartnerSearchFans; only the empty
                // message differs.
                List<FansBean> list = JsonUtil.toBean(responseInfo, "list", new TypeToken<List<FansBean>>() {
                }.getType());
                if (list == null) {
                    return;
                }
                if (fansList != null && pageNo == 1) {
                    fansList.clear();
                    mRefreshView.setEnableLoadMore(true);
                }
                fansList.addAll(list);
                mAdapter.notifyDataSetChanged();
                if (pageNo != 1 && list.size() == 0) {
                    mRefreshView.setEnableLoadMore(false);//没有更多数据了
                }
                if (fansList != null && fansList.size() != 0) {
                    mTvEmpty.setVisibility(View.GONE);
                    mRefreshView.setVisibility(View.VISIBLE);
                } else {
                    mTvEmpty.setVisibility(View.VISIBLE);
                    mTvEmpty.setText("您要找的人可能走丢了");
                    mRefreshView.setVisibility(View.GONE);
                }
                mRefreshView.finishRefresh();
                mRefreshView.finishLoadMore();
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_goods_cancel:
                finish();
                break;
            case R.id.ivSearchDelete:
                // Setting empty text fires afterTextChanged, which shows the shortcut panel and
                // hides the list; the tab bar and padding are hidden here as well.
                etSearchText.setText("");
                tab.setVisibility(View.GONE);
                viewPadding.setVisibility(View.GONE);
                break;

            // Each label writes its text into the box, which also makes the delete icon appear
            // through the watcher, then sets memberGrade 0 to 3 and gradeType 1, so onRefresh
            // picks getPartnerSearchFans.
            case R.id.tv_one:
                content = "普通用户";
                etSearchText.setText("普通用户");
                etSearchText.setSelection(content.length());
                memberGrade = 0;
                gradeType = 1;
                mRefreshView.autoRefresh();
                break;

            case R.id.tv_two:
                content = "铜牌达人";
                etSearchText.setText("铜牌达人");
                etSearchText.setSelection(content.length());
                memberGrade = 1;
                gradeType = 1;
                mRefreshView.autoRefresh();
                break;

            case R.id.tv_three:
                content = "银牌达人";
                etSearchText.setText("银牌达人");
                etSearchText.setSelection(content.length());
                memberGrade = 2;
                gradeType = 1;
                mRefreshView.autoRefresh();
                break;
            case R.id.tv_four:
                content = "金牌达人";
                etSearchText.setText("金牌达人");
                etSearchText.setSelection(content.length());
                memberGrade = 3;
                gradeType = 1;
                mRefreshView.autoRefresh();
                break;
        }
        // Runs after every handled click, so the keyboard closes whichever control was tapped.
        ShopHelper.hideInputKeyboard(this, etSearchText);
    }
}
