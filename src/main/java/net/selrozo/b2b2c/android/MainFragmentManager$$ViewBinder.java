/*
 * Wires the layout's views into a MainFragmentManager. bind looks up each view by id in the source
 * and stores it in the matching field. It routes clicks on the ad image and on the countdown label
 * to the target's onClick. unbind sets the same five fields back to null.
 */
package net.selrozo.b2b2c.android;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

@SuppressWarnings("unchecked")
public class MainFragmentManager$$ViewBinder<T extends MainFragmentManager> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is missing from the layout; the quoted text only
        // names the field in that failure message.
        target.mSplashBg = finder.castView((View) finder.findRequiredView(source, R.id.main_splash_bg, "field 'mSplashBg'"), R.id.main_splash_bg, "field 'mSplashBg'");
        View view = (View) finder.findRequiredView(source, R.id.main_ad_img, "field 'mADImg' and method 'onClick'");
        target.mADImg = finder.castView(view, R.id.main_ad_img, "field 'mADImg'");
        // Both clickable views share target.onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.main_ad_count, "field 'mADCountTv' and method 'onClick'");
        target.mADCountTv = finder.castView(view, R.id.main_ad_count, "field 'mADCountTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mVipBtn = finder.castView((View) finder.findRequiredView(source, R.id.main_vip_btn, "field 'mVipBtn'"), R.id.main_vip_btn, "field 'mVipBtn'");
        target.mBottomBar = finder.castView((View) finder.findRequiredView(source, R.id.main_bottom_bar, "field 'mBottomBar'"), R.id.main_bottom_bar, "field 'mBottomBar'");
    }

    @Override
    public void unbind(T target) {
        target.mSplashBg = null;
        target.mADImg = null;
        target.mADCountTv = null;
        target.mVipBtn = null;
        target.mBottomBar = null;
    }
}
