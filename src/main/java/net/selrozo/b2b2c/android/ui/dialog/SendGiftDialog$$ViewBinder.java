/*
 * Binds the gift dialog's giver name and avatar, goods name, goods image and image background,
 * read-only message and message input to the dialog's fields. It then attaches debounced listeners
 * to the close and send views, and both call the dialog's onClick. All ids resolve from the app's
 * own R class. unbind is invoked from SendGiftDialog.dismiss.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class SendGiftDialog$$ViewBinder<T extends SendGiftDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.send_gift_giver, "field 'mGiverName'");
        target.mGiverName = finder.castView(view, R.id.send_gift_giver, "field 'mGiverName'");
        view = finder.findRequiredView(source, R.id.send_gift_giver_img, "field 'mGiverImage'");
        target.mGiverImage = finder.castView(view, R.id.send_gift_giver_img, "field 'mGiverImage'");
        view = finder.findRequiredView(source, R.id.send_gift_goods_name, "field 'mGoodsName'");
        target.mGoodsName = finder.castView(view, R.id.send_gift_goods_name, "field 'mGoodsName'");
        // mGoodsImageBg is the FrameLayout behind the goods image, and the dialog swaps its
        // background according to the gift count.
        view = finder.findRequiredView(source, R.id.send_gift_goods_img_bg, "field 'mGoodsImageBg'");
        target.mGoodsImageBg = finder.castView(view, R.id.send_gift_goods_img_bg, "field 'mGoodsImageBg'");
        view = finder.findRequiredView(source, R.id.send_gift_goods_img, "field 'mGoodsImage'");
        target.mGoodsImage = finder.castView(view, R.id.send_gift_goods_img, "field 'mGoodsImage'");
        view = finder.findRequiredView(source, R.id.send_gift_msg, "field 'mMsg'");
        target.mMsg = finder.castView(view, R.id.send_gift_msg, "field 'mMsg'");
        // etInput and mMsg are bound in both modes; the dialog then hides whichever one the
        // current mode does not use.
        view = finder.findRequiredView(source, R.id.etInput, "field 'etInput'");
        target.etInput = finder.castView(view, R.id.etInput, "field 'etInput'");
        // The close and send views are looked up only to attach listeners. They have no fields,
        // which is why unbind clears seven fields and leaves these views alone.
        view = finder.findRequiredView(source, R.id.send_gift_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.send_gift_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clearing the fields does not remove the listeners attached in bind.
     */
    @Override
    public void unbind(T target) {
        target.mGiverName = null;
        target.mGiverImage = null;
        target.mGoodsName = null;
        target.mGoodsImageBg = null;
        target.mGoodsImage = null;
        target.mMsg = null;
        target.etInput = null;
    }
}
