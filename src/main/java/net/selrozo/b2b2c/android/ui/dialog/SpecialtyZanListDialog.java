/*
 * Shows a centered popup that lists the users who liked a specialty, one page at a time. onCreate
 * binds views, sets up the adapter over mData and requests page 1. Each response appends its items
 * to mData, and the adapter's load-more callback asks for the next page. Tapping a row opens the
 * own-specialty screen for the current member, or another member's screen with that member's id.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.SpecialtyDetailLikeAdapter;
import net.selrozo.b2b2c.android.bean.PageEntity;
import net.selrozo.b2b2c.android.bean.SpecialtyDetail;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.specialty.SpecialtyMineActivity;
import net.selrozo.b2b2c.android.ui.specialty.SpecialtyPersonalActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class SpecialtyZanListDialog extends CenterPopupView {

    /**
     * Set to null after dismissal; the response handler checks it to drop late results.
     */
    RecyclerView mRv;

    private int specialtyId;
    /**
     * Shared with the adapter, so pages are appended here and the adapter is then told to refresh.
     */
    private List<SpecialtyDetail.Fabulous> mData = new ArrayList<>();
    private SpecialtyDetailLikeAdapter mAdapter;
    /**
     * Sent as pageNo; it starts at 1 and rises by one per load-more.
     */
    private int page = 1;

    public SpecialtyZanListDialog(Context context, int specialtyId) {
        super(context);
        this.specialtyId = specialtyId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_specialty_zan_list;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SpecialtyDetailLikeAdapter(mData);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Member ids are compared as strings against the logged-in member id; a match opens
            // the own-specialty screen with no extras.
            int memberId = mData.get(position).memberId;
            if (String.valueOf(memberId).equals(MyShopApplication.getInstance().getMemberID())) {
                getContext().startActivity(new Intent(getContext(), SpecialtyMineActivity.class));
            } else {
                getContext().startActivity(new Intent(getContext(), SpecialtyPersonalActivity.class)
                        .putExtra("memberId", memberId));
            }
        });
        // The page is incremented before fetching, so the request asks for the next page.
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            getData();
        }, mRv);
        mAdapter.setInfiniteLoop(false);
        mRv.setAdapter(mAdapter);
        // Transparent dividers that serve only as spacing between rows.
        mRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .sizeResId(R.dimen.dp17)
                .colorResId(android.R.color.transparent)
                .build());

        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("specialtyId", String.valueOf(specialtyId));
        map.put("pageNo", String.valueOf(page));
        OkHttpUtil.getAsyn(getContext(), "https://api.shop.example/api/specialty/zan/list", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                // A null field means the popup was dismissed and unbound before the response came.
                if (mRv == null) {
                    return;
                }
                PageEntity pageEntity = (PageEntity) JsonUtil.toBean(json, "pageEntity", new TypeToken<PageEntity>() {
                }.getType());
                List<SpecialtyDetail.Fabulous> list = (List<SpecialtyDetail.Fabulous>) JsonUtil.toBean(json, "list", new TypeToken<List<SpecialtyDetail.Fabulous>>() {
                }.getType());
                // Load-more stays on only while the server reports more pages. An empty page
                // appends nothing and does not mark the load as complete.
                mAdapter.setEnableLoadMore(pageEntity.isHasMore());
                if (!list.isEmpty()) {
                    mData.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    mAdapter.loadMoreComplete();
                }
            }
        }, map);
    }

    void onClick() {
        dismiss();
    }


    /**
     * Unbinding after dismissal clears mRv, which the getData callback checks.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        ButterKnife.unbind(this);
    }

}
