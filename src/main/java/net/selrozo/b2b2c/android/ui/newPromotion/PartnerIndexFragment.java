/*
 * Shows a vertical list of partner goods loaded from one of two HTTP requests, picked by the
 * "from" argument: 0 loads the special list and any other value loads the collection. The views
 * are bound in onCreateView and unbound in onDestroyView. Each response replaces goodsList,
 * installs a new adapter and switches the empty-state views. A response can arrive after the view
 * is gone, so each callback checks mRv and getActivity before it touches the UI.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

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

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.PartnerIndexAdapter;
import net.selrozo.b2b2c.android.bean.PartnerGoods;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.widget.SpaceItemDecoration;

public class PartnerIndexFragment extends Fragment {

    public static final String TAG = "PartnerIndexFragment";

    TextView mTvEmpty;
    TextView mTvEmptyBtn;
    RecyclerView mRv;

    private PartnerIndexAdapter mAdapter;

    private List<PartnerGoods> goodsList = new ArrayList<>();

    /**
     * Stays 0 when there are no arguments, which selects the special list.
     */
    private int from = 0;

    /**
     * The "from" value is passed in the arguments Bundle, where onCreateView reads it.
     */
    public static PartnerIndexFragment newInstance(int from) {
        PartnerIndexFragment fragment = new PartnerIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_partner_index, container, false);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            from = bundle.getInt("from");
        }

        // The layout manager and spacing are set before either request can install an adapter.
        initRV();

        if (from == 0) {
            getPartnerSpecial();
        } else {
            getPartnerCollection();
        }

        return view;
    }

    private void initRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);

        // getDimension returns pixels as a float, and the cast drops the fraction.
        int space = (int) getResources().getDimension(R.dimen.dp15);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(space, space, 0, space);
        mRv.addItemDecoration(itemDecoration);
    }

    private void getPartnerSpecial() {
        HttpUtils.getInstance().getPartnerSpecial(t -> {
            try {
                // Parses the "goods" array into a list. If parsing throws, goodsList keeps its
                // earlier value; on the first load that is the initial empty list, so the empty
                // state is shown.
                goodsList = JsonUtil.toBean(t, "goods", new TypeToken<List<PartnerGoods>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // mRv is null after onDestroyView unbinds the views, and getActivity is null once the
            // fragment is detached; in both cases the response is dropped.
            if (goodsList == null || mRv == null || getActivity() == null) {
                return;
            }

            // Each response gets a new adapter instead of updating the old one.
            mAdapter = new PartnerIndexAdapter(getActivity());
            mAdapter.setDatas(goodsList);
            mRv.setAdapter(mAdapter);

            // The empty text and its button are shown only when the list has no items.
            if (goodsList.size() == 0) {
                mTvEmpty.setVisibility(View.VISIBLE);
                mTvEmptyBtn.setVisibility(View.VISIBLE);
            } else {
                mTvEmpty.setVisibility(View.GONE);
                mTvEmptyBtn.setVisibility(View.GONE);
            }
        });
    }

    private void getPartnerCollection() {
        HttpUtils.getInstance().getPartnerCollection(t -> {
            try {
                // Same parsing and fallback as getPartnerSpecial, applied to the collection
                // response.
                goodsList = JsonUtil.toBean(t, "goods", new TypeToken<List<PartnerGoods>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (goodsList == null || mRv == null || getActivity() == null) {
                return;
            }

            mAdapter = new PartnerIndexAdapter(getActivity());
            mAdapter.setDatas(goodsList);
            mRv.setAdapter(mAdapter);

            if (goodsList.size() == 0) {
                mTvEmpty.setVisibility(View.VISIBLE);
                mTvEmptyBtn.setVisibility(View.VISIBLE);
            } else {
                mTvEmpty.setVisibility(View.GONE);
                mTvEmptyBtn.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which the response callbacks check.
        ButterKnife.unbind(this);
    }
}
