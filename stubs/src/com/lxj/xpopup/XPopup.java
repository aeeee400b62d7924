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
    private static int navigationBarColor;
    /** Colour of the dimmed layer behind a popup (set by the application at start). */
    private static int shadowBgColor = 0x66000000;

    public static void setNavigationBarColor(int color) {
        navigationBarColor = color;
    }

    public static int getNavigationBarColor() {
        return navigationBarColor;
    }

    public static void setShadowBgColor(int color) {
        shadowBgColor = color;
    }

    public static int getShadowBgColor() {
        return shadowBgColor;
    }

    public static class Builder {
        /** The options that show() hands to the popup. */
        public final PopupInfo popupInfo = new PopupInfo();

        public Builder() {
        }

        public Builder(Context context) {
        }

        public Builder hasShadowBg(boolean value) {
            popupInfo.hasShadowBg = value;
            return this;
        }

        public Builder atView(android.view.View view) {
            popupInfo.atView = view;
            return this;
        }

        public Builder offsetX(int value) {
            popupInfo.offsetX = value;
            return this;
        }

        public Builder offsetY(int value) {
            popupInfo.offsetY = value;
            return this;
        }

        public Builder setPopupCallback(com.lxj.xpopup.interfaces.XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            popupInfo.isDismissOnTouchOutside = value;
            return this;
        }

        public Builder dismissOnBackPressed(boolean value) {
            popupInfo.isDismissOnBackPressed = value;
            return this;
        }

        public Builder autoOpenSoftInput(boolean value) {
            return this;
        }

        public Builder customHostLifecycle(Lifecycle lifecycle) {
            popupInfo.hostLifecycle = lifecycle;
            return this;
        }

        public Builder popupImplColor(int color) {
            return this;
        }

        /** Hands these options to the popup, ready for show(). */
        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = popupInfo;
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
            popupInfo.navigationBarColor = color;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            popupInfo.callback = callback;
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
            popupInfo.customAnimator = animator;
            return this;
        }
    }
}
