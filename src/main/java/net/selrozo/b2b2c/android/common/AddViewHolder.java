/*
 * Inflates one layout without a parent and offers setters that find a child view by id and change
 * it. Each setter returns the holder, so calls can be chained. Every lookup goes through getView,
 * which keeps found views in a SparseArray, so later setters on the same id skip findViewById.
 * Images load through LoadImage, except in setGif, which passes the URL through OkHttpUtil.devUrl
 * and hands it to Glide.
 */
package net.selrozo.b2b2c.android.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

/** A section view inflated on its own (for AddViewLinearLayout), with chainable setters by view id. */
public class AddViewHolder {
    /**
     * Children already found, keyed by view id. An id that findViewById misses is stored as null,
     * so it is searched for again on every call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;
    private final View customView;

    public AddViewHolder(Context context, int layoutRes) {
        this.context = context;
        // Because the parent is null, the root's layout_ attributes from the XML are not applied.
        // The caller attaches getCustomView() itself.
        customView = LayoutInflater.from(context).inflate(layoutRes, null);
    }

    public View getCustomView() {
        return customView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = customView.findViewById(id);
            views.put(id, v);
        }
        // The cast is unchecked. If the caller's target type does not match the real view, the
        // ClassCastException is thrown where the result is assigned.
        return (T) v;
    }

    public AddViewHolder setText(int id, CharSequence text) {
        TextView tv = getView(id);
        tv.setText(text);
        return this;
    }

    public AddViewHolder setVisible(int id, boolean visible) {
        // GONE also frees the view's space in the layout.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public AddViewHolder setInVisible(int id, boolean visible) {
        // Unlike setVisible, a hidden view here keeps its space in the layout.
        getView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public AddViewHolder setImage(int id, String url) {
        return setImage((ImageView) getView(id), url);
    }

    public AddViewHolder setImage(ImageView imageView, String url) {
        LoadImage.loadRemoteImg(context, imageView, url);
        return this;
    }

    /** An animated GIF (or still image) from the URL. */
    public AddViewHolder setGif(int id, String url) {
        return setGif((ImageView) getView(id), url);
    }

    public AddViewHolder setGif(ImageView imageView, String url) {
        // A null or empty URL leaves the view's current image unchanged.
        if (!TextUtils.isEmpty(url)) Glide.with(context).load(OkHttpUtil.devUrl(url)).into(imageView);
        return this;
    }

    public AddViewHolder setImageDrawable(int id, int resId) {
        ImageView iv = getView(id);
        iv.setImageResource(resId);
        return this;
    }

    public AddViewHolder setTextColor(int id, int color) {
        TextView tv = getView(id);
        tv.setTextColor(color);
        return this;
    }

    public AddViewHolder setSelected(int id, boolean selected) {
        getView(id).setSelected(selected);
        return this;
    }

    public AddViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
