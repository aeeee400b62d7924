// Stand-in for the simplifyspan library, which is not served here: only the members this project calls.
package cn.iwgang.simplifyspan.customspan;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;

/** Clickable piece of text: a click goes to the unit's listener with the unit's TextView. */
public class CustomClickableSpan extends ClickableSpan {
    public interface OnClickableSpanListener {
        void onClick(TextView tv, CustomClickableSpan clickableSpan);
    }

    private final SpecialClickableUnit unit;
    private final int textColor;

    public CustomClickableSpan(SpecialClickableUnit unit, int textColor) {
        this.unit = unit;
        this.textColor = textColor;
    }

    @Override
    public void onClick(View widget) {
        if (unit.getListener() != null) unit.getListener().onClick(unit.getTextView(), this);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (textColor != 0) ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
