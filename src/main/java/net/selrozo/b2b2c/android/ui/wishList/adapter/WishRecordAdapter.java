/*
 * Binds one past wish result per row. It shows the end time, product name, spec and price, loads
 * the product image, and shows a win or lose badge chosen from the item's status.
 */
package net.selrozo.b2b2c.android.ui.wishList.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.WishWinningRecordBean;
import net.selrozo.b2b2c.android.util.LoadImage;

public class WishRecordAdapter extends BaseQuickAdapter<WishWinningRecordBean.WinningRecordVosBean, BaseViewHolder> {
    public WishRecordAdapter(@Nullable List<WishWinningRecordBean.WinningRecordVosBean> data) {
        super(R.layout.item_wish_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WishWinningRecordBean.WinningRecordVosBean item) {
        ImageView ivWinType = helper.getView(R.id.iv_win_type);
        helper.setText(R.id.tv_time, String.format("结束时间%s", item.getFinishTime()))
                .setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goods_sku, String.format("规格：%s", item.getGoodsSku()))
                .setText(R.id.tv_goods_money, String.format("¥%s", item.getGoodsPrice()));
        // Only a status of exactly 1 shows the winning icon; any other value, including unexpected
        // codes, shows the losing icon.
        ivWinType.setImageResource(item.getWishGoodsStatus() == 1 ? R.drawable.winning_icon : R.drawable.losing_lottery_icon);
        ImageView ivGoodsImage = helper.getView(R.id.iv_goods_img);
        LoadImage.loadRemoteImg(mContext, ivGoodsImage, item.getGoodsImage());

    }
}
