// Stand-in for the simplifyspan library, which is not served here: only the members this project calls.
package cn.iwgang.simplifyspan.unit;

import android.widget.TextView;

import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;

public class SpecialClickableUnit {
    private final TextView textView;
    private final CustomClickableSpan.OnClickableSpanListener listener;

    public SpecialClickableUnit(TextView textView, CustomClickableSpan.OnClickableSpanListener listener) {
        this.textView = textView;
        this.listener = listener;
    }

    public TextView getTextView() { return textView; }

    public CustomClickableSpan.OnClickableSpanListener getListener() { return listener; }
}
