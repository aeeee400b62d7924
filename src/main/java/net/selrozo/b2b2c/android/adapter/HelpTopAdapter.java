/*
 * RecyclerView adapter of help-group goods. Each row loads the goods image with Glide,
 * centre-cropped, shows the name and the help-group price, and hides the person field. Tapping the
 * row opens GoodsDetailActivity for that goods.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.GoodsCommon;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;

/** Help-group goods shown above a help page: picture, name, help price; a tap opens the goods. */
public class HelpTopAdapter extends RRecyclerAdapter<GoodsCommon> {

    public HelpTopAdapter(Context context) {
        super(context, R.layout.item_help_index);
    }

    @Override
    public void convert(RecyclerHolder holder, final GoodsCommon itemData, int position) {
        // The image loads with the adapter's context into the row's iv_img view.
        Glide.with(context).load(itemData.getImageSrc()).centerCrop().into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_title, itemData.getGoodsName());
        // The help-group price is prefixed with a yuan sign as returned, with no formatting.
        holder.setText(R.id.tv_price, "¥" + itemData.getHelpGroupPrice());
        // Hidden on every bind, so a recycled row never shows it.
        holder.setVisible(R.id.tv_person, false);
        holder.setOnClickListener(R.id.ll_all, view -> {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            // commonId is the only extra passed to the detail screen.
            intent.putExtra("commonId", itemData.getCommonId());
            context.startActivity(intent);
        });
    }
}
