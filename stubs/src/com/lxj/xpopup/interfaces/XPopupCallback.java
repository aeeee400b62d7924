// Stand-in for XPopup (com.lxj.xpopup), which is not served here: the popup life-cycle callback in the form
// without arguments that this project implements.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onCreated();

    void onShow();

    void onDismiss();

    /** Whether the popup handles the back key itself. */
    boolean onBackPressed();
}
