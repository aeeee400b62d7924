package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import net.selrozo.b2b2c.android.bean.GoodsEvaluate;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

/**
 * The full evaluation list of one goods: rows as on the goods detail page, without the tap that
 * opens this list.
 */
public class EvaluateAdapter extends DetailEvaluateAdapter {

    public EvaluateAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(RecyclerHolder holder, GoodsEvaluate goodsEvaluate, int position) {
        super.convert(holder, goodsEvaluate, position);
        holder.getConvertView().setOnClickListener(null);
        holder.getConvertView().setClickable(false);
    }
}
