/*
 * Lists help-group goods with image, name, required helper count and help price. Tapping a row
 * opens the goods detail screen.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.HelpIndexBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;

//助力首页列表
public class HelpIndexAdapter extends RRecyclerAdapter<HelpIndexBean> {

    public HelpIndexAdapter(Context context) {
        super(context, R.layout.item_help_index);
    }

    @Override
    public void convert(RecyclerHolder holder, final HelpIndexBean itemData, int position) {
        // Glide loads the image with a center crop into the row's ImageView. It is requested on
        // every bind, so a reused row gets the new item's image.
        Glide.with(context).load(itemData.getImageSrc()).centerCrop().into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_title, itemData.getGoodsName());
        holder.setText(R.id.tv_person, "需" + itemData.getHelpNumber() + "人助力");
        holder.setText(R.id.tv_price, "¥" + itemData.getHelpGroupPrice());

        holder.setOnClickListener(R.id.ll_all, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //商品详情
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                // GoodsDetailActivity receives the goods id under the "commonId" key. itemData is
                // final, so the listener captures this row's item.
                intent.putExtra("commonId", itemData.getCommonId());
                context.startActivity(intent);
            }
        });
    }
}
