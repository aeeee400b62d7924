// Stand-in for XPopup (com.lxj.xpopup), which is not served here: a popup opened next to a view (the builder's
// atView): below it, or above it when there is no room below, shifted by the builder's offsets, on the
// popup's own background.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import androidx.annotation.NonNull;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    protected Drawable getPopupBackground() {
        return null;
    }

    /** Largest size of the content; 0 means no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onCreate() {
        Drawable background = getPopupBackground();
        if (background != null) {
            popupImplView.setBackground(background);
        }
        if (getMaxWidth() > 0 && popupImplView.getLayoutParams().width > getMaxWidth()) {
            popupImplView.getLayoutParams().width = getMaxWidth();
        }
        if (getMaxHeight() > 0 && popupImplView.getLayoutParams().height > getMaxHeight()) {
            popupImplView.getLayoutParams().height = getMaxHeight();
        }
    }

    @Override
    protected void onShow() {
        post(this::placeAtView);
    }

    /** Moves the content next to the atView, in this layer's coordinates. */
    protected void placeAtView() {
        View atView = popupInfo.atView;
        if (atView == null || !isShow()) {
            return;
        }
        int[] mine = new int[2], at = new int[2];
        getLocationInWindow(mine);
        atView.getLocationInWindow(at);
        int x = at[0] - mine[0], top = at[1] - mine[1], bottom = top + atView.getHeight();
        int y = bottom + popupImplView.getHeight() <= getHeight() ? bottom : top - popupImplView.getHeight();
        popupImplView.setTranslationX(Math.max(0, Math.min(x + popupInfo.offsetX, getWidth() - popupImplView.getWidth())));
        popupImplView.setTranslationY(Math.max(0, y + popupInfo.offsetY));
    }
}
