/*
 * Full-screen, centred dialog that shows a chart layout and closes from its close or tv_know views
 * or from the back key. ButterKnife binds the click handlers in onCreate and unbinds them on back
 * press. The static showDialog helper stands apart from the dialog. It either shows an existing
 * AlertDialog again or builds a transparent one, sized from the screen's aspect ratio.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.util.DensityUtil;

public class ChartDialog extends Dialog{
    public ChartDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_chart_dialog);
        // Binding must follow setContentView, or the close and tv_know views would not be found
        // yet.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
        // Unbinding happens only on this path; closing through onClick dismisses without it.
        ButterKnife.unbind(this);
    }

    public void onClick(View v){
        switch (v.getId()){
            case R.id.close:
            case R.id.tv_know:
                dismiss();
                break;
        }
    }

    /**
     * When myDialog is non-null, it is only shown again, and context, view and both flags are
     * ignored. Callers must keep the returned dialog to get that reuse.
     */
    public static AlertDialog showDialog(Context context, AlertDialog myDialog, View view, Boolean canceledOnTouchOutside, Boolean cancelable) {
        if (myDialog != null) {
            myDialog.show();
            return myDialog;
        } else {
            myDialog = new AlertDialog.Builder(context).create();
            myDialog.setCancelable(cancelable);
            myDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            myDialog.show();
            myDialog.getWindow().setGravity(Gravity.CENTER);
            myDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            int[] displayMetrics = DensityUtil.getDisplayMetrics(context);
            // Double.valueOf avoids integer division. For metrics 1080 and 1920, v is about 1.778,
            // width is 980 and height is (int)(1.778*980) = 1742, so the dialog keeps the screen's
            // proportions.
            double v = Double.valueOf(displayMetrics[1]) / displayMetrics[0];
            int width = displayMetrics[0] - 100;
            myDialog.getWindow().setLayout(width, (int) (v * width));//注意：该方法要在show方法调用后才生效
            // The caller's view replaces the window content after show, so it is not set through
            // the builder.
            myDialog.getWindow().setContentView(view);
            return myDialog;
        }
    }
}
