// Stand-in for BannerViewPager (com.zhpan.bannerview), which is not served here: only the members this project calls.
// The banner inflates getLayoutId(viewType) for a page, wraps it with createViewHolder and fills it with bindData.
package com.zhpan.bannerview;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseBannerAdapter<T> {
    /** The pages list of the banner this adapter was given to (set by BannerViewPager.create()). */
    RecyclerView.Adapter<?> pages;

    public void notifyItemChanged(int position) {
        if (pages != null) {
            pages.notifyItemChanged(position);
        }
    }

    /** Adapters override either these (with page size / view type) or the shorter forms below. */
    protected void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize) {
        bindData(holder, data, position);
    }

    public BaseViewHolder<T> createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return createViewHolder(parent, itemView);
    }

    public int getLayoutId(int viewType) {
        return getLayoutId();
    }

    protected void bindData(BaseViewHolder<T> holder, T data, int position) {
    }

    public BaseViewHolder<T> createViewHolder(ViewGroup parent, View itemView) {
        return new BaseViewHolder<>(itemView);
    }

    public int getLayoutId() {
        return 0;
    }

    protected int getViewType(int position) {
        return 0;
    }

    void onBind(BaseViewHolder<T> holder, T data, int position, int pageSize) {
        bindData(holder, data, position, pageSize);
    }
}
