/*
 * Shows a full-screen popup offering a trial VIP card, where a tap on its main area sends a
 * logged-out user to the login screen or, for a logged-in user, asks the server for the trial
 * card. The constructor inflates the layout, builds the PopupWindow and wires every listener.
 * After that, showPopupWindow can be called to display it. The context and application are kept in
 * fields because the click handler uses them later.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.common.ApiHelper;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.mine.LoginActivity;

public class VipProbationDialog {
    Context context;
    private MyShopApplication myApplication;
    View popupView;
    PopupWindow mPopupWindow;
    RelativeLayout all;
    ImageButton close;

    public VipProbationDialog(Context context, MyShopApplication myApplication) {
        this.context = context;
        this.myApplication = myApplication;

        popupView = LayoutInflater.from(context).inflate(R.layout.dialog_vip_probation, null);

        // The final true makes the popup focusable, so it receives key and back-press events while
        // it is shown.
        mPopupWindow = new PopupWindow(popupView,
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        all = (RelativeLayout) popupView.findViewById(R.id.all);
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first closes the popup in both branches, before the login screen
                // starts or the request is sent.
                mPopupWindow.dismiss();
                if(!ShopHelper.isLogin()){
                    Intent intent = new Intent(context, LoginActivity.class);
                    // Tags the login launch with the source value "probation" for LoginActivity to
                    // read.
                    intent.putExtra("from","probation");
                    context.startActivity(intent);
                } else {
                    //请求领取试用购卡会员
                    ApiHelper.postVipCardTryout(myApplication, context, new ApiHelper.HttpTryoutCallback() {
                        @Override
                        public void success() {
                            // Only success gives feedback. On failure the popup is already closed
                            // and nothing is shown.
                            TToast.showShort(context, "恭喜，你成功领取了试用白卡会员");
                        }

                        @Override
                        public void fail() {
                        }
                    });
                }
            }
        });

        close = (ImageButton) popupView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    public void showPopupWindow() {
        // CENTER gravity with zero offsets places the full-screen popup in the middle of the
        // window.
        mPopupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

}
