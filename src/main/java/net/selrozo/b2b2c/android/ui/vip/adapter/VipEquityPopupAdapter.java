/*
 * Fills rows of a VIP benefits popup, and two rows get extra content by position. Row 3 shows a
 * block comparing the monthly coupon amounts of two cards. Row 6 shows a birthday-gift button
 * whose text depends on the year-card flag. setVice and setYearCard must be called before those
 * rows are bound, and taps on the gift button go to the adapter's child-click listener.
 */
package net.selrozo.b2b2c.android.ui.vip.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.VipEquityImageBean;

public class VipEquityPopupAdapter extends BaseQuickAdapter<VipEquityImageBean, BaseViewHolder> {
    private String leftVice;
    private String  rightVice;
    /**
     * Only compared with 1; any other value picks the text that invites the user to buy a year
     * card.
     */
    private int isYearCard;
    public VipEquityPopupAdapter(List<VipEquityImageBean> data) {
        super(R.layout.item_vip_equity_popup, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipEquityImageBean item) {

        helper.setText(R.id.tv_subTitle,item.getSubTitle())
                .setGone(R.id.ll,helper.getLayoutPosition()==3)
                .setGone(R.id.get_gift,helper.getLayoutPosition()==6)
                .setText(R.id.get_gift,isYearCard==1?"立即领取生日福利":"开通年卡会员领取生日福利")
                .setText(R.id.tv_content,item.getContent())
                .setImageResource(R.id.iv_pic,getImageResId(item.getPic()))
                .addOnClickListener(R.id.get_gift);

        if(helper.getLayoutPosition()==3){
            // Takes the text before the first '/', so "20/month" gives "20". With no '/' indexOf
            // returns -1 and substring throws, and if setVice was never called the null field
            // throws a NullPointerException.
            String coupon1 = leftVice.substring(0, leftVice.indexOf("/"));
            String coupon2 = rightVice.substring(0, rightVice.indexOf("/"));
            // The amount is wrapped in a red font tag and followed by the per-month suffix;
            // Html.fromHtml turns that markup into styled text.
            helper.setText(R.id.tv_vip1_coupon,Html.fromHtml(String.format("<font color=\"#FF4A42\">%s</font>/月",coupon1)));
            helper.setText(R.id.tv_vip2_coupon,Html.fromHtml(String.format("<font color=\"#FF4A42\">%s</font>/月",coupon2)));

        }
    }

    /**
     * 通过图片名获取图片资源
     * @param resId 图片名
     * @return 资源id
     */
    public int getImageResId(String resId) {
        return mContext.getResources().getIdentifier(resId, "drawable", mContext.getPackageName());
    }

    public void setVice(String leftVice, String  rightVice){
        this.leftVice = leftVice;
        this.rightVice = rightVice;
    }

    public void setYearCard(int isYearCard){
        this.isYearCard = isYearCard;
    }
}
