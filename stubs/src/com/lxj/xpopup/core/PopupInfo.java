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
}
