/*
 * A row holder that finds each child view once by its id and keeps it in a SparseArray, so later
 * binds of a reused row skip findViewById.
 */
package com.hn.library.base.baselist;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of CommRecyclerAdapter with a cache of views by id. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            // A missing id is stored as null, which the check above treats as not yet cached.
            views.put(id, v);
        }
        // The cast is unchecked, so a wrong T fails at the caller's assignment.
        return (T) v;
    }

    public void setTextViewText(int id, String text) {
        TextView tv = getView(id);
        tv.setText(text);
    }
}
