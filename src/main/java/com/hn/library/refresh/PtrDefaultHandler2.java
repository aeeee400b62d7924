package com.hn.library.refresh;

/** What a pull down (refresh) and a pull up (load more) start. */
public abstract class PtrDefaultHandler2 {
    public abstract void onRefreshBegin(PtrFrameLayout frame);

    public abstract void onLoadMoreBegin(PtrFrameLayout frame);
}
