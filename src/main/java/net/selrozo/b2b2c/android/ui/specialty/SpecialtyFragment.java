/*
 * Renders a special page from server data. newInstance stores the page id in the arguments.
 * onViewCreated binds the layout and requests that page, and the response's itemList goes to the
 * home-screen helpers, which build views into mContentLayout. The binding is released in
 * onDestroyView.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.ui.home.HomeShowViewHelper;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/**
 * 专品页 个样式
 */
public class SpecialtyFragment extends Fragment {

    /**
     * Assigned by SpecialtyFragment$$ViewBinder and nulled again by ButterKnife.unbind in
     * onDestroyView.
     */
    LinearLayout mContentLayout;

    /**
     * Use this factory so the id travels in the arguments. onViewCreated reads the id from there
     * and dereferences getArguments() without a null check.
     */
    public static SpecialtyFragment newInstance(int id) {
        SpecialtyFragment fragment = new SpecialtyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getLayoutInflater().inflate(R.layout.fragment_specialty, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        // Bundle.getInt returns 0 when the key is absent.
        int id = arguments.getInt("id");
        getSpecialData(id);
    }

    private void getSpecialData(int specialId) {
        // Clears earlier content before the request, so the page is rebuilt from scratch.
        mContentLayout.removeAllViews();
        String url = "https://api.mall.example/api/special?specialId=" + specialId;
        OkHttpUtil.getAsyn(getContext(), url, new BeanCallback<String>() {
            @Override
            public void response(String json) {

                // The response can arrive after onDestroyView has nulled mContentLayout. Returning
                // here avoids building views into a layout that is gone.
                if(mContentLayout == null){
                    return;
                }

                List<ApiSpecialItem> indexItem = (List<ApiSpecialItem>) JsonUtil.toBean(json, "itemList", new TypeToken<List<ApiSpecialItem>>() {
                }.getType());

                // A null or empty itemList leaves the layout empty.
                if (indexItem != null && !indexItem.isEmpty()) {
                    HomeLoadDataHelper.indgeJump(new HomeShowViewHelper(getContext(), mContentLayout, null), indexItem, true, null);
                }
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
