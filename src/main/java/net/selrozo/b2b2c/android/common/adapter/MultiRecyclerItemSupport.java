package net.selrozo.b2b2c.android.common.adapter;

/** Tells a MultiItemRecycleAdapter the view type of each item and the layout of each view type. */
public interface MultiRecyclerItemSupport<T> {
    int getLayoutId(int viewType);

    int getItemViewType(int position, T item);
}
