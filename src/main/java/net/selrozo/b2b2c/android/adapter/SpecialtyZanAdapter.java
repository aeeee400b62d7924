/*
 * Renders selectable like-reward options; isSelected swaps in the selected image, applies the
 * highlight background and reveals the "+amount" label.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.SpecialtyZan;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * 点赞列表的适配器
 */

public class SpecialtyZanAdapter extends BaseQuickAdapter<SpecialtyZan, BaseViewHolder> {

    public SpecialtyZanAdapter(List<SpecialtyZan> data) {
        super(R.layout.item_specialty_zan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialtyZan item) {
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_zan_img),
                item.isSelected ? item.selectedImage : item.defaultImage);
        // A background resource of 0 clears the background for unselected items. equity is printed
        // with toPlainString so it never shows in exponent form; an equity of 5 reads "5" and,
        // when selected, "+5".
        helper.setBackgroundRes(R.id.item_specialty_zan_bg, item.isSelected ? R.drawable.shape_specialty_zan_bg :
                0)
                .setGone(R.id.item_specialty_zan_num, item.isSelected)
                .setText(R.id.item_specialty_zan_name, item.name)
                .setText(R.id.item_specialty_zan_money, item.equity.toPlainString())
                .setText(R.id.item_specialty_zan_num, String.format("+%s", item.equity.toPlainString()));
    }

}
