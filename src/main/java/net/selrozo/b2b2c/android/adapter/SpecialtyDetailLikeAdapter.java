/*
 * Binds the detail page's likers, each with avatar, name, like time and a new-like marker, and can
 * make the list appear endless so scrolling wraps around. While looping with three or more likes,
 * getItemCount reports Integer.MAX_VALUE. getItem and getItemViewType then map each position back
 * into the data with a modulo. With fewer likes the real count is used, and setInfiniteLoop turns
 * wrapping off.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.SpecialtyDetail;
import net.selrozo.b2b2c.android.util.LoadImage;

public class SpecialtyDetailLikeAdapter extends BaseQuickAdapter<SpecialtyDetail.Fabulous, BaseViewHolder> {
    /**
     * Looping is on by default.
     */
    private boolean isInfiniteLoop = true;

    public SpecialtyDetailLikeAdapter(List<SpecialtyDetail.Fabulous> data) {
        super(R.layout.item_specialty_detail_like, data);
    }

    @Override
    public SpecialtyDetail.Fabulous getItem(int position) {
        if (isInfiniteLoop) {
            // Wraps into the data, so with 5 likes position 12 returns index 2.
            position = position % mData.size();
            return mData.get(position);
        }
        return super.getItem(position);
    }

    @Override
    public int getItemCount() {
        if (isInfiniteLoop) {
            if (mData.size() < 3)//数据小于3条不做无限循环
                return super.getItemCount();
            else
                return Integer.MAX_VALUE;
        }
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isInfiniteLoop) {
            int headerLayoutCount = getHeaderLayoutCount();
            // Wraps over data plus headers; forcing at least 1 keeps the modulo from dividing by
            // zero.
            int itemCount1 = getData().size() + headerLayoutCount;
            if (itemCount1 <= 0) {//防止异常
                itemCount1 = 1;
            }
            return super.getItemViewType(position % itemCount1);
        }
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialtyDetail.Fabulous item) {
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_detail_like_avatar), item.avatarUrl);
        // The new-like marker is visible only when isNewZan is 1.
        helper.setText(R.id.item_specialty_detail_like_name, item.memberName)
                .setText(R.id.item_specialty_detail_like_date, item.zanTime)
                .setGone(R.id.item_specialty_detail_like_new, item.isNewZan == 1);
    }

    public void setInfiniteLoop(boolean loop) {
        this.isInfiniteLoop = loop;
    }
}
