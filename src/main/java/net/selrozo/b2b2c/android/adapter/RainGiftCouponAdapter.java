/*
 * Binds one prize from a rain event. The prize type chooses between two blocks in the same item
 * layout. Type 0 uses a goods block with a remote image, name and count. The other types use a
 * coupon-style block whose icon and caption vary by type. setData fills the shared amount and
 * description and switches between the two blocks, and the expiry text is written for every item.
 */
package net.selrozo.b2b2c.android.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.RainBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.util.DataStringUtils;
import net.selrozo.b2b2c.android.util.LoadImage;

public class RainGiftCouponAdapter extends RRecyclerAdapter<RainBean.PrizesBean> {

    private Activity mActivity;
    private DataStringUtils mDataStringUtils;

    public RainGiftCouponAdapter(Activity activity) {
        super(activity, R.layout.rain_gift_coupon_item);
        mActivity  = activity;
        mDataStringUtils = new DataStringUtils();
    }

    @Override
    public void convert(RecyclerHolder holder, RainBean.PrizesBean item, int position) {
        // Type 0 is goods; 1 is a cash voucher, 2 equity fund, 3 coupon and 4 platform red packet,
        // each with its own drawable. A type outside 0 to 4 matches no case, so only the expiry
        // text is written.
        switch (item.getPrizeType()){
            case 4:
                setData(holder, item);
                holder.setImageResource(R.id.iv_image, R.drawable.prize_hb);
                holder.setText(R.id.tv_num_content, "平台红包");
                break;

            case 3:
                setData(holder, item);
                holder.setImageResource(R.id.iv_image, R.drawable.prize_yhq);
                holder.setText(R.id.tv_num_content, "优惠券");
                break;

            case 0:
                // The goods block is shown and the coupon block hidden explicitly here, because a
                // recycled view may come from a coupon row.
                holder.setVisible(R.id.ll_top, false);
                holder.setVisible(R.id.ll_top_good, true);
                LoadImage.loadRemoteImg(context, (ImageView) holder.getView(R.id.iv_image_good), item.getGoodsUrl());//设置图片
                holder.setText(R.id.tv_good_name, item.getGoodsName());
                holder.setText(R.id.tv_num_good, ""+item.getAmount()); // 商品数量
                holder.setText(R.id.tv_data, item.getDesc());
                break;

            case 2:
                setData(holder, item);
                holder.setImageResource(R.id.iv_image, R.drawable.prize_qyj);
                holder.setText(R.id.tv_num_content, "权益金");
                break;

            case 1:
                setData(holder, item);
                holder.setText(R.id.tv_num_content, "现金券");
                holder.setImageResource(R.id.iv_image, R.drawable.prize_xjq);
                break;
        }
        holder.setText(R.id.tv_bottom_content, item.getExpireTime());
    }

    /**
     * The coupon amount and description are written, then the visibility is toggled. As a result,
     * every coupon branch leaves the goods block hidden and the coupon block shown.
     */
    private void setData(RecyclerHolder holder, RainBean.PrizesBean item) {
        holder.setText(R.id.tv_num, ""+item.getAmount());//设置优惠券金额
        holder.setText(R.id.tv_data, item.getDesc());//设置描述
        holder.setVisible(R.id.ll_top, true);
        holder.setVisible(R.id.ll_top_good, false);
    }
}
