/*
 * Wires the goods detail screen's layout to its activity. bind looks up each view by resource id
 * through the ButterKnife Finder, casts it to the field's declared type and stores it on the
 * target. It also attaches click or long-click listeners that forward to the activity's handler
 * methods, several of which are shared by many views and receive the tapped view so they can tell
 * them apart by id. unbind sets every field that bind assigned back to null. Both methods call the
 * parent binder first, so the base activity's bindings are set up and released before this
 * screen's own. The activity may use these fields only after bind has run on an inflated layout
 * and before unbind.
 */
package net.selrozo.b2b2c.android.ui.good;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.daltano.android.b2b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;
import net.selrozo.b2b2c.android.slideLayout.vertical.VerticalScrollView;
import net.selrozo.b2b2c.android.widget.DetailCountDownLayout;
import net.selrozo.b2b2c.android.widget.banner.Banner;

/**
 * Typed to GoodsDetailActivity or any subclass, so one binder fills the same fields for all of
 * them. It writes the activity's fields directly, so each must be visible to this package rather
 * than private.
 */
public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * source is the object the Finder searches for views in. Every lookup uses findRequiredView,
     * so a layout missing one of these ids throws, and the quoted description in the message names
     * the field or handler that needed it. If that happens partway through, fields assigned before
     * the failing lookup stay set and every later one stays null.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Parent bindings run first, and unbind calls its parent first as well, so the two levels
        // are set up and released in the same order.
        super.bind(finder, target, source);
        // castView checks the found view against the field's type. If the layout's
        // goods_detail_scrollView is not a VerticalScrollView, the error appears here, naming
        // mScrollView, rather than as a ClassCastException wherever the field is later used.
        target.mScrollView = finder.<VerticalScrollView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_scrollView, "field 'mScrollView'"), R.id.goods_detail_scrollView, "field 'mScrollView'");
        target.mContainer = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.goods_detail_container, "field 'mContainer'"), R.id.goods_detail_container, "field 'mContainer'");
        target.mBanner = finder.<ImageCycleView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_banner, "field 'mBanner'"), R.id.goods_detail_banner, "field 'mBanner'");
        target.mTitleLayout = finder.<RelativeLayout>castView(finder.<View>findRequiredView(source, R.id.goods_detail_title_alpha, "field 'mTitleLayout'"), R.id.goods_detail_title_alpha, "field 'mTitleLayout'");
        // The field is a plain View, so the result of findRequiredView is stored without a
        // castView step.
        target.mTitleLine = finder.<View>findRequiredView(source, R.id.goods_detail_title_line, "field 'mTitleLine'");
        target.mPriceBg = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.goods_detail_price_bg, "field 'mPriceBg'"), R.id.goods_detail_price_bg, "field 'mPriceBg'");
        target.mVipPrice = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_vip_price, "field 'mVipPrice'"), R.id.goods_detail_vip_price, "field 'mVipPrice'");
        target.mVipPriceImage = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_vip_image, "field 'mVipPriceImage'"), R.id.goods_detail_vip_image, "field 'mVipPriceImage'");
        target.mOriginPrice = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_origin_price, "field 'mOriginPrice'"), R.id.goods_detail_origin_price, "field 'mOriginPrice'");
        target.mGoodsEquityTv = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_equity_amount, "field 'mGoodsEquityTv'"), R.id.goods_detail_equity_amount, "field 'mGoodsEquityTv'");
        target.mGoodsSalesNum = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_sales_num, "field 'mGoodsSalesNum'"), R.id.goods_detail_sales_num, "field 'mGoodsSalesNum'");
        // Holds a view that needs both a field and a listener, so it is looked up once and the
        // same instance is cast and given its handler. The views near the end that get only a
        // handler reuse it as well.
        View view;
        // The description names both the field and the handler, so an error for a missing
        // goods_detail_name tells the maintainer that both bindings depend on this id.
        view = finder.<View>findRequiredView(source, R.id.goods_detail_name, "field 'mGoodsName' and method 'onLongClick'");
        target.mGoodsName = finder.<TextView>castView(view, R.id.goods_detail_name, "field 'mGoodsName'");
        // The return value comes straight from the activity. Returning true consumes the long
        // press, so Android does not also run a normal click when the finger lifts; returning
        // false lets that click go ahead.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                return target.onLongClick(view);
            }
        });
        // The goods name and the jingle row share one onLongClick handler, so the handler has to
        // branch on the view it receives to know which was pressed.
        view = finder.<View>findRequiredView(source, R.id.goods_detail_jingle, "field 'mGoodsJingle' and method 'onLongClick'");
        target.mGoodsJingle = finder.<LinearLayout>castView(view, R.id.goods_detail_jingle, "field 'mGoodsJingle'");
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                return target.onLongClick(view);
            }
        });
        // The discount row, its status text and the countdown are found but get no listener here.
        // Taps on them reach nothing through this binder.
        target.mDiscountBg = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.goods_detail_discount_bg, "field 'mDiscountBg'"), R.id.goods_detail_discount_bg, "field 'mDiscountBg'");
        target.mDiscountStatusTv = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_discount_status, "field 'mDiscountStatusTv'"), R.id.goods_detail_discount_status, "field 'mDiscountStatusTv'");
        target.mBottomStatusTv = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_bottom_timer_status, "field 'mBottomStatusTv'"), R.id.goods_detail_bottom_timer_status, "field 'mBottomStatusTv'");
        target.mCountDownLayout = finder.<DetailCountDownLayout>castView(finder.<View>findRequiredView(source, R.id.goods_detail_count_down, "field 'mCountDownLayout'"), R.id.goods_detail_count_down, "field 'mCountDownLayout'");
        // The overseas row is one of seven views routed to onTitleClick. The others are the
        // pre-sale description row, the vip equity tip, the brand row, and the home, share and
        // service views bound at the end.
        view = finder.<View>findRequiredView(source, R.id.goods_detail_overseas_bg, "field 'mOverseasBg' and method 'onTitleClick'");
        target.mOverseasBg = finder.<LinearLayout>castView(view, R.id.goods_detail_overseas_bg, "field 'mOverseasBg'");
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
        // debounced click has been released on the main thread, so a quick double tap runs the
        // handler once. Only doClick is overridden; the debounce check happens before it is
        // called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onTitleClick(view);
            }
        });
        // mOverseasText sits beside its clickable background but gets no listener of its own. A
        // text view without a click listener is not clickable by default, so taps on it fall
        // through to the parent row.
        target.mOverseasText = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_overseas_text, "field 'mOverseasText'"), R.id.goods_detail_overseas_text, "field 'mOverseasText'");
        // 选择商品规格
        view = finder.<View>findRequiredView(source, R.id.goods_detail_selectSpec_bg, "field 'mSelectedSpecBg' and method 'onSpecChooseClick'");
        // The spec row is both stored and made clickable, while its text at
        // goods_detail_selectSpec is only stored for display.
        target.mSelectedSpecBg = finder.<LinearLayout>castView(view, R.id.goods_detail_selectSpec_bg, "field 'mSelectedSpecBg'");
        // onSpecChooseClick takes no argument, so the clicked view is dropped. No other view in
        // this binder calls it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onSpecChooseClick();
            }
        });
        target.mSelectedSpecTv = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_selectSpec, "field 'mSelectedSpecTv'"), R.id.goods_detail_selectSpec, "field 'mSelectedSpecTv'");
        // 选择地址
        view = finder.<View>findRequiredView(source, R.id.goods_detail_address_bg, "field 'mMemberAddressBg' and method 'onAddressClick'");
        // The address row follows the same pattern as the spec row: a clickable background plus a
        // display-only text field bound just after it.
        target.mMemberAddressBg = finder.<LinearLayout>castView(view, R.id.goods_detail_address_bg, "field 'mMemberAddressBg'");
        // onAddressClick also takes no argument and is bound only to this row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onAddressClick();
            }
        });
        target.mMemberAddressTv = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_address, "field 'mMemberAddressTv'"), R.id.goods_detail_address, "field 'mMemberAddressTv'");
        // 评论
        target.mEvaluateBg = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.goods_detail_evaluate_bg, "field 'mEvaluateBg'"), R.id.goods_detail_evaluate_bg, "field 'mEvaluateBg'");
        // None of the review views gets a listener here. The separate goods_detail_evaluate_all
        // entry near the end of bind is the one routed to onEvaluateClick.
        target.mEvaluateNumTv = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_evaluate_num, "field 'mEvaluateNumTv'"), R.id.goods_detail_evaluate_num, "field 'mEvaluateNumTv'");
        target.mEvaluateRv = finder.<RecyclerView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_evaluate_rv, "field 'mEvaluateRv'"), R.id.goods_detail_evaluate_rv, "field 'mEvaluateRv'");
        // Only the WebView reference is stored. This binder does not configure it or load anything
        // into it.
        target.mImgDetailsView = finder.<WebView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_img_detail, "field 'mImgDetailsView'"), R.id.goods_detail_img_detail, "field 'mImgDetailsView'");

        // 底部 收藏 加入购物车 购买 预约
        view = finder.<View>findRequiredView(source, R.id.goods_detail_collect, "field 'mCollectionTv' and method 'onBottomClick'");
        // The collect text is the first of seventeen views routed to onBottomClick, the handler
        // shared by the most views in this binder. Adding another view to it needs a matching id
        // branch in that handler.
        target.mCollectionTv = finder.<TextView>castView(view, R.id.goods_detail_collect, "field 'mCollectionTv'");
        // The handler receives the tapped view, which is how it tells collect apart from the cart,
        // buy, pre-sale and other buttons that use the same method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onBottomClick(view);
            }
        });
        // The buy area container itself has no listener. Only the buttons bound after it are
        // clickable.
        target.mBuyBtnBg = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.goods_detail_buy_bg, "field 'mBuyBtnBg'"), R.id.goods_detail_buy_bg, "field 'mBuyBtnBg'");
        view = finder.<View>findRequiredView(source, R.id.addCartID, "field 'mAddCartBtn' and method 'onBottomClick'");
        // The add-to-cart button and both buy buttons (buyStepID and buyStepID1) share
        // onBottomClick, so they differ only by id inside the handler.
        target.mAddCartBtn = finder.<TextView>castView(view, R.id.addCartID, "field 'mAddCartBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onBottomClick(view);
            }
        });
        view = finder.<View>findRequiredView(source, R.id.buyStepID, "field 'mBuyBtn' and method 'onBottomClick'");
        target.mBuyBtn = finder.<TextView>castView(view, R.id.buyStepID, "field 'mBuyBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onBottomClick(view);
            }
        });
        view = finder.<View>findRequiredView(source, R.id.buyStepID1, "field 'mBuyBtn1' and method 'onBottomClick'");
        // mBuyBtn1 is a separate field from mBuyBtn with its own id. Both must exist in the layout
        // even if only one is shown at a time.
        target.mBuyBtn1 = finder.<TextView>castView(view, R.id.buyStepID1, "field 'mBuyBtn1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onBottomClick(view);
            }
        });
        view = finder.<View>findRequiredView(source, R.id.pre_subscribe_btn, "field 'mPreSubscribeBtn' and method 'onBottomClick'");
        // The pre-subscribe button is cast to TextView, so the view under pre_subscribe_btn must
        // be a TextView or a subclass of it.
        target.mPreSubscribeBtn = finder.<TextView>castView(view, R.id.pre_subscribe_btn, "field 'mPreSubscribeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onBottomClick(view);
            }
        });
        // 预售尾款 定金 支付
        target.mPreFinalPayBg = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.pre_final_pay_bg, "field 'mPreFinalPayBg'"), R.id.pre_final_pay_bg, "field 'mPreFinalPayBg'");
        // The final-payment container above has no listener, while its buy and pay buttons each
        // route to onBottomClick.
        view = finder.<View>findRequiredView(source, R.id.pre_final_pay_buy, "field 'mPreFinalBuyBtn' and method 'onBottomClick'");
        target.mPreFinalBuyBtn = finder.<TextView>castView(view, R.id.pre_final_pay_buy, "field 'mPreFinalBuyBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onBottomClick(view);
            }
        });
        view = finder.<View>findRequiredView(source, R.id.pre_final_pay, "field 'mPreFinalPayBtn' and method 'onBottomClick'");
        target.mPreFinalPayBtn = finder.<TextView>castView(view, R.id.pre_final_pay, "field 'mPreFinalPayBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onBottomClick(view);
            }
        });
        view = finder.<View>findRequiredView(source, R.id.pre_deposit_bg, "field 'mPreDepositBg' and method 'onBottomClick'");
        // This deposit row is clickable as a whole, unlike the final-payment container. Its inner
        // text mPreDepositBtn, bound without a listener below, therefore passes taps up to this
        // row's handler.
        target.mPreDepositBg = finder.<LinearLayout>castView(view, R.id.pre_deposit_bg, "field 'mPreDepositBg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onBottomClick(view);
            }
        });
        // The final-payment time and deposit button text are stored for display only.
        target.mPreFinalPayTime = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.pre_final_pay_time, "field 'mPreFinalPayTime'"), R.id.pre_final_pay_time, "field 'mPreFinalPayTime'");
        target.mPreDepositBtn = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.pre_deposit_btn, "field 'mPreDepositBtn'"), R.id.pre_deposit_btn, "field 'mPreDepositBtn'");
        // 到货通知 售罄 帮助
        view = finder.<View>findRequiredView(source, R.id.btnArrivalNotice, "field 'mArrivalBtn' and method 'onBottomClick'");
        // The arrival-notice button is clickable, but the sold-out button bound next is not, so a
        // tap on the sold-out state triggers nothing from this binder.
        target.mArrivalBtn = finder.<TextView>castView(view, R.id.btnArrivalNotice, "field 'mArrivalBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onBottomClick(view);
            }
        });
        target.mSoldOutBtn = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.btnSoldOut, "field 'mSoldOutBtn'"), R.id.btnSoldOut, "field 'mSoldOutBtn'");
        view = finder.<View>findRequiredView(source, R.id.btnHelp, "field 'mBtnHelp' and method 'onBottomClick'");
        // Help is clickable, while mBtnHelpNo, bound right after, has no listener.
        target.mBtnHelp = finder.<TextView>castView(view, R.id.btnHelp, "field 'mBtnHelp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onBottomClick(view);
            }
        });
        target.mBtnHelpNo = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.btnHelpNo, "field 'mBtnHelpNo'"), R.id.btnHelpNo, "field 'mBtnHelpNo'");
        // The no-stock tip is a display-only text.
        target.mNoStockTips = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_noStock_tips, "field 'mNoStockTips'"), R.id.goods_detail_noStock_tips, "field 'mNoStockTips'");
        view = finder.<View>findRequiredView(source, R.id.goods_detail_go_top, "field 'mGoBtn' and method 'onBottomClick'");
        // The go-to-top control is an ImageView that shares onBottomClick with the purchase
        // buttons. The handler decides from its id that it means scrolling rather than buying.
        target.mGoBtn = finder.<ImageView>castView(view, R.id.goods_detail_go_top, "field 'mGoBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onBottomClick(view);
            }
        });
        // 促销 团 代金券
        view = finder.<View>findRequiredView(source, R.id.goods_detail_promotion_bg, "field 'mPromotionBg' and method 'onPromotionClick'");
        // The promotion row is the first of four views routed to onPromotionClick. The others are
        // the group entry image, the voucher row and the gift row.
        target.mPromotionBg = finder.<RelativeLayout>castView(view, R.id.goods_detail_promotion_bg, "field 'mPromotionBg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onPromotionClick(view);
            }
        });
        // The promotion type text inside the row has no listener, so taps on it reach the row's
        // handler.
        target.mPromotionType = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_promotion_type, "field 'mPromotionType'"), R.id.goods_detail_promotion_type, "field 'mPromotionType'");
        view = finder.<View>findRequiredView(source, R.id.goods_detail_group_enter, "field 'mGroupImage' and method 'onPromotionClick'");
        target.mGroupImage = finder.<ImageView>castView(view, R.id.goods_detail_group_enter, "field 'mGroupImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onPromotionClick(view);
            }
        });
        // Only the voucher row below is clickable; the container itself is stored without a
        // listener.
        target.mVoucherContainer = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.goods_detail_voucher_container, "field 'mVoucherContainer'"), R.id.goods_detail_voucher_container, "field 'mVoucherContainer'");
        view = finder.<View>findRequiredView(source, R.id.goods_detail_voucher_bg, "field 'mVoucherBg' and method 'onPromotionClick'");
        target.mVoucherBg = finder.<RelativeLayout>castView(view, R.id.goods_detail_voucher_bg, "field 'mVoucherBg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onPromotionClick(view);
            }
        });
        // 新品支持进度
        target.mNewGoodsNoNeedBg = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.goods_detail_new_goods_no_need_bg, "field 'mNewGoodsNoNeedBg'"), R.id.goods_detail_new_goods_no_need_bg, "field 'mNewGoodsNoNeedBg'");
        // The new-goods support block is all display: two backgrounds, three counts, a percent
        // text and a progress bar, none with a listener.
        target.mNewGoodsSupportBg = finder.<RelativeLayout>castView(finder.<View>findRequiredView(source, R.id.goods_detail_new_goods_support_bg, "field 'mNewGoodsSupportBg'"), R.id.goods_detail_new_goods_support_bg, "field 'mNewGoodsSupportBg'");
        target.mNewGoodsSupportNum = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_support_num, "field 'mNewGoodsSupportNum'"), R.id.goods_detail_support_num, "field 'mNewGoodsSupportNum'");
        target.mNewGoodsAllNum = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_all_num, "field 'mNewGoodsAllNum'"), R.id.goods_detail_all_num, "field 'mNewGoodsAllNum'");
        target.mNewGoodsSupportMoney = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_support_money, "field 'mNewGoodsSupportMoney'"), R.id.goods_detail_support_money, "field 'mNewGoodsSupportMoney'");
        target.mNewGoodsSupportPercent = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_support_percent, "field 'mNewGoodsSupportPercent'"), R.id.goods_detail_support_percent, "field 'mNewGoodsSupportPercent'");
        // Stored as a plain ProgressBar. Its range and current value are left to the activity.
        target.mNewGoodsSupportProgress = finder.<ProgressBar>castView(finder.<View>findRequiredView(source, R.id.goods_detail_support_progress, "field 'mNewGoodsSupportProgress'"), R.id.goods_detail_support_progress, "field 'mNewGoodsSupportProgress'");
        // 中奖条
        view = finder.<View>findRequiredView(source, R.id.goods_detail_prize_bg, "field 'mPrizeBg' and method 'onPrizeClick'");
        // onPrizeClick takes no argument and is bound only to this prize row.
        target.mPrizeBg = finder.<RelativeLayout>castView(view, R.id.goods_detail_prize_bg, "field 'mPrizeBg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onPrizeClick();
            }
        });
        // 定金
        target.mDepositTv = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_deposit, "field 'mDepositTv'"), R.id.goods_detail_deposit, "field 'mDepositTv'");
        // 预售条
        view = finder.<View>findRequiredView(source, R.id.goods_detail_pre_desc_bg, "field 'mPreDescBg' and method 'onTitleClick'");
        // The pre-sale description row shares onTitleClick with the title bar views, and that
        // handler receives this row's view to tell it apart.
        target.mPreDescBg = finder.<LinearLayout>castView(view, R.id.goods_detail_pre_desc_bg, "field 'mPreDescBg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onTitleClick(view);
            }
        });
        // The description text is display-only, so taps on it fall through to its clickable row.
        target.mPreDesc = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_pre_desc, "field 'mPreDesc'"), R.id.goods_detail_pre_desc, "field 'mPreDesc'");
        // 底部倒计时
        target.mNewCountDownBg = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.goods_detail_bottom_timer_bg, "field 'mNewCountDownBg'"), R.id.goods_detail_bottom_timer_bg, "field 'mNewCountDownBg'");
        // This is the second DetailCountDownLayout field, alongside mCountDownLayout. The activity
        // can drive a countdown in the upper discount row and in the bottom bar separately.
        target.mBottomCountDownLayout = finder.<DetailCountDownLayout>castView(finder.<View>findRequiredView(source, R.id.goods_detail_bottom_count_down, "field 'mBottomCountDownLayout'"), R.id.goods_detail_bottom_count_down, "field 'mBottomCountDownLayout'");
        // 赠品
        view = finder.<View>findRequiredView(source, R.id.goods_detail_gift_goods_bg, "field 'mGiftGoodsBg' and method 'onPromotionClick'");
        // The gift row is also routed to onPromotionClick, bringing that handler to four views.
        target.mGiftGoodsBg = finder.<RelativeLayout>castView(view, R.id.goods_detail_gift_goods_bg, "field 'mGiftGoodsBg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onPromotionClick(view);
            }
        });
        target.mGiftGoodsName = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_gift_goods_name, "field 'mGiftGoodsName'"), R.id.goods_detail_gift_goods_name, "field 'mGiftGoodsName'");
        target.tvGoodsMoney = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_goods_money, "field 'tvGoodsMoney'"), R.id.tv_goods_money, "field 'tvGoodsMoney'");
        target.goodsContent = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.goods_content, "field 'goodsContent'"), R.id.goods_content, "field 'goodsContent'");
        // Like mTitleLine, the divider is stored as a plain View without a cast.
        target.mDiscountDivider = finder.<View>findRequiredView(source, R.id.goods_detail_discount_divider, "field 'mDiscountDivider'");
        target.mMarkIv = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.discount_mark, "field 'mMarkIv'"), R.id.discount_mark, "field 'mMarkIv'");
        view = finder.<View>findRequiredView(source, R.id.goods_detail_buy_or_send, "field 'mBuyOrSendBtn' and method 'onBottomClick'");
        // buy-or-send is an ImageView that still routes to onBottomClick, so that handler must not
        // assume every view it gets is a TextView.
        target.mBuyOrSendBtn = finder.<ImageView>castView(view, R.id.goods_detail_buy_or_send, "field 'mBuyOrSendBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onBottomClick(view);
            }
        });
        // 底部购物车
        view = finder.<View>findRequiredView(source, R.id.showCartLayoutID, "field 'mGoCartBtn' and method 'onBottomClick'");
        // The view under showCartLayoutID is cast to TextView. If the layout uses a container
        // there, castView fails and names mGoCartBtn in the message.
        target.mGoCartBtn = finder.<TextView>castView(view, R.id.showCartLayoutID, "field 'mGoCartBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onBottomClick(view);
            }
        });
        // vip
        view = finder.<View>findRequiredView(source, R.id.goods_detail_vip_bg, "field 'mDetailVipBg' and method 'onBottomClick'");
        // The vip row as a whole goes to onBottomClick. Its equity tip, bound below with its own
        // listener to onTitleClick, takes taps on itself, so those do not reach this row's
        // handler.
        target.mDetailVipBg = finder.<LinearLayout>castView(view, R.id.goods_detail_vip_bg, "field 'mDetailVipBg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onBottomClick(view);
            }
        });
        // The vip tips text and the vip button text are display-only and pass taps up to the row.
        target.mDetailVipTipsTv = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_vip_tips, "field 'mDetailVipTipsTv'"), R.id.goods_detail_vip_tips, "field 'mDetailVipTipsTv'");
        view = finder.<View>findRequiredView(source, R.id.goods_detail_vip_tips_equity, "field 'mDetailVipTipsEquity' and method 'onTitleClick'");
        target.mDetailVipTipsEquity = finder.<TextView>castView(view, R.id.goods_detail_vip_tips_equity, "field 'mDetailVipTipsEquity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onTitleClick(view);
            }
        });
        target.mDetailVipBtn = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_vip_btn, "field 'mDetailVipBtn'"), R.id.goods_detail_vip_btn, "field 'mDetailVipBtn'");
        // The main picture list, special banner background and banner are stored without
        // listeners. Any item clicks inside them have to be set by the activity.
        target.mMainPicRv = finder.<RecyclerView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_main_pic_rv, "field 'mMainPicRv'"), R.id.goods_detail_main_pic_rv, "field 'mMainPicRv'");
        target.mSpecialBannerBg = finder.<RelativeLayout>castView(finder.<View>findRequiredView(source, R.id.goods_detail_special_bg, "field 'mSpecialBannerBg'"), R.id.goods_detail_special_bg, "field 'mSpecialBannerBg'");
        target.mSpecialBanner = finder.<Banner>castView(finder.<View>findRequiredView(source, R.id.goods_detail_special_banner, "field 'mSpecialBanner'"), R.id.goods_detail_special_banner, "field 'mSpecialBanner'");
        // 品牌
        view = finder.<View>findRequiredView(source, R.id.goods_detail_brand_bg, "field 'mBrandBg' and method 'onTitleClick'");
        // The brand row goes to onTitleClick, while the brand collect button inside it goes to
        // onBottomClick. The two handlers split taps within the same block.
        target.mBrandBg = finder.<LinearLayout>castView(view, R.id.goods_detail_brand_bg, "field 'mBrandBg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onTitleClick(view);
            }
        });
        // The brand goods list, image and name are stored for display only.
        target.mBrandGoodsRv = finder.<RecyclerView>castView(finder.<View>findRequiredView(source, R.id.brand_goods_rv, "field 'mBrandGoodsRv'"), R.id.brand_goods_rv, "field 'mBrandGoodsRv'");
        target.mBrandImg = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.brand_img, "field 'mBrandImg'"), R.id.brand_img, "field 'mBrandImg'");
        target.mBrandName = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.brand_name, "field 'mBrandName'"), R.id.brand_name, "field 'mBrandName'");
        view = finder.<View>findRequiredView(source, R.id.brand_collect, "field 'mCollectBtn' and method 'onBottomClick'");
        // mCollectBtn is separate from mCollectionTv, the bottom bar's collect button. Both share
        // onBottomClick, so the handler has to tell them apart by id.
        target.mCollectBtn = finder.<TextView>castView(view, R.id.brand_collect, "field 'mCollectBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onBottomClick(view);
            }
        });
        target.mMainImg = finder.<CircleImageView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_main_img, "field 'mMainImg'"), R.id.goods_detail_main_img, "field 'mMainImg'");
        // The tab layout, detail title, service container and recommendation views get no
        // listeners here. Tab selection and list clicks are not wired by this binder.
        target.mTabLayout = finder.<CommonTabLayout>castView(finder.<View>findRequiredView(source, R.id.goods_detail_tab, "field 'mTabLayout'"), R.id.goods_detail_tab, "field 'mTabLayout'");
        target.mDetailTitle = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.goods_detail_img_detail_title, "field 'mDetailTitle'"), R.id.goods_detail_img_detail_title, "field 'mDetailTitle'");
        target.mServiceContainer = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.goods_detail_service_container, "field 'mServiceContainer'"), R.id.goods_detail_service_container, "field 'mServiceContainer'");
        target.mRecommendBg = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.goods_detail_recommend_bg, "field 'mRecommendBg'"), R.id.goods_detail_recommend_bg, "field 'mRecommendBg'");
        target.mRecommendRv = finder.<RecyclerView>castView(finder.<View>findRequiredView(source, R.id.goods_detail_recommend_rv, "field 'mRecommendRv'"), R.id.goods_detail_recommend_rv, "field 'mRecommendRv'");
        // From here on, views get a handler but no field. The activity cannot reach them through
        // this binder, and unbind has nothing to clear for them. The description names only the
        // method.
        view = finder.<View>findRequiredView(source, R.id.goods_detail_evaluate_all, "method 'onEvaluateClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onEvaluateClick(view);
            }
        });
        // The home view in the title bar goes to onTitleClick.
        view = finder.<View>findRequiredView(source, R.id.goods_detail_home_alpha, "method 'onTitleClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onTitleClick(view);
            }
        });
        // The share view is also routed to onTitleClick.
        view = finder.<View>findRequiredView(source, R.id.goods_detail_share_alpha, "method 'onTitleClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onTitleClick(view);
            }
        });
        // The service row is the last of the seven onTitleClick views.
        view = finder.<View>findRequiredView(source, R.id.goods_detail_service_bg, "method 'onTitleClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onTitleClick(view);
            }
        });
        // imID goes to onBottomClick with only a listener, so the handler must recognise it by id.
        view = finder.<View>findRequiredView(source, R.id.imID, "method 'onBottomClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onBottomClick(view);
            }
        });
        // storeID is the seventeenth and last view routed to onBottomClick.
        view = finder.<View>findRequiredView(source, R.id.storeID, "method 'onBottomClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onBottomClick(view);
            }
        });
    }

    /**
     * Sets each field that bind assigned back to null, so the activity stops referencing the
     * layout's views. Listeners attached in bind are not removed. Any handler or callback that
     * reads a field after this call gets null.
     */
    public void unbind(T target) {
        // The parent is released first, mirroring the order in bind.
        super.unbind(target);
        // Fields are cleared in the order bind assigned them. A field added to bind needs a
        // matching line here, or the activity keeps holding that view after unbind.
        target.mScrollView = null;
        target.mContainer = null;
        target.mBanner = null;
        target.mTitleLayout = null;
        target.mTitleLine = null;
        target.mPriceBg = null;
        target.mVipPrice = null;
        target.mVipPriceImage = null;
        target.mOriginPrice = null;
        target.mGoodsEquityTv = null;
        target.mGoodsSalesNum = null;
        target.mGoodsName = null;
        target.mGoodsJingle = null;
        target.mDiscountBg = null;
        target.mDiscountStatusTv = null;
        target.mBottomStatusTv = null;
        target.mCountDownLayout = null;
        target.mOverseasBg = null;
        target.mOverseasText = null;
        target.mSelectedSpecBg = null;
        target.mSelectedSpecTv = null;
        target.mMemberAddressBg = null;
        target.mMemberAddressTv = null;
        target.mEvaluateBg = null;
        target.mEvaluateNumTv = null;
        target.mEvaluateRv = null;
        // Clearing the WebView field only drops this reference; it does not stop or destroy the
        // view.
        target.mImgDetailsView = null;
        target.mCollectionTv = null;
        target.mBuyBtnBg = null;
        target.mAddCartBtn = null;
        target.mBuyBtn = null;
        target.mBuyBtn1 = null;
        target.mPreSubscribeBtn = null;
        target.mPreFinalPayBg = null;
        target.mPreFinalBuyBtn = null;
        target.mPreFinalPayBtn = null;
        target.mPreDepositBg = null;
        target.mPreFinalPayTime = null;
        target.mPreDepositBtn = null;
        target.mArrivalBtn = null;
        target.mSoldOutBtn = null;
        target.mBtnHelp = null;
        target.mBtnHelpNo = null;
        target.mNoStockTips = null;
        target.mGoBtn = null;
        target.mPromotionBg = null;
        target.mPromotionType = null;
        target.mGroupImage = null;
        target.mVoucherContainer = null;
        target.mVoucherBg = null;
        target.mNewGoodsNoNeedBg = null;
        target.mNewGoodsSupportBg = null;
        target.mNewGoodsSupportNum = null;
        target.mNewGoodsAllNum = null;
        target.mNewGoodsSupportMoney = null;
        target.mNewGoodsSupportPercent = null;
        // Only the reference to the progress bar is cleared; its displayed value is unaffected.
        target.mNewGoodsSupportProgress = null;
        target.mPrizeBg = null;
        target.mDepositTv = null;
        target.mPreDescBg = null;
        target.mPreDesc = null;
        target.mNewCountDownBg = null;
        target.mBottomCountDownLayout = null;
        target.mGiftGoodsBg = null;
        target.mGiftGoodsName = null;
        target.tvGoodsMoney = null;
        target.goodsContent = null;
        target.mDiscountDivider = null;
        target.mMarkIv = null;
        target.mBuyOrSendBtn = null;
        target.mGoCartBtn = null;
        target.mDetailVipBg = null;
        target.mDetailVipTipsTv = null;
        target.mDetailVipTipsEquity = null;
        target.mDetailVipBtn = null;
        // The RecyclerView fields are nulled like the others, and their adapters are not touched
        // here.
        target.mMainPicRv = null;
        target.mSpecialBannerBg = null;
        target.mSpecialBanner = null;
        target.mBrandBg = null;
        target.mBrandGoodsRv = null;
        target.mBrandImg = null;
        target.mBrandName = null;
        target.mCollectBtn = null;
        target.mMainImg = null;
        target.mTabLayout = null;
        target.mDetailTitle = null;
        target.mServiceContainer = null;
        target.mRecommendBg = null;
        // This matches the last field bind assigns. The six handler-only views after it in bind
        // have no field to clear.
        target.mRecommendRv = null;
    }
}
