/*
 * Binds each Specialty winner record to one row of the prize list. Each row gets two remote images
 * (member avatar and item picture), the item name, the member name, and the win time split into
 * separate date and time views.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.Specialty;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * 中奖滚动广告适配器
 */

public class SpecialtyPrizeAdapter extends BaseQuickAdapter<Specialty, BaseViewHolder> {

    public SpecialtyPrizeAdapter(List<Specialty> data) {
        super(R.layout.item_specialty_prize, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Specialty item) {
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_prize_avatar), item.avatarUrl);
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_prize_goods_img), item.specialtyImage);

        // Expects winTime to hold a date and a time separated by a space; split[0] feeds the date
        // view and split[1] the time view.
        String[] split = item.winTime.split(" ");
        helper.setText(R.id.item_specialty_prize_goods_name, item.specialtyName)
                .setText(R.id.item_specialty_prize_member, item.memberName)
                .setText(R.id.item_specialty_prize_date, split[0])
                .setText(R.id.item_specialty_prize_time, split[1]);

    }
}
