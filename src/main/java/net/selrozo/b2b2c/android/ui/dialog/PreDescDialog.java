/*
 * Shows a description text in a full-width dialog anchored to the bottom of the window. The text
 * from the constructor or setDesc is applied when the dialog is created, and dismissing it unbinds
 * its views.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class PreDescDialog extends Dialog {

    private String desc;

    TextView mDesc;

    public PreDescDialog(Context context, String desc) {
        super(context, R.style.CommonDialog);
        this.desc = desc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pre_desc);
        // Gives the window full width and content height, placed at the bottom of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        ButterKnife.bind(this);
        mDesc.setText(desc);
    }

    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ButterKnife.unbind(this);
    }

    /**
     * Only changes the stored text, which reaches the view solely when onCreate runs afterwards.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }
}
