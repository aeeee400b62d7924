// Stand-in for XPopup (com.lxj.xpopup), which is not served here: only the members this project calls,
// under the names its callers use.
package com.lxj.xpopup.core;

import androidx.lifecycle.Lifecycle;
import com.lxj.xpopup.XPopup;

public class PopupInfo {
    /** Dismiss when the dimmed area outside the popup is touched. */
    public boolean isDismissOnTouchOutside = true;
    /** Boolean options the stand-in keeps but does not act on. */
    public boolean isDismissOnBackPressed = true;
    public boolean j = true;
    public boolean k = true;
    /** Navigation bar colour while the popup shows (not drawn by the stand-in). */
    public int navigationBarColor = XPopup.getNavigationBarColor();
    /** Host lifecycle: the popup is dismissed when it is destroyed. */
    public Lifecycle hostLifecycle;
    /** Dim the screen behind the popup. */
    public boolean hasShadowBg = true;
    /** The view an attached popup is placed against, and the shift from there. */
    public android.view.View atView;
    public int offsetX;
    public int offsetY;
    public com.lxj.xpopup.interfaces.XPopupCallback xPopupCallback;
    /** Told when the popup is shown and dismissed. */
    public com.lxj.xpopup.interfaces.SimpleCallback callback;
    /** Runs when the popup shows and before it is taken away. */
    public com.lxj.xpopup.animator.PopupAnimator customAnimator;
}
