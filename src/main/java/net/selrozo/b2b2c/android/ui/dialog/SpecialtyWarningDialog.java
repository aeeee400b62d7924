/*
 * Centered popup that displays the dialog_specialty_warning layout and offers only its close
 * control, which dismisses it. There is no callback, so callers learn nothing about how it closed.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.CenterPopupView;

public class SpecialtyWarningDialog extends CenterPopupView {
    public SpecialtyWarningDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.dialog_specialty_warning_close).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_specialty_warning;
    }
}
