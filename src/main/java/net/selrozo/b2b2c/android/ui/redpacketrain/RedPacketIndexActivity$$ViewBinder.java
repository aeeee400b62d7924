/*
 * Binds the red packet rain screen's view fields and taps to its inflated layout. bind finds each
 * required view by id in source, casts it into the matching field on target and attaches
 * debouncing listeners. Taps on iv_btn, iv_share and iv_gift all go to the single target.onClick,
 * which tells them apart by view id. unbind nulls the fields set here after the base class has
 * cleared its own.
 */
package net.selrozo.b2b2c.android.ui.redpacketrain;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class RedPacketIndexActivity$$ViewBinder<T extends RedPacketIndexActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so the fields BaseActivity relies on are filled before this
        // screen's own views are looked up.
        super.bind(finder, target, source);
        target.mIvBg = finder.castView((android.view.View) finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'"), R.id.iv_bg, "field 'mIvBg'");
        target.mTvTimes = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_times, "field 'mTvTimes'"), R.id.tv_times, "field 'mTvTimes'");
        android.view.View view;
        // iv_btn is both a field and a click target, so one lookup serves both the cast and the
        // listener.
        view = (android.view.View) finder.findRequiredView(source, R.id.iv_btn, "field 'mIvBtn' and method 'onClick'");
        target.mIvBtn = finder.castView(view, R.id.iv_btn, "field 'mIvBtn'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View param0
                    ) {
                        target.onClick(param0);
                    }
                }
        );
        target.mTvActivityTime = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_activity_time, "field 'mTvActivityTime'"), R.id.tv_activity_time, "field 'mTvActivityTime'");
        target.mTvRule = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_rule, "field 'mTvRule'"), R.id.tv_rule, "field 'mTvRule'");
        // iv_share and iv_gift get listeners but no field, which is why unbind has nothing of
        // theirs to clear.
        view = (android.view.View) finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View param0
                    ) {
                        target.onClick(param0);
                    }
                }
        );
        // This id comes from com.videolibrary.R, not the app's R, and onClick compares against
        // that same constant, so both must stay in step.
        view = (android.view.View) finder.findRequiredView(source, com.videolibrary.R.id.iv_gift, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View param0
                    ) {
                        target.onClick(param0);
                    }
                }
        );
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mIvBg = null;
        target.mTvTimes = null;
        target.mIvBtn = null;
        target.mTvActivityTime = null;
        target.mTvRule = null;
    }
}
