// Stand-in for XPopup (com.lxj.xpopup), which is not served here: only the members this project calls,
// under the names its callers use.
package com.lxj.xpopup.core;

import androidx.lifecycle.Lifecycle;
import com.lxj.xpopup.XPopup;

public class PopupInfo {
    /** Dismiss when the dimmed area outside the popup is touched. */
    public boolean b = true;
    /** Boolean options the stand-in keeps but does not act on. */
    public boolean g = true;
    public boolean j = true;
    public boolean k = true;
    /** Navigation bar colour while the popup shows (not drawn by the stand-in). */
    public int h = XPopup.d;
    /** Host lifecycle: the popup is dismissed when it is destroyed. */
    public Lifecycle l;
    /** Told when the popup is shown and dismissed. */
    public com.lxj.xpopup.interfaces.SimpleCallback callback;
    /** The view an attached popup opens at, and its offset from there. */
    public android.view.View atView;
    public int offsetX, offsetY;
    /** Runs when the popup shows and before it is taken away. */
    public com.lxj.xpopup.animator.PopupAnimator customAnimator;
    /** Told when the popup is created, shown and dismissed (the callback form without arguments). */
    public com.lxj.xpopup.interfaces.XPopupCallback xPopupCallback;
}
