/*
 * Binds the about screen's single version text view into SettingAboutUsActivity after the base
 * binding, and clears it again on unbind.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class SettingAboutUsActivity$$ViewBinder<T extends SettingAboutUsActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // The view is required, so a layout without this id fails at bind time with the field
        // named in the message.
        target.versionCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.versionCode, "field 'versionCode'"), R.id.versionCode, "field 'versionCode'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.versionCode = null;
    }
}
