/*
 * Shows the success popup after an equity exchange, which is tied to the Activity that opened it.
 * Close and confirm both dismiss the popup, finish that Activity and post a BuyStepBus "finish"
 * event on the default EventBus. The check button opens OrderListActivity with an empty STATE
 * extra and finishes the Activity without posting the event.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.CenterPopupView;

import net.selrozo.b2b2c.android.ui.buy.BuyStepBus;
import net.selrozo.b2b2c.android.ui.order.OrderListActivity;

import org.greenrobot.eventbus.EventBus;

public class EquityExchangeSuccessDialog extends CenterPopupView {
    private Activity mOwnerActivity;

    public EquityExchangeSuccessDialog(Context context) {
        super(context);
        // The cast requires the popup to be built with an Activity context, or construction throws
        // ClassCastException.
        mOwnerActivity = (Activity) context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View.OnClickListener listener = view -> {
            dismiss();
            mOwnerActivity.finish();
            EventBus.getDefault().post(new BuyStepBus("finish"));
        };
        findViewById(R.id.dialog_exchange_success_close).setOnClickListener(listener);
        findViewById(R.id.dialog_exchange_success_confirm).setOnClickListener(listener);

        findViewById(R.id.dialog_exchange_success_check).setOnClickListener(view -> {
            // The order list is started from the popup's context before the owning Activity is
            // finished.
            getContext().startActivity(new Intent(getContext(), OrderListActivity.class).putExtra(OrderListActivity.STATE, ""));
            mOwnerActivity.finish();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_equity_exchange_success;
    }
}
