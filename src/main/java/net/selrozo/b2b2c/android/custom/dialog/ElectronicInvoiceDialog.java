package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

/**
 * Explains electronic invoices before a paper one is chosen; its two buttons report to the click
 * listener and close it.
 */
public class ElectronicInvoiceDialog extends SheetDialog {
    private View.OnClickListener listener;

    public ElectronicInvoiceDialog(Context context) {
        super(context, false);
        text("电子发票与纸质发票具有同等法律效力，可作为用户维权、保修的有效凭据，开具后可在订单详情中查看和下载。", true);
        TextView cancel = button("继续使用电子发票", this::click), confirm = button("改开纸质发票", this::click);
        cancel.setId(R.id.dialog_electronic_invoice_cancel);
        confirm.setId(R.id.dialog_electronic_invoice_confirm);
        row(cancel, confirm);
    }

    private void click(View v) {
        dismiss();
        if (listener != null) listener.onClick(v);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
