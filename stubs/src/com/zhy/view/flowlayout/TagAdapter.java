// Stand-in for hongyang's flowlayout-lib, which is not served here: only the members this project calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** The tags of a TagFlowLayout: one view per item. */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    Runnable onChanged;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (onChanged != null) onChanged.run();
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
