// Stand-in for XPopup (com.lxj.xpopup), which is not served here: a full-width popup that drops down from
// under a view (the builder's atView), dimming the part of the screen below it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import androidx.annotation.NonNull;
import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.TOP;
    }

    @Override
    protected void onShow() {
        post(() -> {
            View atView = popupInfo.atView;
            if (atView == null || !isShow()) {
                return;
            }
            int[] mine = new int[2], at = new int[2];
            getLocationInWindow(mine);
            atView.getLocationInWindow(at);
            popupImplView.setTranslationY(at[1] - mine[1] + atView.getHeight() + popupInfo.offsetY);
        });
    }
}
