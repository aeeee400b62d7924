/*
 * Centered popup showing the outcome of a code exchange from a SweepCode result. onCreate binds
 * the views, then shows either the success panel filled from codeLog or the failure panel. The
 * close button and onDismiss end with the bindings cleared.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.CenterPopupView;

import net.selrozo.b2b2c.android.bean.SweepCode;

/**
 * @描述 兑换结果提示
 */
public class CodeExchangeResultDialog extends CenterPopupView {

    ImageView mStatusImage;

    LinearLayout mSuccessBg;

    TextView mGoodsNameTv;

    TextView mEquityTv;

    TextView mPriceTv;

    TextView mSnTv;

    TextView mDateTv;

    LinearLayout mFailBg;

    private SweepCode sweepCode;

    public CodeExchangeResultDialog(Context context, SweepCode sweepCode) {
        super(context);
        this.sweepCode = sweepCode;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Only status 1 counts as success; any other value takes the failure branch, so codeLog is
        // read only when the status is 1.
        if (sweepCode.exchangeStatus == 1) {
            mSuccessBg.setVisibility(View.VISIBLE);
            mFailBg.setVisibility(View.GONE);
            mStatusImage.setImageResource(R.drawable.code_exchange_success);
            SweepCode.Detail detail = sweepCode.codeLog;
            mGoodsNameTv.setText(detail.goodsName);
            // For an equityPrice of 12, the label reads a red 12 followed by 权益金.
            mEquityTv.setText(Html.fromHtml(String.format("<font color=\"#FF4A42\">%s</font>权益金", detail.equityPrice)));
            mPriceTv.setText(String.format("¥%s", detail.goodsPrice));
            mPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mSnTv.setText(detail.ordersSn);
            mDateTv.setText(detail.useTime);
        } else {
            mStatusImage.setImageResource(R.drawable.code_exchange_fail);
            mFailBg.setVisibility(View.VISIBLE);
            mSuccessBg.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_code_exchange;
    }

    /**
     * Reached through the view binder's debounced close listener.
     */
    void onClick() {
        dismiss();
    }

    /**
     * Unbinding here nulls the view fields once the popup is gone, so code running after dismissal
     * must not touch them.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        ButterKnife.unbind(this);
    }
}
