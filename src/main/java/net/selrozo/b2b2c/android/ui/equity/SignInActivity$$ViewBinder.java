/*
 * Binds SignInActivity's layout views to its fields and click handlers, and clears those fields
 * again on unbind. bind first lets the base binder run, then for each id looks up a required view,
 * casts it to the field's type and stores it on the target. Views with a handler get a
 * DebouncingOnClickListener that forwards to onClick or onBannerClick. The three banners share
 * onBannerClick, and the sign-in button, rule link and share view share onClick, so both handlers
 * tell their sources apart by view id. unbind nulls the same nine fields that bind set, after the
 * base class clears its own.
 */
package net.selrozo.b2b2c.android.ui.equity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;
import com.ruffian.library.widget.RTextView;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.widget.AddViewLinearLayout;

public class SignInActivity$$ViewBinder<T extends SignInActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Binds whatever views the base activity declares before this class's own ones.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the given description if the id is absent from the layout,
        // so a layout change that drops one of these ids breaks binding at bind time rather than
        // later.
        view = finder.findRequiredView(source, R.id.sign_in_rv, "field 'mSignInRv'");
        target.mSignInRv = (RecyclerView) finder.castView(view, R.id.sign_in_rv, "field 'mSignInRv'");
        view = finder.findRequiredView(source, R.id.sign_in_days, "field 'mSignInDays'");
        target.mSignInDays = (TextView) finder.castView(view, R.id.sign_in_days, "field 'mSignInDays'");
        view = finder.findRequiredView(source, R.id.sign_in_title, "field 'mTitleTv'");
        target.mTitleTv = (TextView) finder.castView(view, R.id.sign_in_title, "field 'mTitleTv'");
        view = finder.findRequiredView(source, R.id.sign_in_equity, "field 'mEquityTv'");
        target.mEquityTv = (TextView) finder.castView(view, R.id.sign_in_equity, "field 'mEquityTv'");
        // One looked-up view serves both purposes: castView stores it as the field, and the
        // listener below is set on the same uncast reference.
        view = finder.findRequiredView(source, R.id.sign_in_btn, "field 'mSignInBtn' and method 'onClick'");
        target.mSignInBtn = (RTextView) finder.castView(view, R.id.sign_in_btn, "field 'mSignInBtn'");
        // The debouncing listener guards against rapid repeat taps, which limits duplicate sign-in
        // requests from the main button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // All three banners route to one handler, and onBannerClick picks the list entry from the
        // view id.
        view = finder.findRequiredView(source, R.id.sign_in_banner1, "field 'mBannerOne' and method 'onBannerClick'");
        target.mBannerOne = (ImageView) finder.castView(view, R.id.sign_in_banner1, "field 'mBannerOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBannerClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sign_in_banner2, "field 'mBannerTwo' and method 'onBannerClick'");
        target.mBannerTwo = (ImageView) finder.castView(view, R.id.sign_in_banner2, "field 'mBannerTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBannerClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sign_in_banner3, "field 'mBannerThree' and method 'onBannerClick'");
        target.mBannerThree = (ImageView) finder.castView(view, R.id.sign_in_banner3, "field 'mBannerThree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBannerClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sign_in_container, "field 'mContainer'");
        target.mContainer = (AddViewLinearLayout) finder.castView(view, R.id.sign_in_container, "field 'mContainer'");
        // The rule and share views are wired only for clicks and get no field, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.sign_in_rule, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.share, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears the fields so the activity no longer holds the views; the callbacks in
        // SignInActivity test these fields for null to detect this.
        super.unbind(target);
        target.mSignInRv = null;
        target.mSignInDays = null;
        target.mTitleTv = null;
        target.mEquityTv = null;
        target.mSignInBtn = null;
        target.mBannerOne = null;
        target.mBannerTwo = null;
        target.mBannerThree = null;
        target.mContainer = null;
    }
}
