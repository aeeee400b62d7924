/*
 * Connects PosterPopup's view fields to the views in its inflated layout and wires its only click
 * handler. bind runs once the layout exists: each required view is found by id in source, cast to
 * the field's declared type and stored on the target. unbind later clears the same sixteen fields.
 * The lookups do not depend on each other's order, and only the poster background gets a listener.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.selrozo.b2b2c.android.widget.RoundImageView;

/**
 * Typed on T, so the binder also accepts any subclass of PosterPopup and fills the fields it
 * inherits.
 */
public class PosterPopup$$ViewBinder<T extends PosterPopup> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView raises an error that names the quoted field when the id is absent from
        // source, so every id below must exist in the layout. castView then converts the view to
        // the field's type and fails if the layout uses an incompatible class; for example,
        // specialty_poster_img must be a RoundImageView.
        target.mImage = finder.castView((View)finder.findRequiredView(source,R.id.specialty_poster_img ,"field 'mImage'"),R.id.specialty_poster_img,"field 'mImage'");
        target.mTvCurrentPrice = finder.castView((View)finder.findRequiredView(source,R.id.tv_current_price ,"field 'mTvCurrentPrice'"),R.id.tv_current_price,"field 'mTvCurrentPrice'");
        target.mIvVipIcon = finder.castView((View)finder.findRequiredView(source,R.id.iv_vip_icon ,"field 'mIvVipIcon'"),R.id.iv_vip_icon,"field 'mIvVipIcon'");
        target.mTvPriceType = finder.castView((View)finder.findRequiredView(source,R.id.tv_price_type ,"field 'mTvPriceType'"),R.id.tv_price_type,"field 'mTvPriceType'");
        // This id comes from the com.live.shoplib R class rather than the app's own, so the poster
        // layout must hold a view carrying that library id.
        target.mLlPrice = finder.castView((View)finder.findRequiredView(source,com.live.shoplib.R.id.ll_price ,"field 'mLlPrice'"),com.live.shoplib.R.id.ll_price,"field 'mLlPrice'");
        target.mNameTv = finder.castView((View)finder.findRequiredView(source,R.id.tv_good_name ,"field 'mNameTv'"),R.id.tv_good_name,"field 'mNameTv'");
        target.mLlGoodsInfo = finder.castView((View)finder.findRequiredView(source,R.id.ll_goods_info ,"field 'mLlGoodsInfo'"),R.id.ll_goods_info,"field 'mLlGoodsInfo'");
        target.mTvRecommendName = finder.castView((View)finder.findRequiredView(source,R.id.tv_recommend_name ,"field 'mTvRecommendName'"),R.id.tv_recommend_name,"field 'mTvRecommendName'");
        target.mLlRecommendInfo = finder.castView((View)finder.findRequiredView(source,R.id.ll_recommend_info ,"field 'mLlRecommendInfo'"),R.id.ll_recommend_info,"field 'mLlRecommendInfo'");
        target.mAvatar = finder.castView((View)finder.findRequiredView(source,R.id.specialty_poster_avatar ,"field 'mAvatar'"),R.id.specialty_poster_avatar,"field 'mAvatar'");
        target.mMemberTv = finder.castView((View)finder.findRequiredView(source,R.id.tv_referrer ,"field 'mMemberTv'"),R.id.tv_referrer,"field 'mMemberTv'");
        target.mTvBonus = finder.castView((View)finder.findRequiredView(source,R.id.tv_bonus ,"field 'mTvBonus'"),R.id.tv_bonus,"field 'mTvBonus'");
        target.mCodeIv = finder.castView((View)finder.findRequiredView(source,R.id.specialty_poster_code ,"field 'mCodeIv'"),R.id.specialty_poster_code,"field 'mCodeIv'");
        // The background is looked up once and serves both as the field and as the click source,
        // which is why its description text names both.
        View view = (View)finder.findRequiredView(source,R.id.specialty_poster_bg ,"field 'mPosterBg' and method 'onClick'");
        target.mPosterBg = finder.castView(view,R.id.specialty_poster_bg,"field 'mPosterBg'");
        // The debouncing listener merges rapid repeated taps into one doClick, so a double tap
        // toggles the share dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick();
            }
        });
        target.mTvRecommendReason = finder.castView((View)finder.findRequiredView(source,R.id.tv_recommend_reason ,"field 'mTvRecommendReason'"),R.id.tv_recommend_reason,"field 'mTvRecommendReason'");
        target.mTvPriceText = finder.castView((View)finder.findRequiredView(source,R.id.tv_price_text ,"field 'mTvPriceText'"),R.id.tv_price_text,"field 'mTvPriceText'");
    }

    @Override
    public void unbind(final T target) {
        // Clearing the fields drops the popup's references to its views. The listener set in bind
        // stays on the background view itself.
        target.mImage=null;
        target.mTvCurrentPrice=null;
        target.mIvVipIcon=null;
        target.mTvPriceType=null;
        target.mLlPrice=null;
        target.mNameTv=null;
        target.mLlGoodsInfo=null;
        target.mTvRecommendName=null;
        target.mLlRecommendInfo=null;
        target.mAvatar=null;
        target.mMemberTv=null;
        target.mTvBonus=null;
        target.mCodeIv=null;
        target.mPosterBg=null;
        target.mTvRecommendReason=null;
        target.mTvPriceText=null;
    }
}
