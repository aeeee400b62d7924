/*
 * Connects the add-wish popup's layout views to its fields and routes its close and confirm clicks
 * to onViewClicked. bind looks up each view inside source by resource id, casts it to the field's
 * type and assigns it on target. The two clickable views also get a debounced listener. unbind
 * reverses only the field assignments, so listeners stay attached to the views. The popup reads
 * these fields only after bind has run.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.videolibrary.R;

public class AddWishPopup$$ViewBinder<T extends AddWishPopup> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, so every
        // view listed here must exist in popup_add_wish.
        view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'mIvClose'");
        // The debouncing listener drops clicks that come in quick succession, so a double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvHead = (ImageView) finder.castView(finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.iv_head, "field 'mIvHead'"), com.daltano.android.b2b2c.R.id.iv_head, "field 'mIvHead'");
        target.mIvGoodsImg = (ImageView) finder.castView(finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.iv_goods_img, "field 'mIvGoodsImg'"), com.daltano.android.b2b2c.R.id.iv_goods_img, "field 'mIvGoodsImg'");
        target.mTvGoodsName = (TextView) finder.castView(finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_goods_name, "field 'mTvGoodsName'"), com.daltano.android.b2b2c.R.id.tv_goods_name, "field 'mTvGoodsName'");
        target.mTvGoodsSku = (TextView) finder.castView(finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_goods_sku, "field 'mTvGoodsSku'"), com.daltano.android.b2b2c.R.id.tv_goods_sku, "field 'mTvGoodsSku'");
        target.mTvGoodsMoney = (TextView) finder.castView(finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.tv_goods_money, "field 'mTvGoodsMoney'"), com.daltano.android.b2b2c.R.id.tv_goods_money, "field 'mTvGoodsMoney'");
        // The same view variable is reused for the confirm image, which both fills mIvConfirm and
        // gets its own listener; onViewClicked tells the two clicks apart by id.
        view = finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.iv_confirm, "field 'mIvConfirm' and method 'onViewClicked'");
        target.mIvConfirm = (ImageView) finder.castView(view, com.daltano.android.b2b2c.R.id.iv_confirm, "field 'mIvConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared, so code that reads them after unbind sees null.
        target.mIvClose = null;
        target.mIvHead = null;
        target.mIvGoodsImg = null;
        target.mTvGoodsName = null;
        target.mTvGoodsSku = null;
        target.mTvGoodsMoney = null;
        target.mIvConfirm = null;
    }
}
