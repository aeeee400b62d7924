/*
 * Centered popup whose only controls are a close image and a confirm image, and both do the same
 * thing. Either click runs the callback set through setOnDismiss, if there is one, and then
 * dismisses the popup.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lxj.xpopup.core.CenterPopupView;
import com.videolibrary.R;

/**
 * Function:生日福利弹窗
 */
public class BirthdayWelfarePopup extends CenterPopupView {


    ImageView mIvClose;
    ImageView mIvConfirm;
    private onDismiss mOnDismiss;

    public BirthdayWelfarePopup(Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @Override
    protected int getImplLayoutId() {
        return com.daltano.android.b2b2c.R.layout.popup_birthday_welfare;
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // The two ids come from different R classes; a click on any other view does nothing.
        if (id == R.id.iv_close || id == com.daltano.android.b2b2c.R.id.iv_confirm) {
            if (mOnDismiss != null) {
                mOnDismiss.onDismiss();
            }
            dismiss();
        }
    }


    /**
     * 弹窗隐藏更新数据
     */
    public void setOnDismiss(onDismiss onDismiss) {
        mOnDismiss = onDismiss;
    }

    public interface onDismiss {
        void onDismiss();
    }

}
