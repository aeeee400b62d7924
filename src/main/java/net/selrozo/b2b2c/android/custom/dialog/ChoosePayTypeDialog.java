/*
 * Bottom sheet that lists up to three payment accounts (Alipay, a bank card and WeChat) and
 * reports the one the user taps. The constructor formats the account data. onCreate binds the
 * views and hides each row whose account text is empty. onClick passes a type code, a display name
 * and the account text to the listener set through setOnTypeClickListener, then closes the dialog.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.util.StringUtils;

/**
 * 选择支付方式
 */

public class ChoosePayTypeDialog extends Dialog {

    private  String alipayNum;
    private String bankNum, bankName, wxNum, wxAccountName;
    private ChoosePayTypeDialog.OnTypeClickListener mOnTypeClickListener;

    public interface OnTypeClickListener {
        /**
         * type is one of "alipay", "bank" or "wxpay", or empty if an unknown view was clicked; num
         * is the same text the row shows in brackets.
         */
        public void onTypeClick(String type, String typeName, String num);
    }
    public  ChoosePayTypeDialog(Context context, String aliAccount, String bankName, String bankNum, String wxNum, String wxaccountName) {
        super(context, R.style.CommonDialog);
        this.alipayNum = StringUtils.accountEncryption("alipay",aliAccount);
        // Only the last four characters of the bank number are kept, e.g. "6222000011112222"
        // becomes "2222"; numbers of four characters or fewer are kept whole, and a null bankNum
        // throws here.
        if (bankNum.length()>4){
            this.bankNum = bankNum.substring(bankNum.length() - 4);
        }else {
            this.bankNum = bankNum;
        }
        this.bankName = bankName;
        this.wxNum = wxNum;
        this.wxAccountName = wxaccountName;
    }

    @Bind(R.id.pay_type_alipay_line)
    View alipayLine;
    @Bind(R.id.pay_type_wx_line)
    View wxLine;
    @Bind(R.id.pay_type_alipay_num)
    TextView alipay;
    @Bind(R.id.pay_type_wx_account)
    TextView wx;
    @Bind(R.id.pay_type_bank_num)
    TextView bank;
    @Bind(R.id.pay_type_wechat)
    LinearLayout wxBg;
    @Bind(R.id.pay_type_alipay)
    LinearLayout alipayBg;
    @Bind(R.id.pay_type_bank)
    LinearLayout bankBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_pay_type);
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        // Full-width, content-height window pinned to the bottom of the screen.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);

        alipay.setText("支付宝" + "(" + alipayNum + ")");
        // A row is hidden when its text is empty, though its label text is still set. The bank row
        // has no separator line, so only its row is toggled.
        alipayBg.setVisibility(TextUtils.isEmpty(alipayNum) ? View.GONE : View.VISIBLE);
        alipayLine.setVisibility(TextUtils.isEmpty(alipayNum) ? View.GONE : View.VISIBLE);
        bank.setText(bankName + "(" + bankNum + ")");
        bankBg.setVisibility(TextUtils.isEmpty(bankNum) ? View.GONE : View.VISIBLE);
        wx.setText("微信" + "(" + wxAccountName + ")");
        wxBg.setVisibility(TextUtils.isEmpty(wxAccountName) ? View.GONE : View.VISIBLE);
        wxLine.setVisibility(TextUtils.isEmpty(wxAccountName) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.pay_type_alipay, R.id.pay_type_wechat, R.id.pay_type_bank})
    public void onClick(View view) {
        String name = "";
        String number = "";
        String type = "";
        switch (view.getId()) {
            case R.id.pay_type_alipay:
                name = "支付宝";
                number = alipayNum;
                type = "alipay";
                break;
            case R.id.pay_type_bank:
                // The bank row passes the bank name rather than a fixed label, and the WeChat row
                // passes the account name rather than wxNum.
                name = bankName;
                number = bankNum;
                type = "bank";
                break;
            case R.id.pay_type_wechat:
                name = "微信";
                number = wxAccountName;
                type = "wxpay";
                break;
            default:
                break;
        }

        if (mOnTypeClickListener != null) {
            mOnTypeClickListener.onTypeClick(type, name, number);
        }
        // The dialog closes on every click, whether or not a listener is set.
        dismiss();
    }

    /****
     * 设置事件监听
     *
     * @param listener
     */
    public void setOnTypeClickListener(ChoosePayTypeDialog.OnTypeClickListener listener) {
        mOnTypeClickListener = listener;
    }
}
