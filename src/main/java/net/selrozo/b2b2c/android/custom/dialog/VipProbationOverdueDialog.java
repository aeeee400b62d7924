/*
 * Shows a full-screen popup with two buttons and a close icon; noVip and close only dismiss it,
 * while openVip dismisses it and starts VipCardBuyActivity for a result from the hosting activity.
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

import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.vip.VipCardBuyActivity;

public class VipProbationOverdueDialog {
    Button noVip,openVip;
    ImageButton close;

    PopupWindow mPopupWindow;
    View popupView;

    Context context;

    public VipProbationOverdueDialog(final Context context) {
        this.context = context;
        popupView = LayoutInflater.from(this.context).inflate(R.layout.dialog_vip_overdue,null);
        // Full-screen and focusable, so while shown it takes input ahead of the screen below.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        noVip = (Button) popupView.findViewById(R.id.noVip);
        noVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        openVip = (Button) popupView.findViewById(R.id.openVip);
        openVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // The context must be a GoodsDetailActivity, or the cast throws
                // ClassCastException; the buy screen's result returns to that activity's
                // onActivityResult with request code 100, and the intent carries "index" 0.
                Intent intent = new Intent(context, VipCardBuyActivity.class);
                intent.putExtra("index",0);
                ((GoodsDetailActivity)context).startActivityForResult(intent,100);
            }
        });

        close = (ImageButton) popupView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // Nothing runs on dismiss, whichever control closed the popup.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    public void showPopupWindow() {
        // Callers must invoke this to display the popup; the constructor only builds it.
        mPopupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }
}
