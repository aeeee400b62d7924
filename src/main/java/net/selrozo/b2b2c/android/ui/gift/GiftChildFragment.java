/*
 * Shows one gift sub-page for a given gift party. newInstance puts the id into the arguments, and
 * onViewCreated reads it back once the views are bound. It is then sent as the giftPartyId
 * parameter of an asynchronous item request. setData parses the itemList entries of the response
 * and hands them to HomeLoadDataHelper, which fills the container and banner through a
 * HomeShowViewHelper. Views are bound in onViewCreated and released in onDestroyView, so a late
 * response has to check that the view still exists.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.ui.home.HomeShowViewHelper;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.AddViewLinearLayout;

/*
 * 赠礼二级页
 */

public class GiftChildFragment extends Fragment {

    AddViewLinearLayout mContainer;
    ImageCycleView mBanner;
    /**
     * Read from the arguments in onViewCreated; it is 0 if the key was never set, because
     * Bundle.getInt defaults to 0.
     */
    private int giftPartyId;
    private OnGiftDataListener onGiftDataListener;
    private HomeShowViewHelper mHomeHelper;

    /**
     * The id travels in the arguments Bundle, so it is still there when the system recreates the
     * fragment.
     */
    public static GiftChildFragment newInstance(int giftPartyId) {
        GiftChildFragment fragment = new GiftChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("giftPartyId", giftPartyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gift_child, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        giftPartyId = getArguments().getInt("giftPartyId");
        // Built after ButterKnife.bind because it takes the bound container and banner, which are
        // null before that call.
        mHomeHelper = new HomeShowViewHelper(getContext(), mContainer, mBanner);
        getData();
    }

    private void getData() {
        OkHttpUtil.getAsyn(getActivity(), "https://api.shop.example/api/special/giftItem", new BeanCallback<String>() {
            @Override
            public void response(String t) {
                setData(t);
            }
        }, new OkHttpUtil.Param("giftPartyId", giftPartyId + ""));
    }

    @SuppressWarnings("unchecked")
    private void setData(String responseStr) {
        // The response can arrive after onDestroyView has cleared the bound fields; a null
        // container means the view is gone and the result is dropped.
        if (mContainer == null) return;
        List<ApiSpecialItem> list = (List<ApiSpecialItem>) JsonUtil.toBean(responseStr, "itemList", new TypeToken<List<ApiSpecialItem>>() {
        }.getType());
        // A null result stops here, before the listener is told and before any existing views are
        // removed.
        if (list == null) return;
        // The listener hears of success only when a list came back, and it hears before the views
        // are rebuilt.
        if (onGiftDataListener !=  null) {
            onGiftDataListener.onGiftDataSuccess();
        }
        // Old views are cleared so that a second load replaces the content instead of adding to
        // it.
        mContainer.removeAllViews();
        HomeLoadDataHelper.indgeJump(mHomeHelper, list, true, mBanner);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is what makes the container check in setData work.
        ButterKnife.unbind(this);
    }

    public void setOnGiftDataListener(OnGiftDataListener onGiftDataListener) {
        this.onGiftDataListener = onGiftDataListener;
    }

    public interface OnGiftDataListener {

        //数据赠礼二级页数据加载成功的回调接口
        public void onGiftDataSuccess();
    }

}
