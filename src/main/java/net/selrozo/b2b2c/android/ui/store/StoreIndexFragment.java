/*
 * Renders a store's decorated home page whenever store data arrives over EventBus. The fragment
 * registers for events when its view is created and unregisters when the view is destroyed, so
 * events are handled only while the container view exists. Each event's message is parsed for
 * storeMobile and, if that is present, for itemList. When itemList is present the container is
 * cleared and the items are handed to HomeLoadDataHelper.indgeJump through a HomeShowViewHelper
 * bound to the container.
 */
package net.selrozo.b2b2c.android.ui.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.base.StoreBaseFragment;
import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.bean.StoreMobile;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.ui.home.HomeShowViewHelper;
import net.selrozo.b2b2c.android.widget.AddViewLinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StoreIndexFragment extends StoreBaseFragment {

    AddViewLinearLayout mContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_store_index, container, false);
        ButterKnife.bind(this, view);
        // Registration here is paired with unregister in onDestroyView, so each created view
        // registers once and onEvent can reach mContainer while it is bound.
        EventBus.getDefault().register(this);
        return view;
    }


    @Subscribe
    public void onEvent(StoreBusBaen event){
        // A message without a storeMobile object is ignored completely, even if it contains an
        // itemList.
        StoreMobile mobile = JsonUtil.toBean(event.getMsg(),"storeMobile",new TypeToken<StoreMobile>() {
        }.getType());
        if (mobile!=null) {
            initDecoration(mobile,event);
        }
    }

    private void initDecoration(StoreMobile mobile,StoreBusBaen event) {
        final HomeShowViewHelper showViewHelper = new HomeShowViewHelper(context, mContainer, null);
        List<ApiSpecialItem> itemList = JsonUtil.toBean(event.getMsg(),"itemList",new TypeToken<List<ApiSpecialItem>>() {
        }.getType());
        if (itemList != null) {
            // The old views are removed only when a new itemList was parsed. A message without one
            // keeps the current content.
            mContainer.removeAllViews();
            HomeLoadDataHelper.indgeJump(showViewHelper, itemList, false, null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

}
