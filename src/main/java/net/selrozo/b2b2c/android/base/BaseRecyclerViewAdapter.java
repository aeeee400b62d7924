package net.selrozo.b2b2c.android.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** RecyclerView adapter over a list of items; its holders bind one item each. */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> mDataList = new ArrayList<>();

    public List<T> getDataList() {
        return mDataList;
    }

    /** Adds the items at the end and shows them. */
    public void appendData(List<T> data) {
        if (data != null) mDataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public abstract class BaseRvHolder extends RecyclerView.ViewHolder {
        public BaseRvHolder(View itemView) {
            super(itemView);
        }

        protected abstract void bindView(T item);
    }
}
