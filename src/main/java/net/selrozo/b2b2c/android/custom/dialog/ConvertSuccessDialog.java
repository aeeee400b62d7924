/*
 * Full-screen result shown after a card redemption. It displays the card's value, the membership
 * months granted and a red or white card picture, then either opens the main screen or posts an
 * event before closing. All content comes from the constructor arguments and is applied once in
 * onCreate.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.qing.stepviewlib.utils.ScreenUtils;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.util.UIUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 兑换成功
 */

public class ConvertSuccessDialog extends Dialog {

    private String amount;
    private int monthNumber, cardTypeId;

    public ConvertSuccessDialog(Context context, String amount, int monthNumber, int cardTypeId) {
        super(context, R.style.CommonDialog);
        this.amount = amount;
        this.monthNumber = monthNumber;
        this.cardTypeId = cardTypeId;
    }

    @Bind(R.id.convert_success_amount)//充值卡面值
            TextView mAmountTv;
    @Bind(R.id.convert_success_vip_month_number)//获得会员月数
            TextView mMonthNumTv;
    @Bind(R.id.convert_success_desc_bg)//描述
            LinearLayout mDescBg;
    @Bind(R.id.convert_success_vip_month_bg)//赠送月数
            LinearLayout mVipMonthBg;
    @Bind(R.id.convert_success_img)//图片
            ImageView mVipImg;
    @Bind(R.id.convert_success_vip_type)//VIP类型
            TextView mVipTypeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_convert_success);
        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.TOP);
        ButterKnife.bind(this);
        // cardTypeId 2 selects the white label and image; any other value, including 0, selects
        // red.
        mVipTypeTv.setText(cardTypeId == 2 ? "白卡会员" : "红卡会员");
        mVipImg.setImageResource(cardTypeId == 2 ? R.drawable.convert_success_white : R.drawable.convert_success_red);
        // For example, monthNumber 3 shows "3个月" and amount "12.00" shows "¥12.00".
        mMonthNumTv.setText(monthNumber + "个月");
        mAmountTv.setText("¥" + amount);
        if (monthNumber == 0) {//无会员月数时隐藏月数并调整描述位置
            mVipMonthBg.setVisibility(View.GONE);
            // The new params replace those from the layout file, dropping any margins or rules
            // mDescBg had there, and place it 260dp from the top, centred horizontally.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = ScreenUtils.dp2px(getContext(), 260);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mDescBg.setLayoutParams(layoutParams);
            // This replaces the card image chosen above, so zero months shows this picture
            // whatever the card type.
            mVipImg.setImageResource(R.drawable.convert_success_no);
        }

    }

    @OnClick({R.id.convert_success_check, R.id.convert_success_buy})
    public void onClick(View v) {
        switch (v.getId()) {
            //购物
            case R.id.convert_success_buy:
                UIUtils.goMain(0);
                break;
            //查看
            case R.id.convert_success_check:
                // Posts the boxed Integer 10000 on the default EventBus, where it reaches
                // subscribers to Integer events; this dialog does not subscribe itself.
                EventBus.getDefault().post(10000);
                break;
        }
        // Runs for both buttons and for any other id.
        dismiss();
    }
}
