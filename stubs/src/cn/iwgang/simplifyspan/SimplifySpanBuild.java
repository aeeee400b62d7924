// Stand-in for the simplifyspan library, which is not served here: only the members this project calls.
package cn.iwgang.simplifyspan;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;

import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

/** Appends plain and coloured/clickable pieces into one SpannableStringBuilder. */
public class SimplifySpanBuild {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SimplifySpanBuild append(String text) {
        builder.append(text);
        return this;
    }

    public SimplifySpanBuild append(SpecialTextUnit unit) {
        int start = builder.length();
        builder.append(unit.getText());
        int end = builder.length();
        if (unit.getTextColor() != 0) {
            builder.setSpan(new ForegroundColorSpan(unit.getTextColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        SpecialClickableUnit clickable = unit.getClickableUnit();
        if (clickable != null) {
            builder.setSpan(new CustomClickableSpan(clickable, unit.getTextColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (clickable.getTextView() != null) {
                clickable.getTextView().setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
