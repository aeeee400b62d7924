package net.selrozo.b2b2c.android.widget.banner;

import android.content.Context;
import android.view.View;

/** One page of a Banner: makes the page's view, then binds the page's data into it. */
public interface BannerViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
