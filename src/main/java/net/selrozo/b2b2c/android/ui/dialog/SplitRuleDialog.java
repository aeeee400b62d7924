/*
 * Shows a centered popup with a fixed rules layout, where both the acknowledge button and the
 * close control simply dismiss it.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.CenterPopupView;

public class SplitRuleDialog extends CenterPopupView {

    public SplitRuleDialog(Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Both ids must exist in this layout, or findViewById returns null and setting the
        // listener throws.
        findViewById(R.id.dialog_split_rule_know).setOnClickListener(view -> dismiss());
        findViewById(R.id.dialog_split_rule_close).setOnClickListener(view -> dismiss());

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_split_rule;
    }
}
