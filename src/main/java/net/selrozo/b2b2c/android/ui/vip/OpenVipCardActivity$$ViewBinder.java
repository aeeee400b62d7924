/*
 * Binds the activity's tab strip and view pager and sends clicks on its back and get views to
 * onClick. It first runs the base activity binder in both bind and unbind.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class OpenVipCardActivity$$ViewBinder<T extends OpenVipCardActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the fields bound by the base activity are set before this
        // class adds its own.
        super.bind(finder, target, source);
        View view;
        target.mTab = finder.castView(finder.findRequiredView(source, R.id.open_vip_tab, "field 'mTab'"), R.id.open_vip_tab, "field 'mTab'");
        target.mVp = finder.castView(finder.findRequiredView(source, R.id.open_vip_vp, "field 'mVp'"), R.id.open_vip_vp, "field 'mVp'");
        // Back and get only need listeners, so no field is stored for them.
        view = finder.findRequiredView(source, R.id.open_vip_back, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.open_vip_get, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The base fields are cleared first, then this activity's two view fields.
        super.unbind(target);
        target.mTab = null;
        target.mVp = null;
    }
}
