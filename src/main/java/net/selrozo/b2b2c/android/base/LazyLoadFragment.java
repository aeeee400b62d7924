/*
 * Base fragment whose hooks all default to empty except getLayoutId. onCreateView inflates, binds,
 * sets mContext and mApp, clears the loaded flag, then runs initView and init. onResume and
 * setUserVisibleHint feed loadOnce, which calls lazyLoad once per view, the first time the
 * fragment is both resumed and visible.
 */
package net.selrozo.b2b2c.android.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import net.selrozo.b2b2c.android.common.MyShopApplication;

/**
 * Fragment that loads its data when first shown: onCreateView inflates getLayoutId() and calls
 * initView() and init(); lazyLoad() runs once, the first time the fragment is resumed while visible.
 */
public abstract class LazyLoadFragment extends Fragment {
    protected Context mContext;
    protected MyShopApplication mApp;
    private boolean loaded;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void init() {
    }

    protected void lazyLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // mContext is the host activity at view creation. It is set before initView and init so
        // both can use it.
        mContext = getActivity();
        mApp = MyShopApplication.getInstance();
        // The flag is cleared for each new view, so a recreated view loads its data again.
        loaded = false;
        initView();
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOnce();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before resume is only stored; onResume performs the load later.
        if (isResumed()) loadOnce();
    }

    private void loadOnce() {
        // All three must hold: not yet loaded, the pager reports this page visible (the hint is
        // true by default outside a pager), and not hidden by a fragment transaction.
        if (!loaded && getUserVisibleHint() && !isHidden()) {
            loaded = true;
            lazyLoad();
        }
    }
}
