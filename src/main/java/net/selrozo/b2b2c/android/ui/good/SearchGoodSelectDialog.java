/*
 * Full-screen filter dialog for the goods search, built from dialog_search_good_select.
 * ButterKnife binds its views once the content is set. Reset clears the price range, and back and
 * save both close the dialog.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.daltano.android.b2b2c.R;

import butterknife.ButterKnife;

/** Filter panel of the goods search: price range, sort, brand and category rows; reset and save. */
public class SearchGoodSelectDialog extends Dialog {
    /**
     * Package-private so ButterKnife's generated binder can assign these fields.
     */
    ScrollView scrollView;
    TextView btnBack;
    TextView tvCommonTitle;
    TextView btnMore;
    TextView btnClear;
    TextView btnRevert;
    EditText etPriceFrom;
    EditText etPriceTo;
    EditText etNumBatch;
    TextView btnXianshi;
    TextView btnPreShow;
    LinearLayout mBtnPayPresell;
    TextView btnStoreDefault;
    TextView btnOwnShop;
    TextView btnOtherShop;
    TextView btnGiftDefault;
    TextView btnGift;
    LinearLayout llSort;
    LinearLayout llBrand;
    LinearLayout llCategory;
    TextView btnSelectSave;
    TextView mBtnDeliveryDefault;
    TextView mRbDeliveryFree;
    TextView mBtnVoucherDefault;
    TextView mRbStoreVouchers;

    public SearchGoodSelectDialog(Context context) {
        // The DialogFullScreen style sets the window look; the layout arrives later, in onCreate.
        super(context, R.style.DialogFullScreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_good_select);
        // For a Dialog, ButterKnife looks views up in the window's content, so it must follow
        // setContentView.
        ButterKnife.bind(this);
    }

    public void onBackClick(View view) {
        dismiss();
    }

    /**
     * Only the two price boxes are cleared; the other rows keep their state.
     */
    public void btnRevertClick() {
        etPriceFrom.setText("");
        etPriceTo.setText("");
    }

    /**
     * Saving closes the dialog without passing any values back from here.
     */
    public void btnSelectSaveClick() {
        dismiss();
    }

    public void onSortClick(View view) {
    }
}
