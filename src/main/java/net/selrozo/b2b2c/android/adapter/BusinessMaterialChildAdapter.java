/*
 * Shows a list of image URLs as centre-cropped thumbnails. Tapping one opens ClickBigImageDialog
 * on the full list, starting at the tapped index.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.custom.dialog.ClickBigImageDialog;

public class BusinessMaterialChildAdapter extends RRecyclerAdapter<String> {
    /**
     * Kept apart from the displayed data so the dialog gets the whole list rather than one URL.
     */
    private List<String> imgList;

    public BusinessMaterialChildAdapter(Context cxt, List<String> imgdatas) {
        super(cxt, R.layout.item_business_material_child);
        imgList = imgdatas;
    }

    @Override
    public void convert(RecyclerHolder holder, String itemData, int position) {
        RequestOptions options = new RequestOptions()
                .centerCrop();
        Glide.with(context)
                .load(itemData)
                .apply(options)
                .into((ImageView) holder.getView(R.id.iv_img));


        // The position is the one captured at bind time, so it is correct as long as the list is
        // not changed without a rebind.
        holder.setOnClickListener(R.id.iv_img, view -> {
            new ClickBigImageDialog(context, imgList, position).show();
        });
    }
}
