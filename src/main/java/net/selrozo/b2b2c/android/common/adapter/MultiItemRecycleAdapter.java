/*
 * A RecyclerView adapter whose support object maps each item to a view type and each view type to
 * a layout. onCreateViewHolder inflates that layout into a RecyclerHolder, and onBindViewHolder
 * hands the item and its position to the subclass's convert.
 */
package net.selrozo.b2b2c.android.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** RecyclerView adapter whose items have several layouts, chosen by a MultiRecyclerItemSupport. */
public abstract class MultiItemRecycleAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {
    protected Context context;
    protected List<T> datas = new ArrayList<>();
    protected MultiRecyclerItemSupport<T> support;

    public MultiItemRecycleAdapter(Context context, MultiRecyclerItemSupport<T> support) {
        this.context = context;
        this.support = support;
    }

    public abstract void convert(RecyclerHolder holder, T item, int position);

    @Override
    public int getItemViewType(int position) {
        // The type comes from both position and item. getLayoutId must accept every value returned
        // here.
        return support.getItemViewType(position, datas.get(position));
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent, so the root's layout params apply, but not attached to it.
        return new RecyclerHolder(context, LayoutInflater.from(context).inflate(support.getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        convert(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setDatas(List<T> datas) {
        // Null becomes an empty list; otherwise the given list is kept as is. The whole list is
        // refreshed.
        this.datas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return datas;
    }
}
