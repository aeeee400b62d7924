/*
 * Full-screen popup for a welfare reward, with a get image and a close view that are both handled
 * by onClick. type chooses which image pair is used, isSuccess records that the reward was
 * claimed, and isGetClick lets callers see whether get was tapped for type 0. For a logged-in
 * user, the first tap on get requests the package. Once success has run, the next tap opens a
 * special page and closes the popup.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.home.SpecialActivity;
import net.selrozo.b2b2c.android.util.HttpUtils;

public class WelfareDialog implements View.OnClickListener{

    private Context mContext;
    private PopupWindow mPopupWindow;
    private View mRootView;
    private int type=0;//0新人礼包 1奖励提现
    private boolean isGetClick;
    private boolean isSuccess;

    private ImageView mImage;
    private View.OnClickListener onCloseClickListener;

    public WelfareDialog(Context context, int type, View.OnClickListener onCloseClickListener) {
        this.mContext = context;
        this.type = type;
        this.onCloseClickListener = onCloseClickListener;
        mRootView = View.inflate(context, R.layout.dialog_register_welfare, null);
        // No focusable flag is passed, so the popup does not take back presses. It closes through
        // the close view or through dismiss.
        mPopupWindow=new PopupWindow(mRootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        mRootView.findViewById(R.id.welfare_close).setOnClickListener(this);

        mImage = (ImageView) mRootView.findViewById(R.id.welfare_get);
        mImage.setOnClickListener(this);
        // The image is chosen from type at construction. setType changes type afterwards but
        // leaves this image alone until success runs.
        mImage.setImageResource(type == 0 ? R.drawable.new_pac_get : R.drawable.home_cash_get);
    }


    public void show(){
        if(mPopupWindow != null){
            mPopupWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
        }
    }

    public void dismiss(){
        if(mPopupWindow!=null){
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.welfare_get:
                // isGetClick is set before the login check. A logged-out tap on type 0 therefore
                // leaves the popup open and reports true through isGetClick, while other types
                // close it.
                isGetClick = type == 0;
                if(ShopHelper.isLogin(mContext)) {
                    // After a successful claim, a further tap opens the special page instead of
                    // requesting the package again.
                    if(isSuccess){
                        mContext.startActivity(new Intent(mContext, SpecialActivity.class).putExtra("url", "https://api.mall.example/api/special?specialId=731"));
                        dismiss();
                    }else {
                        HttpUtils.getInstance().getPackage(new HttpUtils.OnResponseListener() {
                            @Override
                            public void onSuccess(String result) {
                                success();
                            }

                            @Override
                            public void onError(String msg) {
                                // On error the message is shown and the popup is closed, leaving
                                // isSuccess false.
                                TToast.showShort(mContext, msg);
                                dismiss();
                            }
                        });
                    }
                }else if(!isGetClick) {
                    dismiss();
                }
                break;
            default:
                // Every other id lands here, which for this layout means the close view. The close
                // callback runs only for type 0 when no claim has succeeded.
                dismiss();
                isGetClick = false;
                if (onCloseClickListener != null && type == 0 && !isSuccess) onCloseClickListener.onClick(v);
                break;
        }
    }

    public void setType(int type){
        this.type = type;
    }

    public boolean isGetClick(){
        return this.isGetClick;
    }

    /**
     * Besides being called from the package request's success callback, this method is public. It
     * sets isSuccess and swaps in the success image for the current type.
     */
    public void success() {
        if(mPopupWindow == null) return;
        isSuccess = true;
        mImage.setImageResource(type == 0 ? R.drawable.new_pac_get_success : R.drawable.home_cash_get_success);
    }
}
