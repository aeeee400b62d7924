/*
 * Shows one list of goods for a member: either their promotions or their collection, chosen by the
 * from argument. newInstance stores from and memberId in the arguments. onCreateView binds the
 * views, reads the arguments back, sets up the list and starts one request, whose callback fills
 * the list or shows the empty state. onDestroyView unbinds, and the callbacks check mRv so that a
 * late response does nothing.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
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
import net.selrozo.b2b2c.android.ui.promotion.PosterActivity;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.widget.SpaceItemDecoration;

public class PersonFragment extends Fragment {
    public static final String TAG = "PersonFragment";
    /**
     * Replaced by each response. It starts as an empty list, so if parsing throws it stays empty
     * (or keeps the previous list), and the callback goes on to show that.
     */
    private List<PartnerGoods> goodsList = new ArrayList<>();
    TextView mTvEmpty;
    TextView mTvEmptyBtn;
    RecyclerView mRv;
    private PartnerIndexAdapter mAdapter;
    /**
     * 0 loads promotions and any other value loads the collection; it stays 0 when no arguments
     * are set.
     */
    private int from = 0;
    private int  memberId;

    public static PersonFragment newInstance(int from, int memberId) {
        PersonFragment fragment = new PersonFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putInt("memberId", memberId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_partner_index, container, false);
        // Binding must come before initRV, which uses mRv.
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            from = arguments.getInt("from");
            memberId = arguments.getInt("memberId");
        }
        initRV();
        if (from == 0) {
            getTaPromotion(memberId + "");
        } else {
            getTaCollection(memberId + "");
        }
        return view;
    }
    private void initRV() {
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(RecyclerView.VERTICAL);
        mRv.setLayoutManager(lm);
        // The dp15 dimension is converted to whole pixels and used for three of the four spacing
        // arguments; for example, 15dp at density 2.0 gives 30.
        int size = (int) getResources().getDimension(R.dimen.dp15);
        mRv.addItemDecoration(new SpaceItemDecoration(size, size, size, 0));
        mRv.setNestedScrollingEnabled(false);
    }
    private void getTaPromotion(String memberId) {
        HttpUtils.getInstance().getTaPromotion(memberId, new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    goodsList = JsonUtil.toBean(result, "goods", new TypeToken<List<PartnerGoods>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // mRv is null once unbind has run, so this drops a response that arrives after the
                // view is destroyed.
                if (goodsList == null || mRv == null) {
                    return;
                }
                // A new adapter is made for each response, so each load replaces what was shown
                // instead of adding to it.
                mAdapter = new PartnerIndexAdapter(getActivity());
                mAdapter.setDatas(goodsList);
                mRv.setAdapter(mAdapter);
                // An empty list shows the empty text and a button that leads to PosterActivity;
                // otherwise both are hidden.
                if(goodsList.size()==0) {
                    mTvEmpty.setVisibility(View.VISIBLE);
                    mTvEmptyBtn.setVisibility(View.VISIBLE);
                }else {
                    mTvEmpty.setVisibility(View.GONE);
                    mTvEmptyBtn.setVisibility(View.GONE);
                }

            }
        });
    }
    /**
     * Same handling as getTaPromotion; only the request differs.
     */
    private void getTaCollection(String memberId) {
        HttpUtils.getInstance().getTaCollection(memberId, new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    goodsList = JsonUtil.toBean(result, "goods", new TypeToken<List<PartnerGoods>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (goodsList == null || mRv == null) {
                    return;
                }
                mAdapter = new PartnerIndexAdapter(getActivity());
                mAdapter.setDatas(goodsList);
                mRv.setAdapter(mAdapter);
                if(goodsList.size()==0) {
                    mTvEmpty.setVisibility(View.VISIBLE);
                    mTvEmptyBtn.setVisibility(View.VISIBLE);
                }else {
                    mTvEmpty.setVisibility(View.GONE);
                    mTvEmptyBtn.setVisibility(View.GONE);
                }

            }
        });
    }
    /**
     * Only the empty-state button is wired to this handler, through the view binder.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvEmpty_btn:
                go2More();
                break;
            default:
                break;
        }
    }
    private void go2More() {
        startActivity(new Intent(getActivity(), PosterActivity.class));

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so that late callbacks find mRv null.
        ButterKnife.unbind(this);
    }
}
