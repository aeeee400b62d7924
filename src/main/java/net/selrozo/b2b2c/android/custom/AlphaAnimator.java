package net.selrozo.b2b2c.android.custom;

import com.lxj.xpopup.animator.PopupAnimator;

/** Popup animator (XPopup.Builder.customAnimator) that fades the popup's content in and out. */
public class AlphaAnimator extends PopupAnimator {
    @Override
    public void initAnimator() {
        targetView.setAlpha(0f);
    }

    @Override
    public void animateShow() {
        targetView.animate().alpha(1f).setDuration(animationDuration).start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate().alpha(0f).setDuration(animationDuration).start();
    }
}
