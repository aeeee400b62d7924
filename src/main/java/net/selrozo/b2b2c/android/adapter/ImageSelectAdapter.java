/*
 * Shows image paths in a list with a checkbox on each and keeps the checked paths in imageList,
 * which callers read through getImageList. The list is filled during binding: the first image is
 * added automatically, and the others are added or removed as the user checks or unchecks them.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class ImageSelectAdapter extends RRecyclerAdapter<String> {
    private List<String> imageList;


    public ImageSelectAdapter(Context context) {
        super(context, R.layout.item_image_select);
        imageList = new ArrayList<>();
    }

    @Override
    public void convert(RecyclerHolder holder, final String itemData, final int position) {
        // Glide loads the path into the thumbnail, scaled to fit inside the view.
        Glide.with(context).load(itemData).fitCenter().into((ImageView) holder.getView(R.id.iv_img));

        // The first image is forced checked and cannot be unchecked. It is added to imageList
        // the first time position 0 is bound.
        ((CheckBox) holder.getView(R.id.cb_img)).setOnCheckedChangeListener(null);
        if (position == 0) {
            ((CheckBox) holder.getView(R.id.cb_img)).setChecked(true);
            holder.getView(R.id.cb_img).setEnabled(false);
            if (!imageList.contains(itemData)) {
                imageList.add(itemData);
            }
        } else {
            ((CheckBox) holder.getView(R.id.cb_img)).setChecked(imageList.contains(itemData));
            holder.getView(R.id.cb_img).setEnabled(true);
        }

        ((CheckBox) holder.getView(R.id.cb_img)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checking appends the path at the end, so after the first image the list
                    // keeps the order in which the user picked them.
                    imageList.add(itemData);
                }else {
                    imageList.remove(itemData);
                }
            }
        });
    }

    public List<String> getImageList() {
        return imageList;
    }
}
