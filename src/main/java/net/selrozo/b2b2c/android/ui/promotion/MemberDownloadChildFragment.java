/*
 * Shows one level of the member's download records: a total count, a total commission and a paged
 * list of entries. The level arrives through newInstance's arguments. onCreateView binds the
 * views, resets paging state, builds the list and requests page one. Each reply adds its entries
 * to mDatas and updates the totals, and scrolling to the end asks for the next page while the
 * server reports more. Callbacks check the bound views, which ButterKnife clears in onDestroyView,
 * so a reply after the view is gone changes nothing.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.bean.MemberDownload;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.EndLessOnScrollListener;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.SpaceItemDecoration;

import okhttp3.Call;

public class MemberDownloadChildFragment extends Fragment {
    TextView mTvEmpty;
    TextView mTvSecondEmpty;
    TextView downloadAppNum;
    RecyclerView mRv;
    TextView mDownloadMoney;
    LinearLayout mDataLayout;
    /**
     * Set from each reply's page entity. The scroll listener fetches another page only while it is
     * true.
     */
    private boolean mHasMore;

    /**
     * Read from the arguments in initRV; the request sends it plus one as the rank.
     */
    private int level;
    private int page = 1;
    private DownloadAdapter mAdapter;
    private List<MemberDownload.DatasBean.DownloadBean> mDatas = new ArrayList<>();

    public MemberDownloadChildFragment() {
    }

    public static MemberDownloadChildFragment newInstance(int level) {
        MemberDownloadChildFragment fragment = new MemberDownloadChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("level", level);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_download_child, container, false);
        ButterKnife.bind(this, view);
        // The list and page fields outlive onDestroyView. Without this reset, a recreated view
        // would append onto old entries and resume at a later page.
        mDatas.clear();
        page = 1;
        mHasMore = false;
        // initRV must come first, because it reads level from the arguments and creates the
        // adapter the reply fills.
        initRV();
        initData();
        return view;
    }

    private void initRV() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        int spaceHorizontal = (int) getResources().getDimension(R.dimen.dp15);
        int spaceVertical = (int) getResources().getDimension(R.dimen.dp5);
        mRv.addItemDecoration(new SpaceItemDecoration(spaceHorizontal, spaceHorizontal, spaceVertical, spaceVertical));
        mRv.addOnScrollListener(new EndLessOnScrollListener() {
            @Override
            public void onLoadMore(Loading loading) {
                if (mHasMore) {
                    // The page is advanced before the request so the call sends the next number,
                    // e.g. 1 then 2.
                    page++;
                    initData();
                    loading.setLoading(true);
                } else {
                    loading.setLoading(false);
                }
            }
        });
        mAdapter = new DownloadAdapter(getActivity());
        mAdapter.setDatas(mDatas);
        mRv.setAdapter(mAdapter);
        Bundle arguments = getArguments();
        if (arguments != null) {
            level = arguments.getInt("level");
        }
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", MyShopApplication.getInstance().getToken());
        // Level 0 is sent as rank "1", level 1 as "2".
        params.put("rank", String.valueOf(level + 1));
        params.put("page", String.valueOf(page));
        OkHttpUtil.postAsyn(getActivity(), "https://api.shop.example/api/member/distributor/downLoadList", new BeanCallback<String>() {
            @Override
            public void response(String result) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: response = " + response);
                int code = JsonUtil.toInteger(response, "code");
                if (200 == code) {
                    // The view fields are null once onDestroyView has run, so a reply arriving
                    // later returns before touching them.
                    if (null == downloadAppNum) {
                        return;
                    }
                    MemberDownload memberDownload = new Gson().fromJson(response, MemberDownload.class);
                    MemberDownload.DatasBean data = memberDownload.getDatas();
                    MemberDownload.DatasBean.PageEntityBean pageEntity = data.getPageEntity();
                    mHasMore = pageEntity.isHasMore();
                    String countNum = data.getTotal();
                    String moneyStr = data.getTotalAmount();
                    // A missing total shows 0. An amount like "12.5" appears as "12.50", and an
                    // empty amount leaves the previous text.
                    downloadAppNum.setText(TextUtils.isEmpty(countNum) ? "0" : countNum);
                    if (!TextUtils.isEmpty(moneyStr)) {
                        double money = Double.valueOf(moneyStr);
                        mDownloadMoney.setText(String.format("%.2f", money));
                    }
                    List<MemberDownload.DatasBean.DownloadBean> distributionDownloadlist = data.getDistributionDownloadlist();
                    if (null != distributionDownloadlist && 0 != distributionDownloadlist.size()) {
                        // Entries are appended, so the list holds every page fetched since the
                        // view was created.
                        mDatas.addAll(distributionDownloadlist);
                        mAdapter.notifyDataSetChanged();
                    }
                    // The empty label follows the accumulated list, not this page, so a later
                    // empty page keeps earlier rows visible.
                    if (mDatas.size() == 0) {
                        mTvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mTvEmpty.setVisibility(View.GONE);
                    }
                } else {
                    // Any code other than 200 shows, as a toast, the text JsonUtil reads from the
                    // datas field.
                    String datas = JsonUtil.toString(response, "datas", "error");
                    TToast.showShort(getActivity(), datas);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Network errors and failures alike switch to the error view.
                errorLayout();
            }

            @Override
            public void fail(String string) {
                super.fail(string);
                errorLayout();
            }
        }, params);
    }

    /**
     * Replaces the data area with the second empty label. It is skipped when the view has been
     * unbound.
     */
    private void errorLayout() {
        if (null == mTvSecondEmpty) {
            return;
        }
        mTvSecondEmpty.setVisibility(View.VISIBLE);
        mDataLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public class DownloadAdapter extends RRecyclerAdapter<MemberDownload.DatasBean.DownloadBean> {

        public DownloadAdapter(Context context) {
            super(context, R.layout.item_mymember_download_view);
        }

        @Override
        public void convert(RecyclerHolder holder, MemberDownload.DatasBean.DownloadBean item, int position) {
            // Each row shows the download count with a 次 suffix (3 becomes "3次"), the add date,
            // and the commission with a plus sign (e.g. "+1.5").
            holder.setText(R.id.downCount, item.getDownloadCount() + "次")
                    .setText(R.id.time, item.getAddDate())
                    .setText(R.id.amount, "+" + item.getCommissionAmount());
        }
    }
}
