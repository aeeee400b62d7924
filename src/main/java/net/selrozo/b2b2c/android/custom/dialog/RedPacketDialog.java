/*
 * Shows a full-window red packet promotion whose picture is loaded from a URL set beforehand.
 * Tapping the picture opens the red packet page for a logged-in user, or the login page otherwise.
 * Close or Back dismisses the dialog. setImgUrl must be called before the first show, because
 * onCreate reads the URL once.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.ui.mine.LoginActivity;
import net.selrozo.b2b2c.android.ui.redpacketrain.RedPacketIndexActivity;
import net.selrozo.b2b2c.android.util.LoadImage;

public class RedPacketDialog extends Dialog {

    /**
     * Read only in onCreate. Later changes do not reload the picture.
     */
    private String imgUrl;
    public Context context;

    ImageView mBgImg;

    public RedPacketDialog(Context context) {
        super(context, R.style.CommonDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_redpacket_dialog);
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        // Uses the platform's default window animation for showing and hiding.
        int anim = android.R.style.Animation;
        dialogWindow.setWindowAnimations(anim); // 添加动画
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialogWindow.setGravity(Gravity.CENTER);
        // mBgImg is bound by this point, so the picture loads into the view just inflated.
        LoadImage.loadRemoteImg(context, mBgImg, imgUrl);
    }

    @Override
    public void onBackPressed() {
        // super cancels the dialog if it is cancelable, dismiss closes it regardless, and unbind
        // clears mBgImg.
        super.onBackPressed();
        dismiss();
        ButterKnife.unbind(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.iv_bg:
                // A logged-in user goes to the red packet page and the dialog closes. Otherwise
                // the login page opens and the dialog stays, so the picture can be tapped again
                // afterwards.
                if (ShopHelper.isLogin()) {
                    context.startActivity(new Intent(context, RedPacketIndexActivity.class));
                    dismiss();
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
                break;
        }
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
