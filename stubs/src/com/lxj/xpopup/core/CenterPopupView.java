// Stand-in for XPopup (com.lxj.xpopup), which is not served here: a popup shown in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import androidx.annotation.NonNull;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }
}
