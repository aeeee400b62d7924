/*
 * Renders one row of a boost ranking, using the row's layout position for both the stripe colour
 * and the rank. Rows alternate between the ranking background colour and white. The first three
 * rows show a medal icon and a red boost value. Later rows show a 1-based rank number in a
 * secondary text colour. Every row loads the member's avatar and name.
 */
package net.selrozo.b2b2c.android.ui.wishList.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.WishWinningRankingBean;
import net.selrozo.b2b2c.android.util.LoadImage;

public class RankingWishAdapter extends
        BaseQuickAdapter<WishWinningRankingBean.WinningRankingBean, BaseViewHolder> {


    public RankingWishAdapter(@Nullable List<WishWinningRankingBean.WinningRankingBean> data) {
        super(R.layout.item_ranking_wish, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, WishWinningRankingBean.WinningRankingBean item) {
        int position = helper.getLayoutPosition();
        LinearLayout llLayout = helper.getView(R.id.ll_layout);
        // Even positions (0, 2, 4...) get the ranking background colour and odd positions get
        // white.
        llLayout.setBackground(position % 2 == 0 ? mContext.getResources().getDrawable(R.color.ranking_wish_bg) : mContext.getResources().getDrawable(R.color.white));
        // setGone shows the view when its flag is true, so positions 0 to 2 show the medal icon
        // and hide the rank text, and the rest do the reverse.
        helper.setGone(R.id.iv_icon, position < 3).setGone(R.id.tv_ranking, position >= 3);
        ImageView mIvIcon = helper.getView(R.id.iv_icon);
        TextView mTvRanking = helper.getView(R.id.tv_ranking);
        TextView mTvNum = helper.getView(R.id.tv_num);
        helper.setText(R.id.tv_num,String.valueOf(item.getBoostValue()));
        // Both branches set the text colour, so a recycled holder that last showed a top-three row
        // does not keep the red colour.
        if (position < 3) {
            mTvNum.setTextColor(mContext.getResources().getColor(R.color.nc_red));
            switch (position) {
                case 0:
                    mIvIcon.setImageResource(R.drawable.no_1_icon);
                    break;
                case 1:
                    mIvIcon.setImageResource(R.drawable.no_2_icon);
                    break;
                case 2:
                    mIvIcon.setImageResource(R.drawable.no_3_icon);
                    break;
            }

        } else {
            mTvNum.setTextColor(mContext.getResources().getColor(R.color.text_color2));
            // The rank is shown 1-based: position 3 displays "4".
            mTvRanking.setText(String.valueOf(position + 1));
        }
        ImageView mCircleImageView = helper.getView(R.id.circle_view_1);
        // The avatar URL is taken from getAcatar on the bean.
        LoadImage.loadRemoteImg(mContext, mCircleImageView, item.getAcatar());
        helper.setText(R.id.tv_name, item.getMemberName());

    }
}
