/*
 * Connects WelcomeActivity's bound fields to its layout and routes their taps to its onClick. bind
 * looks up the ad image and the countdown text as required views and stores each one in its field.
 * It gives each view a listener that drops repeat clicks in quick succession before calling
 * target.onClick. unbind clears both fields, and WelcomeActivity's ad callback relies on this by
 * checking adImg for null.
 */
package net.selrozo.b2b2c.android;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the layout lacks this view.
        view = finder.findRequiredView(source, R.id.welcome_ad_img, "field 'adImg' and method 'onClick'");
        target.adImg = finder.castView(view, R.id.welcome_ad_img, "field 'adImg'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clicked
                    ) {
                        target.onClick(clicked);
                    }
                }
        );

        view = finder.findRequiredView(source, R.id.welcome_count, "field 'mCountTv' and method 'onClick'");
        target.mCountTv = finder.castView(view, R.id.welcome_count, "field 'mCountTv'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clicked
                    ) {
                        target.onClick(clicked);
                    }
                }
        );
    }

    @Override
    public void unbind(T target) {
        target.adImg = null;
        target.mCountTv = null;
    }
}
