// Stand-in for XPopup (com.lxj.xpopup), which is not served here: the popup callbacks this project implements.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onCreated();

    void onShow();

    void onDismiss();

    /** The stand-in's popups do not take the back key, so this is not called. */
    boolean onBackPressed();
}
