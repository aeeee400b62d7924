package com.live.shoplib.ui.frag;

import android.view.View;

import com.hn.library.view.CommListScrollFragment;

/** Paged list tab inside a scrolling page: the page asks it to refresh and for its scrolling view. */
public abstract class BaseScollFragment extends CommListScrollFragment {
    public abstract void pullToRefresh();

    public abstract void refreshComplete();

    public abstract View getScrollableView();
}
