/*
 * Shows a centered delete confirmation with an optional subtitle. Cancel dismisses the popup.
 * Confirm runs only the listener given to the constructor, so that listener must dismiss the popup
 * itself if the popup should close.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.CenterPopupView;

public class SpecialtyDeleteDialog extends CenterPopupView {

    public static final String DELETE_SUCCESS = "delete_success";
    private String subTitle;
    private View.OnClickListener onConfirmClickListener;

    public SpecialtyDeleteDialog(Context context, String subTitle, View.OnClickListener listener) {
        super(context);
        this.subTitle = subTitle;
        this.onConfirmClickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_specialty_delete;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView subTitleTv = findViewById(R.id.dialog_specialty_delete_sub_title);
        // A null or empty subtitle keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(subTitle)) {
            subTitleTv.setText(subTitle);
        }
        findViewById(R.id.dialog_specialty_delete_cancel).setOnClickListener(view -> dismiss());
        View confirmBtn = findViewById(R.id.dialog_specialty_delete_confirm);
        // A null listener leaves the confirm button with no click handler.
        confirmBtn.setOnClickListener(onConfirmClickListener);
    }

}
