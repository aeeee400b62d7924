/*
 * Shows a centered popup with a close button and a code image. Once the image has been laid out, a
 * bitmap snapshot of it is kept. A long press on the content area saves that snapshot to the
 * gallery, and dismissing the popup recycles it.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.CenterPopupView;

import net.selrozo.b2b2c.android.util.BitmapUtils;
import net.selrozo.b2b2c.android.util.UIUtils;

public class OfficialAccountDialog extends CenterPopupView {

    private ImageView mCodeIv;
    /**
     * Snapshot of mCodeIv; it stays null until the first layout pass, so a long press before then
     * saves nothing.
     */
    private Bitmap saveBitmap;

    public OfficialAccountDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mCodeIv = findViewById(R.id.dialog_official_account_code);
        findViewById(R.id.dialog_official_account_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.dialog_official_account_content).setOnLongClickListener(v -> {
            if (saveBitmap != null) {
                BitmapUtils.saveImageToGallery(getContext(), saveBitmap);
            }
            // Returning false leaves the long press unconsumed.
            return false;
        });

        mCodeIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call, so the snapshot is taken once, after the image has a
                // real size.
                mCodeIv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                saveBitmap = UIUtils.convertViewToBitmap(mCodeIv);
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (saveBitmap != null) saveBitmap.recycle();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_official_account;
    }
}
