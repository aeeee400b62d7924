// Stand-in for XPopup (com.lxj.xpopup), which is not served here: a popup placed just below the view
// given to the builder's atView (shifted by offsetX/offsetY), on the background the subclass supplies.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    protected Drawable getPopupBackground() {
        return null;
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams lp) {
        if (getPopupBackground() != null) {
            popupImplView.setBackground(getPopupBackground());
        }
        View anchor = popupInfo.atView;
        if (anchor == null) {
            return;
        }
        int[] at = new int[2];
        int[] origin = new int[2];
        anchor.getLocationInWindow(at);
        View content = getActivity().findViewById(android.R.id.content);
        content.getLocationInWindow(origin);
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.leftMargin = at[0] - origin[0] + popupInfo.offsetX;
        lp.topMargin = at[1] - origin[1] + anchor.getHeight() + popupInfo.offsetY;
        popupImplView.setLayoutParams(lp);
    }
}
