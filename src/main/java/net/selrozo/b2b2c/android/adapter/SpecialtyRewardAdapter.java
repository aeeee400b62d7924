/*
 * Feeds a reward ticker that loops over its data. With five or more items the adapter reports
 * Integer.MAX_VALUE rows and maps each position back into the list by modulo; with fewer items it
 * acts as a normal finite list.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.SpecialtyHome;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * 获奖滚动广告适配器
 */

public class SpecialtyRewardAdapter extends BaseQuickAdapter<SpecialtyHome.Reward, BaseViewHolder> {

    public SpecialtyRewardAdapter(List<SpecialtyHome.Reward> data) {
        super(R.layout.item_specialty_reward, data);
    }

    @Override
    public SpecialtyHome.Reward getItem(int position) {

        // Wraps the position, so row 13 of a six-item list shows item 1.
        return mData.get(position % mData.size());
    }

    @Override
    public int getItemCount() {
        if (mData.size() < 5)
            return super.getItemCount();
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {

        // View types are looked up on the wrapped position as well. The cycle length is the header
        // count plus the data size, floored at 1 so the modulo never divides by zero.
        int headerCout = getHeaderLayoutCount() + getData().size();
        headerCout = headerCout <= 0 ? 1 : headerCout;
        return super.getItemViewType(position % headerCout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialtyHome.Reward item) {
        if (item == null)
            return;
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_reward_avatar),
                item.avatarUrl);
        helper.setText(R.id.item_specialty_reward_text, item.title)
                .setText(R.id.item_specialty_reward_date, item.timestamp);
    }
}
