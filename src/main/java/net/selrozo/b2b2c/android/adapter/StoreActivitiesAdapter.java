/*
 * Binds one store promotion per row: goods name and remote image, then tag and label icons and
 * price texts picked by promotion type, then a countdown whose ticks write hours and minutes back
 * into the same row. The countdown callback holds the BaseViewHolder of this bind, and setTime
 * uses it. Promotion types other than 1, 4 and 9 match no case, so the icons and price texts stay
 * as the layout or an earlier bind left them.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.StoreActivitiesBean;
import net.selrozo.b2b2c.android.common.MultiCountDownHelper;
import net.selrozo.b2b2c.android.ui.home.DiscountActivity;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * 店铺营销活动
 */
public class StoreActivitiesAdapter extends BaseQuickAdapter<StoreActivitiesBean.StoreActivitiesList, BaseViewHolder> {

    public StoreActivitiesAdapter(List<StoreActivitiesBean.StoreActivitiesList> data) {
        super(R.layout.item_store_activity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreActivitiesBean.StoreActivitiesList item) {
        // Marking the holder non-recyclable keeps RecyclerView from handing this holder to another
        // item, because the countdown callback created below keeps writing into it.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.iv_goods_img), item.getImageSrc());
        // There is no default branch, so an unknown type changes no icon and no price text.
        switch (item.getPromotionType()) {
            case 1:
                ((ImageView) helper.getView(R.id.iv_tag)).setImageResource(R.drawable.go_shopping_icon);
                ((ImageView) helper.getView(R.id.iv_label_1)).setImageResource(R.drawable.store_label1_icon);
                ((ImageView) helper.getView(R.id.iv_label_2)).setImageResource(R.drawable.store_label5_icon);
                helper.setText(R.id.tv_price, item.getAppPrice0().toPlainString())
                        .setText(R.id.tv_original_price, String.format("原价 ¥%s", item.getBatchPrice0().toPlainString()));
                break;
            case 4://团购活动
                ((ImageView) helper.getView(R.id.iv_tag)).setImageResource(R.drawable.go_tuan_icon);
                ((ImageView) helper.getView(R.id.iv_label_1)).setImageResource(item.getGroupType() == 0 ? R.drawable.store_label2_icon : R.drawable.store_label3_icon);
                ((ImageView) helper.getView(R.id.iv_label_2)).setImageResource(R.drawable.store_label6_icon);
                // For group buys the original price is blanked when the group price equals the
                // batch price. compareTo ignores scale, so 10.0 against 10.00 counts as equal and
                // the text is empty.
                helper.setText(R.id.tv_price, item.getGroupPrice().toPlainString())
                        .setText(R.id.tv_original_price, (item.getGroupPrice().compareTo(item.getBatchPrice0()) == 0) ? "" : String.format("原价 ¥%s", item.getBatchPrice0().toPlainString()));
                break;
            case 9:
                ((ImageView) helper.getView(R.id.iv_tag)).setImageResource(R.drawable.go_shopping_icon);
                ((ImageView) helper.getView(R.id.iv_label_1)).setImageResource(R.drawable.store_label4_icon);
                ((ImageView) helper.getView(R.id.iv_label_2)).setImageResource(R.drawable.store_label7_icon);
                helper.setText(R.id.tv_price, item.getAppPrice0().toPlainString())
                        .setText(R.id.tv_original_price, String.format("原价 ¥%s", item.getBatchPrice0().toPlainString()));
                break;
        }
        // A new helper is built on every convert call, so each bind starts its own countdown for
        // this item and position.
        MultiCountDownHelper helpers = new MultiCountDownHelper();
        helpers.exit();
        // Only the three-string onCountdown does anything, and it forwards the tick to setTime.
        // The wait/now variant and onCountdownEnd are left empty, so nothing changes when the
        // countdown ends.
        helpers.initCountDown(item, helper.getLayoutPosition(), new DiscountActivity.OnDiscountStartListener() {
            @Override
            public void onCountdown(int second, String h, String m, String s) {
                setTime(h, m, s, helper);
            }

            @Override
            public void onCountdown(int second, String waitH, String waitM, String nowH, String nowM) {
            }

            @Override
            public void onCountdownEnd(int second) {
            }
        });
    }

    /**
     * The seconds value is accepted but not shown; only the hour and minute views are updated.
     */
    private void setTime(String timeH, String timeM, String timeS, BaseViewHolder helper) {
        helper.setText(R.id.discount_hours, timeH)
                .setText(R.id.discount_minutes, timeM);

    }
}
