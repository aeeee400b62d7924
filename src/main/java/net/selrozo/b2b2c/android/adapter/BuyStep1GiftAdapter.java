/*
 * Lists gift goods from the list given at construction, each with image, name, full spec and
 * quantity. Tapping anywhere on a row opens GoodsDetailActivity for that gift.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.content.Intent;

import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.GiftGoods;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;

/**
 * Step1 赠品配置适配器
 */
public class BuyStep1GiftAdapter extends RRecyclerAdapter<GiftGoods> {

    public BuyStep1GiftAdapter(Context context, List<GiftGoods> list) {
        // Hands the given list to the base adapter together with the row layout.
        super(context, R.layout.item_buy_step1_gift, list);
    }

    @Override
    public void convert(RecyclerHolder helper, GiftGoods item, int position) {
        helper.setImage(R.id.item_step1_gift_img, item.imageSrc);
        helper.setText(R.id.item_step1_gift_name, item.goodsName);
        helper.setText(R.id.item_step1_gift_spec, item.goodsFullSpecs);
        // The quantity follows an x, so a giftNum of 2 shows as x2.
        helper.setText(R.id.item_step1_gift_num, "x" + item.giftNum);

        // The listener sits on the whole row view and passes this bind's commonId under the extra
        // key commonId.
        helper.getConvertView().setOnClickListener(v -> {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("commonId", item.commonId);
            context.startActivity(intent);
        });
    }

}
