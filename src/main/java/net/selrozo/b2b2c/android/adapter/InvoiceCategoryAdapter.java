/*
 * Shows invoice categories, one row each, with the category name and a grid of its goods' images.
 * Every row gets its own nested CommonAdapter over that category's goods list, attached to the
 * row's grid view.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.Goods;
import net.selrozo.b2b2c.android.bean.InvoiceCategoryBean;
import net.selrozo.b2b2c.android.common.adapter.CommonAdapter;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.common.adapter.ViewHolder;

public class InvoiceCategoryAdapter extends RRecyclerAdapter<InvoiceCategoryBean> {

    public InvoiceCategoryAdapter(Context context) {
        super(context, R.layout.item_dialog_invoice_category);
    }

    @Override
    public void convert(RecyclerHolder holder, InvoiceCategoryBean entity, int i) {
        holder.setText(R.id.item_dialog_invoice_category_name, entity.categoryName);

        // A fresh image adapter is built on every bind, so a recycled row never keeps the previous
        // category's goods.
        CommonAdapter<Goods> commonAdapter = new CommonAdapter<Goods>(context, R.layout.item_dialog_invoice_category_img) {
            @Override
            public void convert(ViewHolder viewHolder, Goods data) {
                viewHolder.setImage(R.id.item_dialog_invoice_category_img, data.getImageSrc());
            }
        };
        // The grid shows exactly entity.goodsList, one cell per goods item, each cell loading that
        // item's image source.
        commonAdapter.setmDatas(entity.goodsList);
        holder.setGridAdapter(R.id.item_dialog_invoice_category_grid, commonAdapter);
    }
}
