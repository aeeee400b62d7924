// Stand-in for hongyang's flowlayout-lib, which is not served here: only the members this project calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A FlowLayout filled from a TagAdapter; a tap on a tag goes to the OnTagClickListener. */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.onChanged = this::fill;
        fill();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    private void fill() {
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View v = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            final int position = i;
            v.setOnClickListener(c -> {
                if (mOnTagClickListener != null) mOnTagClickListener.onTagClick(c, position, this);
            });
            addView(v);
        }
    }
}
