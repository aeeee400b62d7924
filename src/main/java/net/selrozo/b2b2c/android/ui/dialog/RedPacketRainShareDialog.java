/*
 * Shows a full-width dialog pinned to the bottom of the screen that states the single-order amount
 * needed for one red-packet rain chance. Its buy button opens SpecialActivity for the special id
 * passed in. The constructor keeps the amount and the id. onCreate binds the views and writes the
 * amount text, and a tap on either button ends in dismiss, which unbinds the views.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import java.math.BigDecimal;

import net.selrozo.b2b2c.android.ui.home.SpecialActivity;

public class RedPacketRainShareDialog extends Dialog {

    TextView mAmountTv;
    private BigDecimal orderAmount;
    private int jumpSpecialId;

    public RedPacketRainShareDialog(Context context,BigDecimal orderAmounts,int jumpSpecialId) {
        super(context, R.style.CommonDialog);

        this.orderAmount = orderAmounts;
        this.jumpSpecialId = jumpSpecialId;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_rain);
        Window dialogWindow = this.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        ButterKnife.bind(this);
        // %s prints BigDecimal's toString, so 99.00 shows as 99.00 and a null amount as null;
        // Html.fromHtml turns the font tag into a coloured span.
        mAmountTv.setText(Html.fromHtml(String.format("单次订单满<font color=\"#FF4A42\">%s</font>元可获一次红包雨机会",orderAmount)));
    }

    // Both the close and the buy button dismiss; buy also opens the special page
    void onClick(View v){
        int viewId = v.getId();
        if (viewId == R.id.share_rain_buy){
            // The special id is appended to the url extra, and the activity starts from the
            // dialog's context before the dialog closes.
            getContext().startActivity(new Intent(getContext(), SpecialActivity.class).putExtra("url", "https://api.shop.example/api/special?specialId="+jumpSpecialId));
        }
        // Runs for both buttons, so close and buy each end the dialog.
        dismiss();
    }


    @Override
    public void dismiss() {
        super.dismiss();
        ButterKnife.unbind(this);
    }

}
