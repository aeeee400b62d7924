package com.hn.library.base.baselist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView adapter written inline: the row layout per view type and how a row is filled. */
public abstract class CommRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    protected abstract void onBindView(BaseViewHolder holder, int position);

    protected abstract int getLayoutID(int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutID(viewType), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        onBindView(holder, position);
    }
}
