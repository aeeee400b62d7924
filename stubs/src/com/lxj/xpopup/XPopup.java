// Stand-in for XPopup (com.lxj.xpopup), which is not served here: only the members this project calls,
// under the names its callers use.
package com.lxj.xpopup;

import android.content.Context;
import androidx.lifecycle.Lifecycle;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {
    /** Default navigation bar colour for popups (set by the application at start). */
    public static int d;
    /** Colour of the dimmed layer behind a popup (set by the application at start). */
    public static int e = 0x66000000;

    public static class Builder {
        /** The options that show() hands to the popup. */
        public final PopupInfo a = new PopupInfo();

        public Builder() {
        }

        public Builder(Context context) {
        }

        public Builder hasShadowBg(boolean value) {
            a.hasShadowBg = value;
            return this;
        }

        public Builder atView(android.view.View view) {
            a.atView = view;
            return this;
        }

        public Builder offsetX(int value) {
            a.offsetX = value;
            return this;
        }

        public Builder offsetY(int value) {
            a.offsetY = value;
            return this;
        }

        public Builder setPopupCallback(com.lxj.xpopup.interfaces.XPopupCallback callback) {
            a.xPopupCallback = callback;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            a.b = value;
            return this;
        }

        public Builder dismissOnBackPressed(boolean value) {
            a.g = value;
            return this;
        }

        public Builder autoOpenSoftInput(boolean value) {
            return this;
        }

        public Builder customHostLifecycle(Lifecycle lifecycle) {
            a.l = lifecycle;
            return this;
        }

        public Builder popupImplColor(int color) {
            return this;
        }

        /** Hands these options to the popup, ready for show(). */
        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = a;
            return popup;
        }

        /** An option without arguments; the stand-in keeps every popup until dismiss(), so it changes nothing. */
        public Builder a() {
            return this;
        }

        /** An option without arguments; the stand-in always shows popups inside the activity view, so it changes nothing. */
        public Builder b() {
            return this;
        }

        public Builder navigationBarColor(int color) {
            a.h = color;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            a.callback = callback;
            return this;
        }

        /** Options about window handling, dragging and size; the stand-in shows popups in the activity view at their layout size. */
        public Builder isDestroyOnDismiss(boolean value) {
            return this;
        }

        public Builder isViewMode(boolean value) {
            return this;
        }

        public Builder enableDrag(boolean value) {
            return this;
        }

        public Builder isThreeDrag(boolean value) {
            return this;
        }

        public Builder maxHeight(int height) {
            return this;
        }

        public Builder hasNavigationBar(boolean value) {
            return this;
        }

        public Builder customAnimator(com.lxj.xpopup.animator.PopupAnimator animator) {
            a.customAnimator = animator;
            return this;
        }
    }
}
