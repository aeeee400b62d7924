/*
 * Binds the detail screen's layout views to the activity's fields and attaches its click and
 * long-click handlers. bind runs after the base binder's bind and looks up each view by id. It
 * casts each view to its field's type and wraps the handler methods in anonymous listeners that
 * call back into the target. unbind reverses only the field assignments, setting each bound field
 * back to null so the activity's async callbacks can tell the views are gone.
 */
package net.selrozo.b2b2c.android.ui.newPeople;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

/**
 * Typed on the concrete activity so the listeners can call its handler methods and write its
 * package-visible fields directly, with no reflection at bind time.
 */
public class NewPeopleGoodsDetailActivity$$ViewBinder<T extends NewPeopleGoodsDetailActivity> extends BaseActivity$$ViewBinder<T> {

  /**
   * The target is final so the anonymous listeners can capture it. Each click on a bound view goes
   * through one of these listeners to a target method, which must keep the exact signature called
   * here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the base class's own views are bound before this screen's views; a failure
    // there stops the binding of this screen.
    super.bind(finder, target, source);

    // One reused local variable; each lookup overwrites it, so a listener must be attached before
    // the next lookup replaces the reference.
    View view;
    // findRequiredView fails when the id is missing from the layout. The quoted text names the
    // field or method, so the error points at the binding that broke; castView then checks the
    // view against the field's declared type.
    view = finder.findRequiredView(source, R.id.new_people_goods_scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.new_people_goods_scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.new_people_goods_container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.new_people_goods_container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.new_people_goods_banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.new_people_goods_banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.new_people_goods_title_alpha, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, R.id.new_people_goods_title_alpha, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.new_people_goods_title_line, "field 'mTitleLine'");
    // No cast is needed because mTitleLine is declared as a plain View.
    target.mTitleLine = view;
    view = finder.findRequiredView(source, R.id.new_people_goods_price, "field 'mNewPrice'");
    target.mNewPrice = finder.castView(view, R.id.new_people_goods_price, "field 'mNewPrice'");
    view = finder.findRequiredView(source, R.id.new_people_goods_ori_price, "field 'mOriginPrice'");
    target.mOriginPrice = finder.castView(view, R.id.new_people_goods_ori_price, "field 'mOriginPrice'");
    // The name and the jingle row share one onLongClick. The target tells them apart by view id,
    // and its boolean return is passed straight back as the consumed flag.
    view = finder.findRequiredView(source, R.id.new_people_goods_name, "field 'mGoodsName' and method 'onLongClick'");
    target.mGoodsName = finder.castView(view, R.id.new_people_goods_name, "field 'mGoodsName'");
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_people_goods_jingle, "field 'mGoodsJingle' and method 'onLongClick'");
    target.mGoodsJingle = finder.castView(view, R.id.new_people_goods_jingle, "field 'mGoodsJingle'");
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_people_goods_selectSpec_bg, "field 'mSelectedSpecBg' and method 'onSpecChooseClick'");
    target.mSelectedSpecBg = finder.castView(view, R.id.new_people_goods_selectSpec_bg, "field 'mSelectedSpecBg'");
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap on the spec row opens
    // the spec dialog only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onSpecChooseClick();
        }
      });
    view = finder.findRequiredView(source, R.id.new_people_goods_selectSpec, "field 'mSelectedSpecTv'");
    target.mSelectedSpecTv = finder.castView(view, R.id.new_people_goods_selectSpec, "field 'mSelectedSpecTv'");
    view = finder.findRequiredView(source, R.id.new_people_goods_address, "field 'mMemberAddressTv'");
    target.mMemberAddressTv = finder.castView(view, R.id.new_people_goods_address, "field 'mMemberAddressTv'");
    view = finder.findRequiredView(source, R.id.new_people_goods_evaluate_bg, "field 'mEvaluateBg'");
    target.mEvaluateBg = finder.castView(view, R.id.new_people_goods_evaluate_bg, "field 'mEvaluateBg'");
    view = finder.findRequiredView(source, R.id.new_people_goods_evaluate_num, "field 'mEvaluateNumTv'");
    target.mEvaluateNumTv = finder.castView(view, R.id.new_people_goods_evaluate_num, "field 'mEvaluateNumTv'");
    view = finder.findRequiredView(source, R.id.new_people_goods_evaluate_rv, "field 'mEvaluateRv'");
    target.mEvaluateRv = finder.castView(view, R.id.new_people_goods_evaluate_rv, "field 'mEvaluateRv'");
    view = finder.findRequiredView(source, R.id.new_people_goods_img_detail, "field 'mImgDetailsView'");
    target.mImgDetailsView = finder.castView(view, R.id.new_people_goods_img_detail, "field 'mImgDetailsView'");
    // The buy button, the go-top button and the service view all route to onBottomClick with the
    // view. That method switches on the view's id, so the ids here must match its case labels.
    view = finder.findRequiredView(source, R.id.new_people_goods_buy, "field 'mBuyBtn' and method 'onBottomClick'");
    target.mBuyBtn = finder.castView(view, R.id.new_people_goods_buy, "field 'mBuyBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBottomClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.new_people_return_price, "field 'mReturnPriceTv'");
    target.mReturnPriceTv = finder.castView(view, R.id.new_people_return_price, "field 'mReturnPriceTv'");
    view = finder.findRequiredView(source, R.id.new_people_goods_sold_out, "field 'mSoldOutBtn'");
    target.mSoldOutBtn = finder.castView(view, R.id.new_people_goods_sold_out, "field 'mSoldOutBtn'");
    view = finder.findRequiredView(source, R.id.new_people_goods_go_top, "field 'mGoBtn' and method 'onBottomClick'");
    target.mGoBtn = finder.castView(view, R.id.new_people_goods_go_top, "field 'mGoBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBottomClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.new_people_goods_main_pic_rv, "field 'mMainPicRv'");
    target.mMainPicRv = finder.castView(view, R.id.new_people_goods_main_pic_rv, "field 'mMainPicRv'");
    view = finder.findRequiredView(source, R.id.new_people_goods_special_bg, "field 'mSpecialBannerBg'");
    target.mSpecialBannerBg = finder.castView(view, R.id.new_people_goods_special_bg, "field 'mSpecialBannerBg'");
    view = finder.findRequiredView(source, R.id.new_people_goods_special_banner, "field 'mSpecialBanner'");
    target.mSpecialBanner = finder.castView(view, R.id.new_people_goods_special_banner, "field 'mSpecialBanner'");
    view = finder.findRequiredView(source, R.id.new_people_goods_overseas_bg, "field 'mOverseasBg'");
    target.mOverseasBg = finder.castView(view, R.id.new_people_goods_overseas_bg, "field 'mOverseasBg'");
    view = finder.findRequiredView(source, R.id.new_people_goods_overseas_img, "field 'mOverseasImg'");
    target.mOverseasImg = finder.castView(view, R.id.new_people_goods_overseas_img, "field 'mOverseasImg'");
    view = finder.findRequiredView(source, R.id.new_people_goods_overseas_text, "field 'mOverseasText'");
    target.mOverseasText = finder.castView(view, R.id.new_people_goods_overseas_text, "field 'mOverseasText'");
    view = finder.findRequiredView(source, R.id.new_people_goods_tab, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.new_people_goods_tab, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.new_people_goods_img_detail_title, "field 'mDetailTitle'");
    target.mDetailTitle = finder.castView(view, R.id.new_people_goods_img_detail_title, "field 'mDetailTitle'");
    view = finder.findRequiredView(source, R.id.new_people_goods_recommend_bg, "field 'mRecommendBg'");
    target.mRecommendBg = finder.castView(view, R.id.new_people_goods_recommend_bg, "field 'mRecommendBg'");
    view = finder.findRequiredView(source, R.id.new_people_goods_recommend_rv, "field 'mRecommendRv'");
    target.mRecommendRv = finder.castView(view, R.id.new_people_goods_recommend_rv, "field 'mRecommendRv'");
    // These views are bound only for their click handlers and get no field, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.new_people_goods_address_bg, "method 'onAddressClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onAddressClick();
        }
      });
    view = finder.findRequiredView(source, R.id.new_people_goods_evaluate_all, "method 'onEvaluateClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onEvaluateClick(p0);
        }
      });
    // The home and share title buttons share onTitleClick, which picks the action by comparing the
    // clicked view's id.
    view = finder.findRequiredView(source, R.id.new_people_goods_home_alpha, "method 'onTitleClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onTitleClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.new_people_goods_share_alpha, "method 'onTitleClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onTitleClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.new_people_goods_service, "method 'onBottomClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBottomClick(p0);
        }
      });
  }

  /**
   * Called from the activity's onDestroy via ButterKnife.unbind. It runs the base unbind first and
   * then clears only the fields that bind assigned. Listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // After this, checks such as mGoodsName == null or mRecommendRv == null in the activity's
    // network callbacks see null and return early instead of touching a destroyed layout.
    target.mScrollView = null;
    target.mContainer = null;
    target.mBanner = null;
    target.mTitleLayout = null;
    target.mTitleLine = null;
    target.mNewPrice = null;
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
    target.mReturnPriceTv = null;
    target.mSoldOutBtn = null;
    target.mGoBtn = null;
    target.mMainPicRv = null;
    target.mSpecialBannerBg = null;
    target.mSpecialBanner = null;
    target.mOverseasBg = null;
    target.mOverseasImg = null;
    target.mOverseasText = null;
    target.mTabLayout = null;
    target.mDetailTitle = null;
    target.mRecommendBg = null;
    target.mRecommendRv = null;
  }
}
