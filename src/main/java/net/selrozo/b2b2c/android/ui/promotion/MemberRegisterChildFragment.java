/*
 * Shows one rank of a distributor's registered members as a paged list with totals. It posts to
 * the registerList endpoint and appends each page's rows to mDatas, which the adapter renders.
 * newInstance stores a level in the arguments; initRV reads it and sets up the RecyclerView and an
 * end-of-list listener, and initData requests page `page` for rank level + 1. The scroll listener
 * bumps page and calls initData only while the last successful response reported hasMore. Network
 * failures replace the data layout with a second empty view.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.bean.MemberRegister;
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

/**
 * 我的会员注册fragment
 */
public class MemberRegisterChildFragment extends Fragment {

    /**
     * Bound by the generated view binder in onCreateView and nulled in onDestroyView, so they are
     * null whenever no view exists.
     */
    TextView mTvEmpty;
    RecyclerView mRv;
    LinearLayout mDataLayout;
    TextView mTvSecondEmpty;
    TextView mRegisterNum;
    TextView mRegisterMoney;

    /**
     * Copied from each successful response's page entity; it stays false until the first page
     * arrives, so scrolling cannot trigger a load-more before then.
     */
    private boolean mHasMore;
    /**
     * Read from the arguments in initRV and 0 when none were set. Level 0 turns on the copy banner
     * and the per-row copy icons, and the request sends rank level + 1.
     */
    private int level;
    /**
     * Page numbers start at 1 and go up by one per load-more; they go back to 1 when the view is
     * recreated.
     */
    private int page = 1;
    private RegisterAdapter mAdapter;
    /**
     * Rows gathered across all loaded pages; it is cleared whenever a new view is created.
     */
    private List<MemberRegister.DatasBean.RegisterBean> mDatas = new ArrayList<>();
    ImageView ivClose;
    RelativeLayout rlCopy;

    /**
     * The level goes into the arguments Bundle under "level", which initRV reads back; arguments
     * survive fragment recreation, unlike a constructor field.
     */
    public static MemberRegisterChildFragment newInstance(int level) {
        MemberRegisterChildFragment fragment = new MemberRegisterChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("level", level);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_register_child, container, false);
        ButterKnife.bind(this, view);
        // The fragment instance can outlive its view, so without this reset a new view would
        // append page 1 again after the rows already held.
        mDatas.clear();
        page = 1;
        // initRV must run first because it sets level, which initData sends as the rank.
        initRV();
        initData();
        return view;
    }

    private void initRV() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            level = bundle.getInt("level");
        }
        // Only level 0 shows the copy banner; other levels hide it from the start.
        if (level == 0) {
            rlCopy.setVisibility(View.VISIBLE);
        } else {
            rlCopy.setVisibility(View.GONE);
        }
        // Closing hides the banner only for this view; a recreated view at level 0 shows it again.
        ivClose.setOnClickListener(view -> {
            rlCopy.setVisibility(View.GONE);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        int space15 = (int) getResources().getDimension(R.dimen.dp15);
        int space5 = (int) getResources().getDimension(R.dimen.dp5);
        mRv.addItemDecoration(new SpaceItemDecoration(space15, space15, space5, space5));
        mRv.setLayoutManager(layoutManager);
        mRv.addOnScrollListener(new EndLessOnScrollListener() {
            @Override
            public void onLoadMore(Loading loading) {
                // A new page is requested only when the previous response said more exist;
                // setLoading receives true when a request was started and false otherwise.
                if (mHasMore) {
                    page++;
                    initData();
                    loading.setLoading(true);
                } else {
                    loading.setLoading(false);
                }
            }
        });
        mAdapter = new RegisterAdapter(getActivity());
        mAdapter.setDatas(mDatas);
        mRv.setAdapter(mAdapter);
    }

    /**
     * 获取数据
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("token", MyShopApplication.getInstance().getToken());
        // Ranks are one-based on the server while levels are zero-based, e.g. level 0 sends rank
        // "1" and level 1 sends rank "2".
        params.put("rank", String.valueOf(level + 1));
        params.put("page", String.valueOf(page));
        OkHttpUtil.postAsyn(getActivity(), "https://api.mall.example/api/member/distributor/registerList",
                new BeanCallback<String>() {
            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: response = " + response);
                // Only a "code" of 200 counts as success; any other value shows the server's
                // datas.error text as a toast.
                int code = JsonUtil.toInteger(response, "code");
                if (200 == code) {
                    // The response can arrive after onDestroyView has nulled the views; returning
                    // here also skips updating mHasMore and mDatas.
                    if (null == mRegisterNum) {
                        return;
                    }
                    MemberRegister data = new Gson().fromJson(response, MemberRegister.class);
                    MemberRegister.DatasBean datas = data.getDatas();
                    MemberRegister.DatasBean.PageEntityBean pageEntity = datas.getPageEntity();
                    mHasMore = pageEntity.isHasMore();
                    String regNum = datas.getTotal();
                    String amount = datas.getTotalAmount();
                    // A missing or empty total is shown as "0".
                    mRegisterNum.setText(TextUtils.isEmpty(regNum) ? "0" : regNum);
                    // An empty amount leaves the previous text in place; otherwise it is shown
                    // with two decimals, e.g. "12.5" becomes "12.50".
                    if (!TextUtils.isEmpty(amount)) {
                        double amo = Double.valueOf(amount);
                        mRegisterMoney.setText(String.format("%.2f", amo));
                    }
                    List<MemberRegister.DatasBean.RegisterBean> registerlist = datas.getDistributionRegisterlist();
                    // A null or empty page adds nothing and skips the adapter refresh.
                    if (null != registerlist && registerlist.size() != 0) {
                        mDatas.addAll(registerlist);
                        mAdapter.notifyDataSetChanged();
                    }
                    // Visibility depends on all rows loaded so far, so an empty later page does
                    // not bring back the empty message.
                    if (mDatas.size() == 0) {
                        mTvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mTvEmpty.setVisibility(View.GONE);
                    }
                } else {
                    TToast.showShort(getActivity(), JsonUtil.toString(response, "datas", "error"));
                }
            }

            // Both failure paths run the superclass handling first and then switch to the error
            // layout.
            @Override
            public void fail(String response) {
                super.fail(response);
                errorLayout();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                errorLayout();
            }

            @Override
            public void response(String response) {
            }
        }, params);
    }

    /**
     * 异常页面
     */
    private void errorLayout() {
        // Same destroyed-view guard as in onResponse, since this runs from network callbacks.
        if (null == mTvSecondEmpty) {
            return;
        }
        // Hides the whole data layout, totals included; nothing in this class shows it again for
        // the current view.
        mTvSecondEmpty.setVisibility(View.VISIBLE);
        mDataLayout.setVisibility(View.GONE);
    }

    /**
     * Inner (non-static) class so that convert can read the fragment's current level.
     */
    public class RegisterAdapter extends RRecyclerAdapter<MemberRegister.DatasBean.RegisterBean> {
        public RegisterAdapter(Context context) {
            super(context, R.layout.item_mymember_register_view);
        }

        @Override
        public void convert(RecyclerHolder holder, final MemberRegister.DatasBean.RegisterBean registerBean, int position) {
            holder
                    .setText(R.id.downCount, "用户（" + registerBean.getMobile() + "）")
                    .setText(R.id.time, registerBean.getCreateTime())
                    .setText(R.id.amount, "+" + registerBean.getCommissionAmount());
            // The copy icon shows only at level 0 when the telephone is non-empty and not the
            // literal "0", e.g. "0" or "" hide it.
            if (level == 0 && !TextUtils.isEmpty(registerBean.getTelephone())) {
                if (!registerBean.getTelephone().equals("0")) {
                    holder.setVisible(R.id.iv_copy, true);
                } else {
                    holder.setVisible(R.id.iv_copy, false);
                }
            } else {
                holder.setVisible(R.id.iv_copy, false);
            }
            // The listener is set on every bind and captures this row's bean, so a recycled row
            // copies the number of the item it currently shows.
            holder.setOnClickListener(R.id.iv_copy, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText(null, registerBean.getTelephone());
                    cmb.setPrimaryClip(clipData);
                    TToast.showShort(context,"复制成功！");
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is what the null checks in the network callbacks rely on.
        ButterKnife.unbind(this);
    }
}
