/*
 * Shows one image cell per URL string; tapping a cell opens a ClickBigImageDialog over the whole
 * list, starting at the tapped index.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.custom.dialog.ClickBigImageDialog;

public class BusinessRecommendChildAdapter  extends RRecyclerAdapter<String> {
    /**
     * The whole image list, kept for the dialog and separate from the single string passed to
     * convert for each cell.
     */
    private List<String> imgList;

    public BusinessRecommendChildAdapter(Context context, List<String> imgList) {
        super(context, R.layout.item_business_recommend_child);
        this.imgList = imgList;
    }

    @Override
    public void convert(RecyclerHolder holder, String s, int position) {
        Glide.with(context).load(s).centerCrop().into(((ImageView) holder.getView(R.id.iv_img)));
        // The position is captured at bind time, so the dialog opens at the cell's index as of its
        // last bind.
        holder.setOnClickListener(R.id.iv_img, (View v)-> new ClickBigImageDialog(context,imgList,position).show());
    }
}
