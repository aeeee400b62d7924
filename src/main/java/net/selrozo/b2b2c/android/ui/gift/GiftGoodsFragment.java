/*
 * Loads the featured items of the main gift page and renders them the same way as the gift
 * sub-page. onViewCreated binds the views, builds a HomeShowViewHelper from the container and
 * banner, and starts getData. The asynchronous response goes to setData. setData parses the
 * itemList entries, tells the listener, clears the container and passes the list to
 * HomeLoadDataHelper. Unlike the sub-page request, this one carries no parameters.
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
 * 赠礼主页精选商品
 */

public class GiftGoodsFragment extends Fragment {

    AddViewLinearLayout mContainer;
    ImageCycleView mBanner;
    private int giftPartyId;
    private OnGiftDataListener onGiftDataListener;
    private HomeShowViewHelper mHomeHelper;

    public static GiftGoodsFragment newInstance(int giftPartyId) {
        GiftGoodsFragment fragment = new GiftGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("giftPartyId", giftPartyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This layout must contain the container and banner ids that the binder looks up.
        return inflater.inflate(R.layout.fragment_gift_good, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        giftPartyId = getArguments().getInt("giftPartyId");
        // Has to come after ButterKnife.bind, because before that the container and banner are
        // still null.
        mHomeHelper = new HomeShowViewHelper(getContext(), mContainer, mBanner);
        getData();
    }

    /**
     * Public, so a host can ask for a refresh; each reply clears and rebuilds the container.
     */
    public void getData() {
        OkHttpUtil.getAsyn(getActivity(), "https://api.shop.example/api/special/firstAll", new BeanCallback<String>() {
            @Override
            public void response(String t) {
                setData(t);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void setData(String responseStr) {
        // A reply that arrives after onDestroyView finds the container cleared and is ignored.
        if (mContainer == null) return;
        List<ApiSpecialItem> list = (List<ApiSpecialItem>) JsonUtil.toBean(responseStr, "itemList", new TypeToken<List<ApiSpecialItem>>() {
        }.getType());
        // A null parse result leaves the current content in place and skips the listener.
        if (list == null) return;
        if (onGiftDataListener !=  null) {
            onGiftDataListener.onGiftDataSuccess();
        }
        // Clearing first keeps a refresh from stacking a second copy of the content under the
        // first.
        mContainer.removeAllViews();

        HomeLoadDataHelper.indgeJump(mHomeHelper, list, true, mBanner);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so that later replies stop at the container check.
        ButterKnife.unbind(this);
    }

    public void setOnGiftDataListener(OnGiftDataListener onGiftDataListener) {
        this.onGiftDataListener = onGiftDataListener;
    }

    public interface OnGiftDataListener {

        //数据赠礼一级页数据加载成功的回调接口
        public void onGiftDataSuccess();
    }

}
