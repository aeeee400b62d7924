/*
 * Shows a centered, full-width dialog that announces a number of red-packet-rain or lottery
 * chances. The constructor stores type, times and lotteryId. onCreate binds the views through
 * ButterKnife and fills them from those values. onClick either opens the matching activity or just
 * closes the dialog, and dismiss unbinds the views, which leaves the view fields null.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.ui.redpacketrain.RedPacketIndexActivity;
import net.selrozo.b2b2c.android.ui.vip.LuckDrawActivity;

public class PayRedPacketDialog extends Dialog {
    TextView mNumTv;
    ImageView mImgBg;
    TextView mTypeTv;
    private int type;
    private int times;
    private String lotteryId;

    /**
     * A type of 1 selects the red-packet variant and any other value selects the lottery variant.
     * lotteryId is read only in the lottery branch.
     */
    public PayRedPacketDialog(Context context, int type, String lotteryId, int times) {
        super(context, R.style.CommonDialog);
        this.times = times;
        this.type = type;
        this.lotteryId = lotteryId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_red_packet);
        // The window is sized after setContentView so that the dialog spans the screen width and
        // is only as tall as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setGravity(Gravity.CENTER);
        // Binding must come before the lines below, because they dereference the three view fields
        // that binding fills.
        ButterKnife.bind(this);
        mImgBg.setImageResource(type == 1 ? R.drawable.pay_red_packet_bg : R.drawable.pay_lottery_bg);
        mTypeTv.setText(type == 1 ? "次红包雨机会" : "次抽奖机会");
        // times is shown as plain digits next to the type label. For example, 3 shows as "3".
        mNumTv.setText(String.valueOf(times));
    }

    void onClick(View view) {
        // Only the background view opens an activity, while the close view falls straight through
        // to dismiss.
        if (view.getId() == R.id.pay_rp_bg) {
            if (type == 1) {
                getContext().startActivity(new Intent(getContext(), RedPacketIndexActivity.class));
            } else {
                getContext().startActivity(new Intent(getContext(), LuckDrawActivity.class).putExtra("lotteryId", lotteryId));
            }
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // unbind runs after the window is gone and nulls mNumTv, mImgBg and mTypeTv through the
        // binder.
        ButterKnife.unbind(this);
    }
}
