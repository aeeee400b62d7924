/*
 * Renders each order-evaluation entry as a recycler row and sends taps to the review, order and
 * gift screens. convert first picks the row kind by getCommon (a regular goods row with spec text
 * and price, or a gift row with the giver block), then the stage by getEvaluateButter: 1 shows the
 * price and a review button, 2 shows the score and first review text with a follow-up button, and
 * 3 shows the score and second review text with the button swapped for a done marker. The click
 * handlers read the same bean and stage to pick the target Activity and its extras. setLast sets
 * hasLate, which decides whether the final row shows its end marker.
 */
package net.selrozo.b2b2c.android.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.EvaluateVoList;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RLRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.ui.gift.GiftDetailActivity;
import net.selrozo.b2b2c.android.ui.gift.GiftOrderDetailActivity;
import net.selrozo.b2b2c.android.ui.order.EvaluateDetailsActivity;
import net.selrozo.b2b2c.android.ui.order.OrderDetailsActivity;
import net.selrozo.b2b2c.android.ui.order.OrderEvaluateActivity;
import net.selrozo.b2b2c.android.ui.order.OrderEvaluateAppendActivity;
import net.selrozo.b2b2c.android.util.DataStringUtils;
import net.selrozo.b2b2c.android.util.LoadImage;

public class EvaluateListAdapter extends RLRecyclerAdapter<EvaluateVoList.OrdersEvaluateVoListBean> {

    /**
     * Set only through setLast; when true, the row at the last index of getDatas shows tv_last.
     */
    private boolean hasLate = false;

    /**
     * Activity that starts the destination screens; the stage-1 gift row tap uses the base-class
     * context instead.
     */
    private Activity mActivity;

    private MyShopApplication application;
    private DataStringUtils mDataStringUtils;

    public EvaluateListAdapter(Activity mActivity, MyShopApplication application) {
        super(mActivity, R.layout.evaluate_list_item);
        this.application = application;
        this.mActivity = mActivity;
        this.mDataStringUtils = new DataStringUtils();
    }

    /**
     * Only stores the flag and triggers no rebind, so rows already on screen change only when
     * convert runs for them again.
     */
    public void setLast(boolean isLast) {
        hasLate = isLast;
    }

    @Override
    public void convert(RecyclerHolder holder, final EvaluateVoList.OrdersEvaluateVoListBean bean, int position) {
        // Example: with 5 items and hasLate true, only position 4 shows tv_last; every other
        // position hides it explicitly, so a recycled holder does not keep the marker.
        if (hasLate && getDatas().size() - 1 == position) {
            holder.setVisible(R.id.tv_last, true);
        } else {
            holder.setVisible(R.id.tv_last, false);
        }
        // Image and name are set the same way for both row kinds before branching.
        LoadImage.loadRemoteImg(context, (ImageView) holder.getView(R.id.iv_goods), bean.getImageSrc());
        holder.setText(R.id.tv_name, bean.getGoodsName());
        // Regular purchase rows: the spec line is shown only when getGoodsFullSpecs is non-empty,
        // and the gift block rl_gift is hidden after the stage switch.
        if (bean.getCommon()) {
            if (!TextUtils.isEmpty(bean.getGoodsFullSpecs())) {
                holder.setVisible(R.id.tv_type, true);
                holder.setText(R.id.tv_type, bean.getGoodsFullSpecs());
            } else {
                holder.setVisible(R.id.tv_type, false);
            }
            // Stages 1, 2 and 3 each set ll_scale, ll_price, tv_evaluate, btnOrderEva and
            // tv_evaluate_last. Any other value matches no case and leaves those views as the
            // holder last had them.
            switch (bean.getEvaluateButter()) {
                // Not yet reviewed: the price block replaces the score, and the button carries the
                // initial review label.
                case 1:
                    holder.setVisible(R.id.ll_scale, false);
                    holder.setVisible(R.id.ll_price, true);
                    holder.setText(R.id.tv_money, ShopHelper.getPriceString(bean.getGoodsPrice()));
                    holder.setVisible(R.id.tv_evaluate, false);
                    holder.setVisible(R.id.btnOrderEva, true);
                    holder.setText(R.id.btnOrderEva, "评价");
                    holder.setVisible(R.id.tv_evaluate_last, false);
                    break;
                // Reviewed once: getEvaluateGoodsVo must be non-null here. Its score fills the
                // rating bar and getEvaluateContent1 fills the text, and the button becomes the
                // follow-up review entry.
                case 2:
                    holder.setVisible(R.id.ll_scale, true);
                    RatingBar ratingBar = (RatingBar) holder.getView(R.id.rbDescriptionScore);
                    ratingBar.setRating(bean.getEvaluateGoodsVo().getScores());
                    holder.setVisible(R.id.ll_price, false);
                    holder.setVisible(R.id.tv_evaluate, true);
                    holder.setText(R.id.tv_evaluate, bean.getEvaluateGoodsVo().getEvaluateContent1());
                    holder.setVisible(R.id.btnOrderEva, true);
                    holder.setText(R.id.btnOrderEva, "追评");
                    holder.setVisible(R.id.tv_evaluate_last, false);
                    break;
                // Follow-up done: shows getEvaluateContent2 instead, hides the button and shows
                // tv_evaluate_last in its place.
                case 3:
                    holder.setVisible(R.id.ll_scale, true);
                    RatingBar ratingBar2 = (RatingBar) holder.getView(R.id.rbDescriptionScore);
                    ratingBar2.setRating(bean.getEvaluateGoodsVo().getScores());
                    holder.setVisible(R.id.ll_price, false);
                    holder.setVisible(R.id.tv_evaluate, true);
                    holder.setText(R.id.tv_evaluate, bean.getEvaluateGoodsVo().getEvaluateContent2());
                    holder.setVisible(R.id.btnOrderEva, false);
                    holder.setVisible(R.id.tv_evaluate_last, true);
                    break;
            }
            holder.setVisible(R.id.rl_gift, false);
        } else {
            holder.setVisible(R.id.tv_type, false);
            holder.setVisible(R.id.btnOrderEva, false);
            holder.setVisible(R.id.tv_evaluate_last, false);
            holder.setVisible(R.id.rl_gift, true);
            switch (bean.getEvaluateButter()) {
                case 1:
                    holder.setVisible(R.id.ll_scale, false);
                    holder.setVisible(R.id.ll_price, false);
                    holder.setVisible(R.id.tv_evaluate, false);
                    // Giver state 1 shows the sent-count text built from getGiverNumber with no
                    // avatar. Any other state shows the circular avatar from getGiftHeadImg and
                    // getGiftMember followed by the gifted label. The same block repeats in stages
                    // 2 and 3.
                    if (bean.getIsGiverState() == 1) {
                        holder.setVisible(R.id.iv_gave, false);
                        holder.setText(R.id.tv_give_content, "送出" + bean.getGiverNumber() + "份礼物");
                    } else {
                        holder.setVisible(R.id.iv_gave, true);
                        LoadImage.loadRemoteCircleImg(context, (ImageView) holder.getView(R.id.iv_gave), bean.getGiftHeadImg());
                        holder.setText(R.id.tv_give_content, bean.getGiftMember() + "赠送");
                    }
                    holder.setVisible(R.id.btnOrderEva_gift, true);
                    holder.setText(R.id.btnOrderEva_gift, "评价");
                    holder.setVisible(R.id.tv_gift_evaluate_last, false);
                    break;
                // Score and first review text as in regular stage 2, plus the giver block;
                // btnOrderEva_gift becomes the follow-up entry.
                case 2:
                    holder.setVisible(R.id.ll_scale, true);
                    RatingBar ratingBar = (RatingBar) holder.getView(R.id.rbDescriptionScore);
                    ratingBar.setRating(bean.getEvaluateGoodsVo().getScores());
                    holder.setVisible(R.id.ll_price, false);
                    holder.setVisible(R.id.tv_evaluate, true);
                    holder.setText(R.id.tv_evaluate, bean.getEvaluateGoodsVo().getEvaluateContent1());
                    if (bean.getIsGiverState() == 1) {
                        holder.setVisible(R.id.iv_gave, false);
                        holder.setText(R.id.tv_give_content, "送出" + bean.getGiverNumber() + "份礼物");
                    } else {
                        holder.setVisible(R.id.iv_gave, true);
                        LoadImage.loadRemoteCircleImg(context, (ImageView) holder.getView(R.id.iv_gave), bean.getGiftHeadImg());
                        holder.setText(R.id.tv_give_content, bean.getGiftMember() + "赠送");
                    }
                    holder.setVisible(R.id.btnOrderEva_gift, true);
                    holder.setText(R.id.btnOrderEva_gift, "追评");
                    holder.setVisible(R.id.tv_gift_evaluate_last, false);
                    break;
                // Same as regular stage 3, except btnOrderEva_gift is hidden and
                // tv_gift_evaluate_last is shown.
                case 3:
                    holder.setVisible(R.id.ll_scale, true);
                    RatingBar ratingBar2 = (RatingBar) holder.getView(R.id.rbDescriptionScore);
                    ratingBar2.setRating(bean.getEvaluateGoodsVo().getScores());
                    holder.setVisible(R.id.ll_price, false);
                    holder.setVisible(R.id.tv_evaluate, true);
                    holder.setText(R.id.tv_evaluate, bean.getEvaluateGoodsVo().getEvaluateContent2());
                    if (bean.getIsGiverState() == 1) {
                        holder.setVisible(R.id.iv_gave, false);
                        holder.setText(R.id.tv_give_content, "送出" + bean.getGiverNumber() + "份礼物");
                    } else {
                        holder.setVisible(R.id.iv_gave, true);
                        LoadImage.loadRemoteCircleImg(context, (ImageView) holder.getView(R.id.iv_gave), bean.getGiftHeadImg());
                        holder.setText(R.id.tv_give_content, bean.getGiftMember() + "赠送");
                    }
                    holder.setVisible(R.id.btnOrderEva_gift, false);
                    holder.setVisible(R.id.tv_gift_evaluate_last, true);
                    break;
            }

        }

        // Stage 1 opens OrderEvaluateActivity with isNew true and stage 2 opens
        // OrderEvaluateAppendActivity. convert hides this button at stage 3. ordersId is sent as a
        // String by appending an empty string, and isGift tells the target which row kind it came
        // from.
        holder.setOnClickListener(R.id.btnOrderEva, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                switch (bean.getEvaluateButter()) {
                    case 1:
                        intent.putExtra("ordersId", bean.getOrdersId() + "");
                        intent.putExtra("memberId", bean.getMemberId());
                        intent.putExtra("goodsId", bean.getGoodsId());
                        intent.putExtra("isNew", true);
                        intent.setClass(mActivity, OrderEvaluateActivity.class);
                        break;
                    case 2:
                        intent.putExtra("ordersId", bean.getOrdersId() + "");
                        intent.putExtra("memberId", bean.getMemberId());
                        intent.putExtra("goodsId", bean.getGoodsId());
                        intent.setClass(mActivity, OrderEvaluateAppendActivity.class);
                        break;
                }
                intent.putExtra("isGift", false);
                mActivity.startActivity(intent);
            }
        });
        // Gift counterpart of the handler above, with the same routing and extras except that
        // isGift is true.
        holder.setOnClickListener(R.id.btnOrderEva_gift, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                switch (bean.getEvaluateButter()) {
                    case 1:
                        intent.putExtra("ordersId", bean.getOrdersId() + "");
                        intent.putExtra("memberId", bean.getMemberId());
                        intent.putExtra("goodsId", bean.getGoodsId());
                        intent.putExtra("isNew", true);
                        intent.setClass(mActivity, OrderEvaluateActivity.class);
                        break;
                    case 2:
                        intent.putExtra("ordersId", bean.getOrdersId() + "");
                        intent.putExtra("memberId", bean.getMemberId());
                        intent.putExtra("goodsId", bean.getGoodsId());
                        intent.setClass(mActivity, OrderEvaluateAppendActivity.class);
                        break;
                }
                intent.putExtra("isGift", true);
                mActivity.startActivity(intent);
            }
        });
        // Whole-row tap: stage 1 opens the order screen for regular rows or a gift screen for gift
        // rows, and stages 2 and 3 open EvaluateDetailsActivity with the evaluateId from
        // getEvaluateGoodsVo.
        holder.setOnClickListener(R.id.ll_evaluate_all, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.getCommon()) {
                    Intent intent = new Intent();
                    switch (bean.getEvaluateButter()) {
                        case 1:
                            intent.setClass(mActivity, OrderDetailsActivity.class);
                            // Here ordersId keeps its own type instead of being turned into a
                            // String as in the button handlers, and it is put under the ORDERSID
                            // key together with GOODSTYPE 0.
                            intent.putExtra(OrderDetailsActivity.ORDERSID, bean.getOrdersId());
                            intent.putExtra(OrderDetailsActivity.GOODSTYPE, 0);
                            mActivity.startActivity(intent);
                            break;
                        case 2:
                        case 3:
                            intent.setClass(mActivity, EvaluateDetailsActivity.class);
                            intent.putExtra("evaluateId", bean.getEvaluateGoodsVo().getEvaluateId());
                            mActivity.startActivity(intent);
                            break;
                    }
                }else {
                    Intent intent = new Intent();
                    switch (bean.getEvaluateButter()) {
                        case 1:
                            // Giver state 1 goes to GiftOrderDetailActivity and any other state to
                            // GiftDetailActivity. Both get the unconverted ordersId and are
                            // started from the base-class context, not mActivity.
                            if (bean.getIsGiverState() == 1) {
                                intent.setClass(mActivity, GiftOrderDetailActivity.class);
                                intent.putExtra("ordersId", bean.getOrdersId());
                                context.startActivity(intent);
                            } else {
                                intent.setClass(mActivity, GiftDetailActivity.class);
                                intent.putExtra("ordersId", bean.getOrdersId());
                                context.startActivity(intent);
                            }
                            break;
                        case 2:
                        case 3:
                            intent.setClass(mActivity, EvaluateDetailsActivity.class);
                            intent.putExtra("evaluateId", bean.getEvaluateGoodsVo().getEvaluateId());
                            mActivity.startActivity(intent);
                            break;
                    }

                }
            }
        });
    }

}
