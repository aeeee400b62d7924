/*
 * Shows the rules layout in a full-width dialog sized to its content; tapping the close view
 * dismisses it.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.daltano.android.b2b2c.R;

public class MentorRuleDialog extends Dialog {
    public MentorRuleDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mentor_rule);
        getWindow().setWindowAnimations(android.R.style.Animation);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window spans the screen width and
        // fits its content's height.
        getWindow().setLayout(-1, -2);
        findViewById(R.id.mentor_rule_close).setOnClickListener(view -> dismiss());
    }
}
