/*
 * Implements the convertView reuse pattern for ListView and GridView adapters. An adapter's
 * getView calls get(). When the list passes no recycled row, a new row is inflated and the holder
 * stores itself as that row's tag. When a row is recycled, the holder is taken back from the tag
 * and only its position is updated. getView(id) caches child views by id so each search runs once
 * per row. The setters fill views and return this for chaining, and the adapter returns
 * getConvertView() to the list.
 */
package net.selrozo.b2b2c.android.common.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.selrozo.b2b2c.android.util.LoadImage;

/** ListView/GridView row holder kept as the row view's tag, with a cache of views by id. */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private final Context context;
    /**
     * Not final because get() overwrites it each time a recycled row is bound to another item.
     */
    private int position;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.position = position;
        // Passing parent with attachToRoot false gives the layout's params their parent type while
        // leaving attachment to the list.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // This tag is what lets get() find the same holder when the row comes back as convertView.
        convertView.setTag(this);
    }

    /** The row's holder: the one on convertView, or a new row. */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) return new ViewHolder(context, parent, layoutId, position);
        // Assumes every convertView handed in was created here, so its tag is a ViewHolder.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Example: a row built for position 0 that scrolls off and is reused for position 12 keeps
        // its holder and cached views, and getPosition then returns 12.
        holder.position = position;
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = convertView.findViewById(id);
            views.put(id, v);
        }
        return (T) v;
    }

    public View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    public ViewHolder setText(int id, CharSequence text) {
        TextView tv = getView(id);
        tv.setText(text);
        return this;
    }

    public ViewHolder setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setImage(int id, String url) {
        ImageView iv = getView(id);
        LoadImage.loadRemoteImg(context, iv, url);
        return this;
    }

    public ViewHolder setImage(int id, int resId) {
        ImageView iv = getView(id);
        iv.setImageResource(resId);
        return this;
    }

    /** The drawable shown in grey. */
    public ViewHolder setImageGrey(int id, int resId) {
        ImageView iv = getView(id);
        iv.setImageResource(resId);
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(0);
        // Saturation 0 turns every colour into its grey value. The colour filter stays on the
        // ImageView after this call.
        iv.setColorFilter(new ColorMatrixColorFilter(m));
        return this;
    }

    public ViewHolder setSelected(int id, boolean selected) {
        getView(id).setSelected(selected);
        return this;
    }

    public ViewHolder setBackgroundRes(int id, int resId) {
        getView(id).setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setTextColor(int id, int color) {
        TextView tv = getView(id);
        tv.setTextColor(color);
        return this;
    }

    public ViewHolder setPadding(int id, int left, int top, int right, int bottom) {
        getView(id).setPadding(left, top, right, bottom);
        return this;
    }

    public ViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
