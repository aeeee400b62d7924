/*
 * Works like the plain base fragment but without view binding: onCreateView inflates the layout,
 * calls initView and then fetchData. This happens each time the view is created, so fetchData runs
 * again whenever a pager recreates the page's view.
 */
package com.hn.library.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.hn.library.loadstate.HnLoadingLayout;

/** Fragment of a ViewPager: inflates its layout into rootView, initView(...), then fetchData(). */
public abstract class HnViewPagerBaseFragment extends Fragment {
    protected View rootView;
    protected Activity mActivity;

    public abstract int getContentViewId();

    public abstract void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void fetchData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        rootView = inflater.inflate(getContentViewId(), container, false);
        initView(inflater, container, savedInstanceState);
        fetchData();
        return rootView;
    }

    public void setLoadViewState(int state, HnLoadingLayout layout) {
        // Does nothing when the layout is null.
        if (layout != null) layout.setStatus(state);
    }
}
