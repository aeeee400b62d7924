/*
 * Binds the one-yuan goods detail screen's layout views to the activity's fields, and hooks the
 * clickable views up to the activity's handler methods. bind first lets the base binder handle the
 * base-class views. Then, for each id, it looks up a required view in source, casts it to the
 * field's type and stores it. Clicks go through DebouncingOnClickListener, while long clicks on
 * the name and jingle go straight to target.onLongClick. unbind nulls the same 29 fields that bind
 * sets, so any view added to bind must also be cleared there.
 */
package net.selrozo.b2b2c.android.ui.oneYuanBuy;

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
 * T is bounded by the activity class so the binder can write its package-private fields on the
 * activity or on any subclass.
 */
public class OneYuanGoodsDetailActivity$$ViewBinder<T extends OneYuanGoodsDetailActivity>  extends BaseActivity$$ViewBinder<T>{

    /**
     * Runs once the content view exists, since every lookup here is required: a missing id makes
     * findRequiredView throw, using the quoted description in its message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder goes first so the fields declared in BaseActivity are filled before this
        // class's own fields and listeners.
        super.bind(finder, target, source);
        // castView converts the found view to the field's declared type, so a layout element of
        // the wrong class fails right here, with the field name, rather than at the first use.
        target.mScrollView = finder.castView((View) finder.findRequiredView(source,
                R.id.one_yuan_goods_scrollView, "field 'mScrollView'"),
                R.id.one_yuan_goods_scrollView,"field 'mScrollView'");
        target.mContainer = finder.castView((View) finder.findRequiredView(source,
                R.id.one_yuan_goods_container, "field 'mContainer'"),
                R.id.one_yuan_goods_container,"field 'mContainer'");
        target.mBanner = finder.castView((View) finder.findRequiredView(source,
                R.id.one_yuan_goods_banner, "field 'mBanner'"),
                R.id.one_yuan_goods_banner,"field 'mBanner'");
        target.mTitleLayout = finder.castView((View) finder.findRequiredView(source,
                R.id.one_yuan_goods_title_alpha, "field 'mTitleLayout'"),
                R.id.one_yuan_goods_title_alpha,"field 'mTitleLayout'");
        // The field is a plain View, so the found view is stored without a castView step.
        target.mTitleLine = (View) finder.findRequiredView(source,
                R.id.one_yuan_goods_title_line, "field 'mTitleLine'");
        target.mVipPrice = finder.castView((View) finder.findRequiredView(source,
                R.id.one_yuan_goods_vip_price, "field 'mVipPrice'"),
                R.id.one_yuan_goods_vip_price,"field 'mVipPrice'");
        target.mOriginPrice = finder.castView((View) finder.findRequiredView(source,
                R.id.one_yuan_goods_price, "field 'mOriginPrice'"),
                R.id.one_yuan_goods_price,"field 'mOriginPrice'");
        // The same lookup serves both the field and the listener, so view is reused as a scratch
        // variable for each view that has a handler.
        View view = (View) finder.findRequiredView(source,
                R.id.one_yuan_goods_name, "field 'mGoodsName' and method 'onLongClick'");
        target.mGoodsName = finder.castView(view,
                R.id.one_yuan_goods_name,"field 'mGoodsName'");
        // The returned boolean tells Android whether the long press was consumed; the activity's
        // onLongClick returns false, so the press is not marked as consumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onLongClick(p0);
            }
        });
        // The jingle container shares the handler with the name; onLongClick tells the two apart
        // by view id and copies the matching text.
        view = (View) finder.findRequiredView(source,
                R.id.one_yuan_goods_jingle, "field 'mGoodsJingle' and method 'onLongClick'");
        target.mGoodsJingle = finder.castView(view,
                R.id.one_yuan_goods_jingle,"field 'mGoodsJingle'");
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onLongClick(p0);
            }
        });
        view= (View) finder.findRequiredView(source,
                R.id.one_yuan_goods_selectSpec_bg, "field 'mSelectedSpecBg' and method 'onSpecChooseClick'");
        target.mSelectedSpecBg = finder.castView(view,
                R.id.one_yuan_goods_selectSpec_bg,"field 'mSelectedSpecBg'");
        // The debouncing listener drops a second tap that lands before the first tap's re-enable
        // runs on the main thread, so a fast double tap opens the spec flow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSpecChooseClick();
            }
        } );
        target.mSelectedSpecTv = finder.castView((View) finder.findRequiredView(source,
                R.id.one_yuan_goods_selectSpec, "field 'mSelectedSpecTv'"),
                R.id.one_yuan_goods_selectSpec,"field 'mSelectedSpecTv'");
        target.mMemberAddressTv = finder.castView((View) finder.findRequiredView(source,
                R.id.one_yuan_goods_address, "field 'mMemberAddressTv'"),
                R.id.one_yuan_goods_address,"field 'mMemberAddressTv'");
        target.mEvaluateBg = finder.castView((View) finder.findRequiredView(source,
                R.id.one_yuan_goods_evaluate_bg, "field 'mEvaluateBg'"),
                R.id.one_yuan_goods_evaluate_bg,"field 'mEvaluateBg'");
        target.mEvaluateNumTv = finder.castView((View) finder.findRequiredView(source,
                R.id.one_yuan_goods_evaluate_num, "field 'mEvaluateNumTv'"),
                R.id.one_yuan_goods_evaluate_num,"field 'mEvaluateNumTv'");
        target.mEvaluateRv = finder.castView((View) finder.findRequiredView(source,
                R.id.one_yuan_goods_evaluate_rv, "field 'mEvaluateRv'"),
                R.id.one_yuan_goods_evaluate_rv,"field 'mEvaluateRv'");
        target.mImgDetailsView = (WebView) finder.castView((View) finder.
                        findRequiredView(source, R.id.one_yuan_goods_img_detail, "field 'mImgDetailsView'"),
                R.id.one_yuan_goods_img_detail, "field 'mImgDetailsView'");
        // The buy, go-top and service views all feed onBottomClick, which branches on view id, so
        // their ids here must match the ids tested there.
        view= (View) finder.findRequiredView(source,
                R.id.one_yuan_goods_buy, "field 'mBuyBtn' and method 'onBottomClick'");
        target.mBuyBtn = finder.castView(view,
                R.id.one_yuan_goods_buy,"field 'mBuyBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomClick(p0);
            }
        });
        target.mSoldOutBtn = finder.castView((View) finder.findRequiredView(source,
                R.id.one_yuan_goods_sold_out, "field 'mSoldOutBtn'"),
                R.id.one_yuan_goods_sold_out,"field 'mSoldOutBtn'");
        view= (View) finder.findRequiredView(source,
                R.id.one_yuan_goods_go_top, "field 'mGoBtn' and method 'onBottomClick'");
        target.mGoBtn = finder.castView(view,
                R.id.one_yuan_goods_go_top,"field 'mGoBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomClick(p0);
            }
        });
        target.mMainPicRv = finder.castView((View) finder.findRequiredView(source,
                R.id.one_yuan_goods_main_pic_rv, "field 'mMainPicRv'"),
                R.id.one_yuan_goods_main_pic_rv,"field 'mMainPicRv'");
        target.mSpecialBannerBg = finder.castView((View) finder.findRequiredView(source,
                R.id.one_yuan_goods_special_bg, "field 'mSpecialBannerBg'"),
                R.id.one_yuan_goods_special_bg,"field 'mSpecialBannerBg'");
        target.mSpecialBanner = finder.castView((View) finder.findRequiredView(source,
                R.id.one_yuan_goods_special_banner, "field 'mSpecialBanner'"),
                R.id.one_yuan_goods_special_banner,"field 'mSpecialBanner'");
        target.mOverseasBg = finder.castView((View) finder.findRequiredView(source,
                R.id.one_yuan_goods_overseas_bg, "field 'mOverseasBg'"),
                R.id.one_yuan_goods_overseas_bg,"field 'mOverseasBg'");
        target.mOverseasImg = finder.castView((View) finder.findRequiredView(source,
                R.id.one_yuan_goods_overseas_img, "field 'mOverseasImg'"),
                R.id.one_yuan_goods_overseas_img,"field 'mOverseasImg'");
        target.mOverseasText = finder.castView((View) finder.findRequiredView(source,
                R.id.one_yuan_goods_overseas_text, "field 'mOverseasText'"),
                R.id.one_yuan_goods_overseas_text,"field 'mOverseasText'");
        target.mTabLayout = finder.castView((View) finder.findRequiredView(source,
                R.id.one_yuan_goods_tab, "field 'mTabLayout'"),
                R.id.one_yuan_goods_tab,"field 'mTabLayout'");
        target.mDetailTitle = finder.castView((View) finder.findRequiredView(source,
                R.id.one_yuan_goods_detail_title, "field 'mDetailTitle'"),
                R.id.one_yuan_goods_detail_title,"field 'mDetailTitle'");
        target.mRecommendBg = finder.castView((View) finder.findRequiredView(source,
                R.id.one_yuan_goods_recommend_bg, "field 'mRecommendBg'"),
                R.id.one_yuan_goods_recommend_bg,"field 'mRecommendBg'");
        target.mRecommendRv = finder.castView((View) finder.findRequiredView(source,
                R.id.one_yuan_goods_recommend_rv, "field 'mRecommendRv'"),
                R.id.one_yuan_goods_recommend_rv,"field 'mRecommendRv'");

        // Views bound only for a listener get no field, so unbind has nothing to clear for them.
        view= (View) finder.findRequiredView(source,R.id.one_yuan_goods_address_bg,
                "method 'onAddressClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddressClick();
            }
        } );
        view= (View) finder.findRequiredView(source,R.id.one_yuan_goods_evaluate_all,
                "method 'onEvaluateClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEvaluateClick(p0);
            }
        } );
        // The home and share views both go to onTitleClick, which treats the home id specially and
        // treats any other id as share.
        view= (View) finder.findRequiredView(source,R.id.one_yuan_goods_home_alpha,
                "method 'onTitleClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitleClick(p0);
            }
        } );
        view= (View) finder.findRequiredView(source,R.id.one_yuan_goods_share_alpha,
                "method 'onTitleClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitleClick(p0);
            }
        } );
        view= (View) finder.findRequiredView(source,R.id.one_yuan_goods_service,
                "method 'onBottomClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomClick(p0);
            }
        } );
    }

    /**
     * Called when the activity is torn down. It clears the references after the base binder has
     * cleared its own fields.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulling these fields is what the activity's network callbacks check for (mGoodsName,
        // mEvaluateBg, mImgDetailsView, mRecommendRv, mMemberAddressTv), so a late response after
        // teardown returns early instead of touching dead views.
        target.mScrollView = null;
        target.mContainer = null;
        target.mBanner = null;
        target.mTitleLayout = null;
        target.mTitleLine = null;
        target.mVipPrice = null;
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
        target.mOverseasBg = null;
        target.mOverseasImg = null;
        target.mOverseasText = null;
        target.mTabLayout = null;
        target.mDetailTitle = null;
        target.mRecommendBg = null;
        target.mRecommendRv = null;
    }
}
