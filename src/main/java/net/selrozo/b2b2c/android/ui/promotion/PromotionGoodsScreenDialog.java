package net.selrozo.b2b2c.android.ui.promotion;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * Filter of the promotion goods: price and commission-rate ranges, minimum batch, free delivery,
 * voucher, store kind, gift and sale kind. Save hands the chosen filter (request parameters) to the listener.
 */
public class PromotionGoodsScreenDialog extends Dialog {
    ImageView mBtnBack;
    TextView mTvCommonTitle, mBtnMore, mBtnClear, mBtnRevert, mBtnSelectSave;
    EditText mEtPriceFrom, mEtPriceTo, mEtNumBatch, mEtRateFrom, mEtRateTo;
    RadioButton mRbDeliveryNo, mRbDelivery, mRbVoucherNo, mRbVoucher;
    TextView mBtnStoreDefault, mBtnOwnShop, mBtnOtherShop, mBtnGiftDefault, mBtnGift, btnXianshi, btnPreShow, mBtnPayPresell;
    LinearLayout mLlCategory, mLlBrand, mLlSort;
    ScrollView mScrollView;
    private final OnScreenListener listener;

    public interface OnScreenListener {
        void onScreen(Map<String, String> filter);
    }

    public PromotionGoodsScreenDialog(Context context, OnScreenListener listener) {
        super(context, android.R.style.Theme_Light_NoTitleBar);
        this.listener = listener;
        setContentView(R.layout.dialog_promotion_goods_screen);
        ButterKnife.bind(this);
        group(mBtnStoreDefault, mBtnOwnShop, mBtnOtherShop);
        group(mBtnGiftDefault, mBtnGift, btnXianshi, btnPreShow, mBtnPayPresell);
        btnRevertClick();
    }

    /** One choice at a time in a row of buttons. */
    private static void group(final TextView... buttons) {
        for (TextView b : buttons) {
            b.setOnClickListener(v -> {
                for (TextView o : buttons) o.setSelected(o == v);
            });
        }
    }

    private static int chosen(TextView... buttons) {
        for (int i = 0; i < buttons.length; i++) if (buttons[i].isSelected()) return i;
        return 0;
    }

    void onBackClick() {
        dismiss();
    }

    void btnRevertClick() {
        for (EditText e : new EditText[]{mEtPriceFrom, mEtPriceTo, mEtNumBatch, mEtRateFrom, mEtRateTo}) e.setText("");
        mRbDeliveryNo.setChecked(true);
        mRbVoucherNo.setChecked(true);
        mBtnStoreDefault.performClick();
        mBtnGiftDefault.performClick();
    }

    void btnSelectSaveClick() {
        Map<String, String> filter = new HashMap<>();
        put(filter, "priceFrom", mEtPriceFrom);
        put(filter, "priceTo", mEtPriceTo);
        put(filter, "rateFrom", mEtRateFrom);
        put(filter, "rateTo", mEtRateTo);
        put(filter, "numBatch", mEtNumBatch);
        if (mRbDelivery.isChecked()) filter.put("freeDelivery", "1");
        if (mRbVoucher.isChecked()) filter.put("voucher", "1");
        filter.put("storeKind", String.valueOf(chosen(mBtnStoreDefault, mBtnOwnShop, mBtnOtherShop)));
        filter.put("saleKind", String.valueOf(chosen(mBtnGiftDefault, mBtnGift, btnXianshi, btnPreShow, mBtnPayPresell)));
        if (listener != null) listener.onScreen(filter);
        dismiss();
    }

    private static void put(Map<String, String> filter, String key, EditText e) {
        String v = e.getText().toString().trim();
        if (!TextUtils.isEmpty(v)) filter.put(key, v);
    }
}
