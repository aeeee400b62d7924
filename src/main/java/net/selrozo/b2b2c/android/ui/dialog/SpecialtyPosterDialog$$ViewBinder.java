/*
 * Binds twelve view fields of the poster dialog from its inflated layout and routes clicks on the
 * poster background to the dialog's onClick. unbind clears the same fields again. Each lookup uses
 * findRequiredView, so a layout that lacks any of these ids fails the whole bind instead of
 * leaving a field null.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

@SuppressWarnings("unchecked")
public class SpecialtyPosterDialog$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.dialog.SpecialtyPosterDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The background view is looked up once and used twice: it is cast into mPosterBg and also
    // gets the click listener.
    view = finder.findRequiredView(source, R.id.specialty_poster_bg, "field 'mPosterBg' and method 'onClick'");
    target.mPosterBg = finder.castView(view, R.id.specialty_poster_bg, "field 'mPosterBg'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap cannot toggle the share
    // dialog open and shut at once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.mPosterTitle = finder.castView(finder.findRequiredView(source, R.id.specialty_poster_title, "field 'mPosterTitle'"), R.id.specialty_poster_title, "field 'mPosterTitle'");
    target.mImage = finder.castView(finder.findRequiredView(source, R.id.specialty_poster_img, "field 'mImage'"), R.id.specialty_poster_img, "field 'mImage'");
    target.mAvatar = finder.castView(finder.findRequiredView(source, R.id.specialty_poster_avatar, "field 'mAvatar'"), R.id.specialty_poster_avatar, "field 'mAvatar'");
    target.mMemberTv = finder.castView(finder.findRequiredView(source, R.id.tv_referrer, "field 'mMemberTv'"), R.id.tv_referrer, "field 'mMemberTv'");
    target.mNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_good_name, "field 'mNameTv'"), R.id.tv_good_name, "field 'mNameTv'");
    target.mTvBonus = finder.castView(finder.findRequiredView(source, R.id.tv_bonus, "field 'mTvBonus'"), R.id.tv_bonus, "field 'mTvBonus'");
    target.mCodeIv = finder.castView(finder.findRequiredView(source, R.id.specialty_poster_code, "field 'mCodeIv'"), R.id.specialty_poster_code, "field 'mCodeIv'");
    // This id comes from a separate library's R class, so the poster layout must include a view
    // carrying that library id.
    target.mLlPrice = finder.castView(finder.findRequiredView(source, com.live.shoplib.R.id.ll_price, "field 'mLlPrice'"), com.live.shoplib.R.id.ll_price, "field 'mLlPrice'");
    target.mTvCurrentPrice = finder.castView(finder.findRequiredView(source, R.id.tv_current_price, "field 'mTvCurrentPrice'"), R.id.tv_current_price, "field 'mTvCurrentPrice'");
    target.mIvVipIcon = finder.castView(finder.findRequiredView(source, R.id.iv_vip_icon, "field 'mIvVipIcon'"), R.id.iv_vip_icon, "field 'mIvVipIcon'");
    target.mTvPriceType = finder.castView(finder.findRequiredView(source, R.id.tv_price_type, "field 'mTvPriceType'"), R.id.tv_price_type, "field 'mTvPriceType'");
  }

  /**
   * The dialog calls this from onDestroyView through ButterKnife.unbind. After that, the dialog
   * keeps no references to views of the destroyed layout.
   */
  @Override public void unbind(T target) {
    target.mPosterBg = null;
    target.mPosterTitle = null;
    target.mImage = null;
    target.mAvatar = null;
    target.mMemberTv = null;
    target.mNameTv = null;
    target.mTvBonus = null;
    target.mCodeIv = null;
    target.mLlPrice = null;
    target.mTvCurrentPrice = null;
    target.mIvVipIcon = null;
    target.mTvPriceType = null;
  }
}
