/*
 * Binds the equity goods screen's layout views into the activity's fields by resource id and wires
 * their click and long-click events to the activity's handler methods. `bind` first lets the base
 * binder bind its own fields. It then looks up each view with `findRequiredView`, casts it to the
 * field's type, and for interactive views attaches a listener that forwards to a method on the
 * same target. `unbind` later clears every field `bind` set, after the base class clears its own.
 * Any async code in the activity that still holds the target after `unbind` sees null views.
 */
package net.selrozo.b2b2c.android.ui.equity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;
import net.selrozo.b2b2c.android.slideLayout.vertical.VerticalScrollView;
import net.selrozo.b2b2c.android.widget.banner.Banner;

/**
 * Typed on `T extends EquityGoodsActivity` so the anonymous listeners can call the activity's
 * package-level and public handlers directly on `target`.
 */
public class EquityGoodsActivity$$ViewBinder<T extends EquityGoodsActivity> extends BaseActivity$$ViewBinder<T> {

    /**
     * `source` is whatever the finder searches for views, here the activity itself. `target` is
     * final because each listener created below captures it.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so fields declared in `BaseActivity` are bound before this
        // screen's own fields.
        super.bind(finder, target, source);
        View view;

        // `findRequiredView` fails with an exception naming the field when the id is absent from
        // the inflated layout, so the layout must contain every id used here. `castView` then
        // checks the view against the field's declared type.
        target.mScrollView = (VerticalScrollView) finder.castView((View) finder.findRequiredView(source, R.id.equity_goods_scrollView, "field 'mScrollView'"), R.id.equity_goods_scrollView, "field 'mScrollView'");
        target.mContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.equity_goods_container, "field 'mContainer'"), R.id.equity_goods_container, "field 'mContainer'");
        target.mBanner = (ImageCycleView) finder.castView((View) finder.findRequiredView(source, R.id.equity_goods_banner, "field 'mBanner'"), R.id.equity_goods_banner, "field 'mBanner'");
        target.mTitleLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.equity_goods_title_alpha, "field 'mTitleLayout'"), R.id.equity_goods_title_alpha, "field 'mTitleLayout'");
        // The title line is a plain View, so it needs no `castView` step.
        target.mTitleLine = (View) finder.findRequiredView(source, R.id.equity_goods_title_line, "field 'mTitleLine'");
        target.mEquityAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.equity_goods_amount, "field 'mEquityAmount'"), R.id.equity_goods_amount, "field 'mEquityAmount'");
        target.mOriginPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.equity_goods_price, "field 'mOriginPrice'"), R.id.equity_goods_price, "field 'mOriginPrice'");
        // The same looked-up view feeds both a field and a listener, so it is kept in the shared
        // local `view`, which each such block reuses.
        view = (View) finder.findRequiredView(source, R.id.equity_goods_name, "field 'mGoodsName' and method 'onLongClick'");
        target.mGoodsName = (TextView) finder.castView(view, R.id.equity_goods_name, "field 'mGoodsName'");
        // The long-click result from the activity is returned unchanged, so the activity decides
        // whether the event is consumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onLongClick(p0);
            }
        });
        // The name and the jingle container share one `onLongClick` handler, which tells them
        // apart by view id to choose which text to copy.
        view = (View) finder.findRequiredView(source, R.id.equity_goods_jingle, "field 'mGoodsJingle' and method 'onLongClick'");
        target.mGoodsJingle = (LinearLayout) finder.castView(view, R.id.equity_goods_jingle, "field 'mGoodsJingle'");
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onLongClick(p0);
            }
        });
        // The spec row uses ButterKnife's debouncing listener, so a burst of rapid taps reaches
        // `onSpecChooseClick` only once.
        view = (View) finder.findRequiredView(source, R.id.equity_goods_selectSpec_bg, "field 'mSelectedSpecBg' and method 'onSpecChooseClick'");
        target.mSelectedSpecBg = (LinearLayout) finder.castView(view, R.id.equity_goods_selectSpec_bg, "field 'mSelectedSpecBg'");
        // `doClick` ignores the clicked view because `onSpecChooseClick` takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSpecChooseClick();
            }
        });
        target.mSelectedSpecTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.equity_goods_selectSpec, "field 'mSelectedSpecTv'"), R.id.equity_goods_selectSpec, "field 'mSelectedSpecTv'");
        target.mMemberAddressTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.equity_goods_address, "field 'mMemberAddressTv'"), R.id.equity_goods_address, "field 'mMemberAddressTv'");
        target.mEvaluateBg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.equity_goods_evaluate_bg, "field 'mEvaluateBg'"), R.id.equity_goods_evaluate_bg, "field 'mEvaluateBg'");
        target.mEvaluateNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.equity_goods_evaluate_num, "field 'mEvaluateNumTv'"), R.id.equity_goods_evaluate_num, "field 'mEvaluateNumTv'");
        target.mEvaluateRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.equity_goods_evaluate_rv, "field 'mEvaluateRv'"), R.id.equity_goods_evaluate_rv, "field 'mEvaluateRv'");
        target.mImgDetailsView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.equity_goods_img_detail, "field 'mImgDetailsView'"), R.id.equity_goods_img_detail, "field 'mImgDetailsView'");
        // The buy button, go-top button and service view all forward to `onBottomClick`, which
        // branches on the view id, so their ids must match the cases in that switch.
        view = (View) finder.findRequiredView(source, R.id.equity_goods_buy, "field 'mBuyBtn' and method 'onBottomClick'");
        target.mBuyBtn = (TextView) finder.castView(view, R.id.equity_goods_buy, "field 'mBuyBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomClick(p0);
            }
        });
        target.mSoldOutBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.equity_goods_sold_out, "field 'mSoldOutBtn'"), R.id.equity_goods_sold_out, "field 'mSoldOutBtn'");
        // The go-top image is kept as a field as well, because the activity toggles its visibility
        // while scrolling.
        view = (View) finder.findRequiredView(source, R.id.equity_goods_go_top, "field 'mGoBtn' and method 'onBottomClick'");
        target.mGoBtn = (ImageView) finder.castView(view, R.id.equity_goods_go_top, "field 'mGoBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomClick(p0);
            }
        });
        target.mMainPicRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.equity_goods_main_pic_rv, "field 'mMainPicRv'"), R.id.equity_goods_main_pic_rv, "field 'mMainPicRv'");
        target.mSpecialBannerBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.equity_goods_special_bg, "field 'mSpecialBannerBg'"), R.id.equity_goods_special_bg, "field 'mSpecialBannerBg'");
        target.mSpecialBanner = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.equity_goods_special_banner, "field 'mSpecialBanner'"), R.id.equity_goods_special_banner, "field 'mSpecialBanner'");
        target.mTabLayout = (CommonTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.equity_goods_tab, "field 'mTabLayout'"), R.id.equity_goods_tab, "field 'mTabLayout'");
        target.mDetailTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.equity_goods_img_detail_title, "field 'mDetailTitle'"), R.id.equity_goods_img_detail_title, "field 'mDetailTitle'");
        target.mRecommendBg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.equity_goods_recommend_bg, "field 'mRecommendBg'"), R.id.equity_goods_recommend_bg, "field 'mRecommendBg'");
        target.mRecommendRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.equity_goods_recommend_rv, "field 'mRecommendRv'"), R.id.equity_goods_recommend_rv, "field 'mRecommendRv'");
        // The address row, the all-evaluations link, the home title icon and the service view are
        // bound only for their click listeners and are never stored in fields.
        view = (View) finder.findRequiredView(source, R.id.equity_goods_address_bg, "method 'onAddressClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddressClick();
            }
        });
        // The clicked view is passed through to `onEvaluateClick`, which ignores it.
        view = (View) finder.findRequiredView(source, R.id.equity_goods_evaluate_all, "method 'onEvaluateClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEvaluateClick(p0);
            }
        });
        // The home icon in the overlay title bar forwards to `onTitleClick`.
        view = (View) finder.findRequiredView(source, R.id.equity_goods_home_alpha, "method 'onTitleClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitleClick(p0);
            }
        });
        // The service view reaches `onBottomClick` through the same dispatch as the buy and go-top
        // buttons.
        view = (View) finder.findRequiredView(source, R.id.equity_goods_service, "method 'onBottomClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomClick(p0);
            }
        });
    }

    /**
     * Listeners set in `bind` stay attached to their views; only the activity's references are
     * cleared.
     */
    @Override
    public void unbind(T target) {
        // The base class clears its own bindings before this screen's fields.
        super.unbind(target);

        // After these assignments, activity callbacks that test a view for null, such as the
        // network responses, return early instead of touching a destroyed screen.
        target.mScrollView = null;
        target.mContainer = null;
        target.mBanner = null;
        target.mTitleLayout = null;
        target.mTitleLine = null;
        target.mEquityAmount = null;
        target.mOriginPrice = null;
        target.mGoodsName = null;
        target.mGoodsJingle = null;
        target.mSelectedSpecBg = null;
        target.mSelectedSpecTv = null;
        target.mMemberAddressTv = null;
        target.mEvaluateBg = null;
        target.mEvaluateNumTv = null;
        target.mEvaluateRv = null;
        target.mImgDetailsView = null;
        target.mBuyBtn = null;
        target.mSoldOutBtn = null;
        target.mGoBtn = null;
        target.mMainPicRv = null;
        target.mSpecialBannerBg = null;
        target.mSpecialBanner = null;
        target.mTabLayout = null;
        target.mDetailTitle = null;
        target.mRecommendBg = null;
        target.mRecommendRv = null;
    }
}
