/*
 * Sets useLayoutInflater so rows are inflated against the RecyclerView and keep the root layout_
 * width and height from the item XML.
 */
package net.selrozo.b2b2c.android.common.adapter;

import android.content.Context;

import java.util.List;

/** RRecyclerAdapter whose rows take the list's layout params. */
public abstract class RLRecyclerAdapter<T> extends RRecyclerAdapter<T> {
    public RLRecyclerAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
        // Set after super, because the base constructor leaves the flag false. It is read only
        // later, in onCreateViewHolder.
        useLayoutInflater = true;
    }

    public RLRecyclerAdapter(Context context, int layoutRes, List<T> datas) {
        super(context, layoutRes, datas);
        useLayoutInflater = true;
    }
}
