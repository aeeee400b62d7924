/*
 * A base class that builds marquee item views. setData stores the list and rebuilds mViews by
 * calling the subclass's generateMarqueeItemView once per item, in order, and getMarqueeViews
 * returns that same list.
 */
package com.hn.library.view.marquee;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Makes one marquee row view per data item. */
public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    protected List<T> mViews = new ArrayList<>();
    protected List<E> mDatas;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        mDatas = datas;
        // Cleared first, so a null list leaves no views and a new list never keeps the old views.
        mViews.clear();
        if (datas != null) {
            for (E e : datas) mViews.add(generateMarqueeItemView(e));
        }
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }
}
