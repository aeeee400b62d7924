/*
 * Fetches EstimateBean records through HttpUtils.getTodayIncome for a given targetType and type,
 * and shows them in a vertical RecyclerView. When no records arrive, it shows an empty message and
 * a button that opens PosterActivity. onCreateView only inflates the layout, and binding happens
 * in onViewCreated. The request callback reads the "orders" array, installs a new adapter and
 * switches the empty views by list size.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.EstimateAdapter;
import net.selrozo.b2b2c.android.bean.EstimateBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.promotion.PosterActivity;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.widget.SpaceItemDecoration;

/**
 * Shows one list of estimate records per request. getPartnerSpecial uses the bound views: the list last
 * asked for loads once the view exists (again when the view is made anew).
 */
public class EstimateFragment extends Fragment {

    public final static String TAG = "EstimateFragment";

    TextView mTvEmpty;
    TextView mTvEmptyBtn;
    RecyclerView mRv;
    private EstimateAdapter mAdapter;
    /**
     * Each response replaces this reference rather than filling the list in place.
     */
    private List<EstimateBean> estimateList = new ArrayList<>();
    /**
     * Every getPartnerSpecial call overwrites this, and nothing resets it, so the newest request
     * is the one replayed.
     */
    private Runnable pendingLoad;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_estimate, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initRV and the pending load, because both dereference mRv and
        // the other bound views.
        ButterKnife.bind(this, view);
        initRV();
        if (pendingLoad != null) pendingLoad.run();
    }

    private void initRV() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        // getDimension gives pixels for the current density, and the int cast drops any fraction.
        int space = (int) getResources().getDimension(R.dimen.dp10);
        mRv.addItemDecoration(new SpaceItemDecoration(space, space, space, 0));
        mRv.setNestedScrollingEnabled(false);
    }

    /**
     * Stores the request before checking for views, so a call made before the view exists is not
     * lost. When onViewCreated replays it, this line stores an equal request again.
     */
    public void getPartnerSpecial(String targetType, String type) {
        pendingLoad = () -> getPartnerSpecial(targetType, type);
        // mRv is null before binding and after onDestroyView unbinds the fragment.
        if (mRv == null) return;
        // the previous response may have left the list null
        if (estimateList != null) {
            estimateList.clear();
        }
        HttpUtils.getInstance().getTodayIncome(targetType, type, new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String value) {
                try {
                    // Response key that holds the array of records.
                    String data = "orders";
                    Type listType = new TypeToken<List<EstimateBean>>() {
                    }.getType();
                    // If parsing throws, the list keeps its state from the clear above, so an
                    // empty list reaches the adapter and the empty views appear.
                    estimateList = (List<EstimateBean>) JsonUtil.toBean(value, data, listType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The view may be destroyed while the request is in flight, and mRv is then null
                // again, so the callback returns before touching unbound views.
                if (estimateList == null || mRv == null) return;
                // Each response gets a fresh adapter that carries the current targetType and type.
                mAdapter = new EstimateAdapter(getActivity(), targetType, type);
                mAdapter.setDatas(estimateList);
                mRv.setAdapter(mAdapter);

                // Zero records show both the text and the button, and one or more records hide
                // both.
                if (estimateList.size() == 0) {
                    mTvEmpty.setVisibility(View.VISIBLE);
                    mTvEmptyBtn.setVisibility(View.VISIBLE);
                } else {
                    mTvEmpty.setVisibility(View.GONE);
                    mTvEmptyBtn.setVisibility(View.GONE);
                }
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Only the empty-state button is routed here by the binder.
            case R.id.tvEmpty_btn:
                startActivity(new Intent(getActivity(), PosterActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
