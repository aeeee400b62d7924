/*
 * A RecyclerView adapter with one item layout. Depending on useLayoutInflater, onCreateViewHolder
 * inflates rows against the parent or through View.inflate with no parent, and convert then fills
 * them. When a click listener is set, each bind attaches a row click handler that reports the
 * holder's position at click time. setDatas replaces the whole data list and refreshes every row.
 */
package net.selrozo.b2b2c.android.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter of one item layout: convert(holder, item, position) fills each row; a click on
 * a row goes to the OnItemClickListener.
 */
public abstract class RRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected Context context;
    protected List<T> datas;
    protected int layoutId;
    /** Inflate rows with the parent's layout params (true) or as free views (false). */
    protected boolean useLayoutInflater;
    private OnItemClickListener onItemClickListener;

    public RRecyclerAdapter(Context context, int layoutRes) {
        this(context, layoutRes, new ArrayList<T>());
    }

    public RRecyclerAdapter(Context context, int layoutRes, List<T> datas) {
        this.context = context;
        this.layoutId = layoutRes;
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract void convert(RecyclerHolder holder, T item, int position);

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = useLayoutInflater
                ? LayoutInflater.from(context).inflate(layoutId, parent, false)
                : View.inflate(context, layoutId, null);
        return new RecyclerHolder(context, view);
    }

    @Override
    public void onBindViewHolder(final RecyclerHolder holder, int position) {
        convert(holder, datas.get(position), position);
        // The listener is read at bind time, so only rows bound after setOnItemClickListener get
        // the handler. It is set again on every bind.
        if (onItemClickListener != null) {
            // getAdapterPosition is read at click time, not captured at bind time, so it reflects
            // moves and insertions. It is RecyclerView.NO_POSITION (-1) while the row is being
            // removed.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 while datas is null.
        return datas == null ? 0 : datas.size();
    }

    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
