/*
 * Builds a fragment's view in a fixed order each time onCreateView runs: inflate, bind, initView,
 * initImmersionBar, initData, and then initEvent. Subclasses supply the layout, the views and the
 * data. The immersion-bar and event hooks are optional and do nothing here.
 */
package com.hn.library.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the live part's fragments: inflates getContentViewId() into mRootView, binds its views,
 * then initView(...), initData() and initEvent().
 */
public abstract class BaseFragment extends Fragment {
    protected String TAG = getClass().getSimpleName();
    protected View mRootView;
    protected Activity mActivity;

    public abstract int getContentViewId();

    protected abstract void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();

    protected void initEvent() {
    }

    protected void initImmersionBar() {
    }

    /** The loading layout's reload button. */
    public void onReload(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        // Passing false for attachToRoot leaves attaching the returned view to the fragment
        // manager.
        mRootView = inflater.inflate(getContentViewId(), container, false);
        // Views are bound before initView, so subclasses can use bound fields from initView
        // onward.
        ButterKnife.bind(this, mRootView);
        initView(inflater, container, savedInstanceState);
        initImmersionBar();
        initData();
        initEvent();
        return mRootView;
    }
}
