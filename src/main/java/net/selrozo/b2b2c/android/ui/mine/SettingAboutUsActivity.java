/*
 * Shows the about screen with a header and the app's version name, prefixed with V, read through
 * APKVersionCodeUtils.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.util.APKVersionCodeUtils;

public class SettingAboutUsActivity extends BaseActivity {

    TextView versionCode;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_setting_about_us);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCommonHeader("关于我们");
        String v = "版本号：V" + APKVersionCodeUtils.getVersionName(this);
        // versionCode must already be bound at this point, since the binder fills it from the
        // layout set in setView.
        versionCode.setText(v);
    }
}
