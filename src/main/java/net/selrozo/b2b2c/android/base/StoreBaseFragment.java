/*
 * Base of the store page tabs. newInstance picks the concrete tab class from a type string and
 * puts the store id in the arguments bundle. onCreate reads the id back into storeId and sets the
 * context and application for subclasses. The view field is left to subclasses to fill.
 */
package net.selrozo.b2b2c.android.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.store.StoreActivitiesFragment;
import net.selrozo.b2b2c.android.ui.store.StoreIndexFragment;
import net.selrozo.b2b2c.android.ui.store.StoreNewGoodsFragment;
import net.selrozo.b2b2c.android.ui.store.StoreSearchFragment;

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
        // Without arguments storeId is null. Fragments from newInstance always carry the bundle.
        storeId = getArguments() == null ? null : getArguments().getString("storeId");
    }

    /** The store tab of the given kind ("index", "goods", "new", "activity") for the store. */
    public static StoreBaseFragment newInstance(String type, String storeId) {
        StoreBaseFragment fragment;
        // type must not be null, since a String switch throws on null. Any other string, "index"
        // included, falls to StoreIndexFragment.
        switch (type) {
            case "goods":
                fragment = new StoreSearchFragment();
                break;
            case "new":
                fragment = new StoreNewGoodsFragment();
                break;
            case "activity":
                fragment = new StoreActivitiesFragment();
                break;
            default:
                fragment = new StoreIndexFragment();
        }
        // The id goes in the arguments rather than a constructor, so it is restored when the
        // system recreates the fragment.
        Bundle args = new Bundle();
        args.putString("storeId", storeId);
        fragment.setArguments(args);
        return fragment;
    }
}
