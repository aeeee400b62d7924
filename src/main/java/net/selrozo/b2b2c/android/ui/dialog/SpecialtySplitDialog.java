/*
 * Centered popup that shows a money amount and links to two specialty screens. The constructor
 * keeps the amount, and onCreate binds views and writes it through ShopHelper.getPriceString. A
 * click starts the chosen activity, and the binding is released when the popup reports dismissal.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.CenterPopupView;

import java.math.BigDecimal;

import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.ui.specialty.SpecialtyGatherActivity;
import net.selrozo.b2b2c.android.ui.specialty.SpecialtyMineActivity;

public class SpecialtySplitDialog extends CenterPopupView {

    TextView mMoneyTv;
    private BigDecimal amount;

    public SpecialtySplitDialog(Context context, BigDecimal amount) {
        super(context);
        this.amount = amount;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // amount is private with no setter and is read only here, so the text is fixed once the
        // popup is created.
        mMoneyTv.setText(ShopHelper.getPriceString(amount));
    }

    /**
     * The recommend button opens SpecialtyGatherActivity, the reward button SpecialtyMineActivity.
     * Every click ends by dismissing the popup.
     */
    void onClick(View v) {
        if (v.getId() == R.id.dialog_specialty_split_recommend) {
            getContext().startActivity(new Intent(getContext(), SpecialtyGatherActivity.class));
        } else if (v.getId() == R.id.dialog_specialty_split_reward) {
            getContext().startActivity(new Intent(getContext(), SpecialtyMineActivity.class));
        }
        dismiss();
    }

    @Override
    protected void onDismiss() {
        // mMoneyTv is null after this runs, so nothing may use it once the popup has dismissed.
        super.onDismiss();
        ButterKnife.unbind(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_specialty_split_dialog;
    }
}
