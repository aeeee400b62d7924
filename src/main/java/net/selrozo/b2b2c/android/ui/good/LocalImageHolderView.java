/*
 * Adapts a banner page to a layout resource: createView inflates that layout and keeps the view,
 * and onBind passes the kept view and the page's item to the subclass's loadImg. Because the view
 * is stored in a field, each holder instance serves the page it last created.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.content.Context;
import android.view.View;

import net.selrozo.b2b2c.android.widget.banner.BannerViewHolder;

/** Banner page inflated from a layout; the subclass fills it from the page's item. */
public abstract class LocalImageHolderView<T> implements BannerViewHolder<T> {
    private final int layoutRes;
    /**
     * Holds the view from the latest createView; onBind reads it, so createView must run first.
     */
    private View view;

    public LocalImageHolderView(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public View createView(Context context) {
        // Inflated with no parent, so the banner adds the view itself and root layout params from
        // the XML are not applied.
        view = View.inflate(context, layoutRes, null);
        return view;
    }

    @Override
    public void onBind(Context context, int position, T data) {
        // Ignores context and position; only the item decides what loadImg shows.
        loadImg(view, data);
    }

    protected abstract void loadImg(View view, T obj);
}
