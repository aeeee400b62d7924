/*
 * Attached popup from the XPopup library that shows the popup_guide layout on a transparent
 * background.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.hn.library.R;
import com.lxj.xpopup.core.AttachPopupView;

public class GuidePopup extends AttachPopupView {

    public GuidePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @Override
    protected Drawable getPopupBackground() {
        // A color resource passed to getDrawable comes back as a drawable of that color, here the
        // library's transparent color, so only the layout's own content shows.
        return getResources().getDrawable(R.color.transparent);
    }

    @Override
    protected int getImplLayoutId() {
        return com.daltano.android.b2b2c.R.layout.popup_guide;
    }
}
