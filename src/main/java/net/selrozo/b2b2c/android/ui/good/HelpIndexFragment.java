/*
 * Shows the list of goods offered for help as the first page of HelpActivity. onCreateView
 * inflates and binds the layout, then sets up the list, the adapter and the request in that order,
 * because loadData's callback notifies the adapter. The result is appended to list, the same
 * object passed to the adapter, and the bindings are cleared in onDestroyView.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.HelpIndexAdapter;
import net.selrozo.b2b2c.android.bean.HelpIndexBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.widget.SpaceItemDecoration;

public class HelpIndexFragment extends Fragment {
    public static final String TAG = "HelpIndexFragment";
    
    RecyclerView mRv;
    
    private List<HelpIndexBean> list = new ArrayList<>();
    private HelpIndexAdapter mHelpIndexAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.activity_help_index, container, false);
        ButterKnife.bind(this, mView);

        initRecyclerView();
        initAdapter();
        loadData();
        return mView;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);
        //分隔线
        int space = (int) getResources().getDimension(R.dimen.dp15);
        mRv.addItemDecoration(new SpaceItemDecoration(space, space, 0, space));
    }

    private void initAdapter() {
        mHelpIndexAdapter = new HelpIndexAdapter(getActivity());
        mHelpIndexAdapter.setDatas(list);
        mRv.setAdapter(mHelpIndexAdapter);
        // Turns off nested scrolling for this list, so it does not pass its scrolling on to an
        // enclosing scrolling parent.
        mRv.setNestedScrollingEnabled(false);
    }

    private void loadData() {
        HttpUtils.getInstance().getHelpIndex(s -> {
            try {
                // Parse errors and a missing goodsCommonList land in the catch below; a null
                // result makes addAll throw, which is printed and leaves list unchanged.
                List<HelpIndexBean> mlist = (List<HelpIndexBean>) JsonUtil.toBean(s, "goodsCommonList", new TypeToken<List<HelpIndexBean>>() {
                }.getType());
                this.list.addAll(mlist);
                mHelpIndexAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mRv once the view is gone so the field no longer refers to it.
        ButterKnife.unbind(this);
    }
}
