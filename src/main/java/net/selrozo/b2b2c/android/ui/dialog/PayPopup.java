/*
 * Shows a bottom sheet where the user picks one of two payment methods, sees the amount with two
 * decimals and confirms. setData stores the raw amount, which is formatted when the views are
 * first built and again on later shows. Tapping a method row updates mPayType and redraws the
 * selection icons. The pay button reports the chosen type through onSelectPay and leaves closing
 * to the caller, while cancel dismisses.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Description: 支付方式弹出框
 */
public class PayPopup extends BottomPopupView {
    /**
     * Starts at 1, so the first row is preselected when the popup opens.
     */
    private int mPayType = 1;//1：微信   2：支付宝
    private onSelectPay mOnSelectPay;
    private Context mContext;
    /**
     * Raw amount from setData; it must parse as a BigDecimal before the popup is created, because
     * onCreate formats it.
     */
    private String mPayAmount;
    private String mMoney;


    RelativeLayout mPayWechat;
    RelativeLayout mPayAlipay;
    ImageView mPayWechatSeletor;
    ImageView mPayAlipaySelector;
    TextView mTvCancel;
    TextView mTvToPay;
    TextView mTvOnlineTotal;

    public PayPopup(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popuo_pay;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Runs after the layout from getImplLayoutId is inflated, so initView can use the bound
        // fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        retain2(mPayAmount);
        mTvOnlineTotal.setText(mMoney);
        // Exactly one icon is selected, since mPayType only ever holds 1 or 2 and each check
        // matches one of them.
        mPayWechatSeletor.setSelected(mPayType == 1);
        mPayAlipaySelector.setSelected(mPayType == 2);

    }

    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.pay_wechat:
                // Tapping the row that is already selected changes nothing.
                if (mPayType != 1) {
                    mPayType = 1;
                    initView();
                }
                break;
            case R.id.pay_alipay:
                if (mPayType != 2) {
                    mPayType = 2;
                    initView();
                }
                break;
            case com.videolibrary.R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_toPay:
                if (mOnSelectPay != null) {
                    // Does not dismiss; the listener gets 1 or 2 and decides what follows.
                    mOnSelectPay.onSelectPay(mPayType);
                }
                break;
            default:
                break;
        }
    }

    public void setData(String payAmount) {
        mPayAmount = payAmount;
    }

    @Override
    public BasePopupView show() {
        // A non-null total view means onCreate has already run, so the amount is reformatted to
        // pick up a newer setData value; on the first show, onCreate's initView does this instead.
        if (mTvOnlineTotal != null) {
            retain2(mPayAmount);
            mTvOnlineTotal.setText(mMoney);
        }
        return super.show();
    }

    /**
     * Parses and formats to two decimals: "12.5" gives "12.50" and "3" gives "3.00". Extra digits
     * round half-even, so "2.345" gives "2.34". The default locale supplies the decimal separator.
     * A null amount throws NullPointerException and a non-numeric one throws
     * NumberFormatException.
     */
    private void retain2(String payAmount) {
        DecimalFormat format = new DecimalFormat("0.00");
        BigDecimal bigDecimal = new BigDecimal(payAmount);
        mMoney = format.format(bigDecimal);
    }

    public void setOnSelectPay(onSelectPay onSelectPay) {
        mOnSelectPay = onSelectPay;

    }

    /**
     * The type passed in is the mPayType value, 1 or 2.
     */
    public interface onSelectPay {
        void onSelectPay(int type);
    }
}
