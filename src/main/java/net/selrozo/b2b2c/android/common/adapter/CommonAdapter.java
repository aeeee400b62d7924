/*
 * A base for ListView/GridView adapters over a list; subclasses implement convert to fill one row.
 * getView gets a reused or new ViewHolder through ViewHolder.get with the single item layout, then
 * passes it and the item at that position to convert. The list is never null, because the
 * constructors and setmDatas replace null with an empty list. The delete and edit callbacks are
 * only stored here for subclasses to use.
 */
package net.selrozo.b2b2c.android.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.interfac.INCOnDel;
import net.selrozo.b2b2c.android.interfac.INCOnEdit;

/** ListView/GridView adapter of one row layout: convert(holder, item) fills each row. */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;
    protected INCOnDel incOnDel;
    protected INCOnEdit incOnEdit;

    public CommonAdapter(Context context, int itemLayoutId) {
        this(context, new ArrayList<T>(), itemLayoutId);
    }

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        mContext = context;
        // The given list is used as is, not copied. Outside changes to it show up after
        // notifyDataSetChanged.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mItemLayoutId = itemLayoutId;
    }

    public CommonAdapter(Context context, int itemLayoutId, INCOnDel incOnDel, INCOnEdit incOnEdit) {
        this(context, itemLayoutId);
        this.incOnDel = incOnDel;
        this.incOnEdit = incOnEdit;
    }

    public abstract void convert(ViewHolder holder, T item);

    public void setmDatas(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }
}
