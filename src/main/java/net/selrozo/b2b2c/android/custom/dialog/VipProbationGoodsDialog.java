/*
 * Shows a full-screen popup with probation, formal and close buttons, each of which dismisses the
 * popup before acting. Probation and formal both send a logged-out user to LoginActivity; a
 * logged-in user either starts a tryout request through ApiHelper or opens VipOpenActivity. A
 * successful tryout posts EventBus events so listeners can refresh prices and the cart.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.daltano.android.b2b2c.R;
import com.ypy.eventbus.EventBus;

import net.selrozo.b2b2c.android.base.EventObj;
import net.selrozo.b2b2c.android.common.ApiHelper;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.ui.good.GoodBusBean;
import net.selrozo.b2b2c.android.ui.mine.LoginActivity;
import net.selrozo.b2b2c.android.ui.vip.VipOpenActivity;

public class VipProbationGoodsDialog {
    Button probation,formal;
    ImageButton close;
    Context context;

    PopupWindow mPopupWindow;
    View popupView;

    public VipProbationGoodsDialog(final Context context) {
        this.context = context;
        popupView = LayoutInflater.from(context).inflate(R.layout.dialog_vip_goods_probation,null);
        // Fills the screen and is created focusable, so it takes key and touch input while shown;
        // the caller opens it with showPopupWindow.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        probation = (Button) popupView.findViewById(R.id.probation);
        probation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first means the popup is already gone when the login screen or the
                // request callback runs.
                mPopupWindow.dismiss();
                if(!ShopHelper.isLogin()){
                    Intent intent = new Intent(context, LoginActivity.class);
                    // The "from" extra marks the login as coming from this probation button; the
                    // formal button sends no extra.
                    intent.putExtra("from","probation");
                    context.startActivity(intent);
                }else {
                    ApiHelper.postVipCardTryout(MyShopApplication.getInstance(), context, new ApiHelper.HttpTryoutCallback() {
                        @Override
                        public void success() {
                            // Two separate events go out: one GoodBusBean for the price refresh
                            // and one EventObj for the cart.
                            EventBus.getDefault().post(new GoodBusBean(GoodBusBean.refreshPrice));
                            EventBus.getDefault().post(new EventObj(EventObj.CARTREFRESH));
                        }

                        // A failed tryout does nothing here; the popup stays closed.
                        @Override
                        public void fail() {

                        }
                    });
                }
            }
        });

        formal = (Button) popupView.findViewById(R.id.formal);
        formal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if(!ShopHelper.isLogin()){
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, VipOpenActivity.class);
                    context.startActivity(intent);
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

        // The dismiss listener is empty, so closing the popup triggers no further work.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    public void showPopupWindow() {
        // Anchors on popupView and centers with zero x and y offset.
        mPopupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }
}
