/*
 * Wraps one RecyclerView item view so an adapter's bind code can reach child views by resource id
 * and fill them through chained calls. getView is the only lookup path. The first request for an
 * id runs findViewById on itemView and stores the result in a SparseArray, and later requests read
 * the array, so each search happens once per holder rather than on every bind. Every setter
 * resolves its view through getView, changes it and returns this. The image setters pass remote
 * loading to LoadImage with the context given at construction.
 */
package net.selrozo.b2b2c.android.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.SparseArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import net.selrozo.b2b2c.android.util.LoadImage;

/** ViewHolder with a cache of its views by id and chainable setters. */
public class RecyclerHolder extends RecyclerView.ViewHolder {
    /**
     * Valid for the holder's whole life because itemView and its children do not change. A null
     * lookup result is also stored, but get() then returns null again, so an id absent from the
     * item view is searched on every call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * Used by the LoadImage calls and by setTextColorRes to resolve colour resources.
     */
    private final Context context;

    public RecyclerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        return (T) v;
    }

    public View getConvertView() {
        return itemView;
    }

    public RecyclerHolder setText(int id, CharSequence text) {
        TextView tv = getView(id);
        tv.setText(text);
        return this;
    }

    public RecyclerHolder setText(int id, CharSequence text, TextView.BufferType type) {
        TextView tv = getView(id);
        tv.setText(text, type);
        return this;
    }

    /** The view's text; "" for none. */
    public String getText(int id) {
        TextView tv = getView(id);
        return tv.getText().toString();
    }

    public RecyclerHolder setVisible(int id, boolean visible) {
        // GONE removes the view from layout, so its space collapses; setInVisible below uses
        // INVISIBLE, which keeps the space.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RecyclerHolder setProgress(int id, int progress) {
        ((ProgressBar) getView(id)).setProgress(progress);
        return this;
    }

    public RecyclerHolder setInVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public RecyclerHolder setImage(int id, String url) {
        ImageView iv = getView(id);
        // Loading is left to LoadImage, using the context stored at construction.
        LoadImage.loadRemoteImg(context, iv, url);
        return this;
    }

    public RecyclerHolder setCircleImage(int id, String url) {
        ImageView iv = getView(id);
        LoadImage.loadRemoteCircleImg(context, iv, url);
        return this;
    }

    public RecyclerHolder setImageResource(int id, int resId) {
        ImageView iv = getView(id);
        iv.setImageResource(resId);
        return this;
    }

    public RecyclerHolder setImageDrawable(int id, Drawable drawable) {
        ImageView iv = getView(id);
        iv.setImageDrawable(drawable);
        return this;
    }

    public RecyclerHolder setBackgroundRes(int id, int resId) {
        getView(id).setBackgroundResource(resId);
        return this;
    }

    public RecyclerHolder setTextColor(int id, int color) {
        TextView tv = getView(id);
        tv.setTextColor(color);
        return this;
    }

    public RecyclerHolder setTextColorRes(int id, int colorRes) {
        TextView tv = getView(id);
        // Takes a colour resource id and resolves it through ContextCompat, whereas setTextColor
        // takes a ready ARGB int.
        tv.setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    public RecyclerHolder setSelected(int id, boolean selected) {
        getView(id).setSelected(selected);
        return this;
    }

    public RecyclerHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    public RecyclerHolder setGridAdapter(int id, CommonAdapter<?> adapter) {
        GridView grid = getView(id);
        // The view must be a GridView; setAdapter accepts a CommonAdapter because it compiles as a
        // ListAdapter.
        grid.setAdapter(adapter);
        return this;
    }
}
