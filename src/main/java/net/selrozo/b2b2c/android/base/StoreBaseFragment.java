package net.selrozo.b2b2c.android.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import net.selrozo.b2b2c.android.common.MyShopApplication;

/** Base of the store tabs: the store's id (argument "storeId"), the tab's view, context and application. */
public abstract class StoreBaseFragment extends Fragment {
    protected View view;
    protected String storeId;
    protected Context context;
    protected MyShopApplication application;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        application = MyShopApplication.getInstance();
        storeId = getArguments() == null ? null : getArguments().getString("storeId");
    }
}
