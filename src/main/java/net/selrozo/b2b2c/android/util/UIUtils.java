package net.selrozo.b2b2c.android.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import net.selrozo.b2b2c.android.ui.good.GoodBusBean;

import org.greenrobot.eventbus.EventBus;

/** UI helpers shared by the Java part's screens. */
public class UIUtils {
    /** Asks the main screen to show the tab (the caller then finishes). */
    public static void goMain(int tab) {
        EventBus.getDefault().post(new GoodBusBean("goMain", tab));
    }

    /** Lays the view out at the given size (for drawing it off screen). */
    public static void layoutView(View view, int width, int height) {
        view.layout(0, 0, width, height);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** The view drawn into a bitmap of its current size. */
    public static Bitmap convertViewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Text sizes (sp) of a shown dialog: its message, and its buttons. */
    public static void setDialogText(AlertDialog dialog, int messageSp, int buttonSp) {
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) message.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageSp);
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            Button button = dialog.getButton(which);
            if (button != null) button.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonSp);
        }
    }

    /** The poster views drawn into a bitmap of their current size. */
    public static Bitmap loadBitmapFromViewBySystem(View view) {
        return convertViewToBitmap(view);
    }

    public static Bitmap convertViewToBitmapfromHonor(View view) {
        return convertViewToBitmap(view);
    }

    /** Makes the tab indicator as wide as each tab's text rather than the whole tab. */
    public static void reflex(com.google.android.material.tabs.TabLayout tabLayout) {
        tabLayout.setTabIndicatorFullWidth(false);
    }

    /** Fills the view's shape background with the colour (a plain background colour if it has no shape). */
    public static void setShapeColor(View view, int color) {
        if (view.getBackground() instanceof android.graphics.drawable.GradientDrawable) {
            ((android.graphics.drawable.GradientDrawable) view.getBackground().mutate()).setColor(color);
        } else {
            view.setBackgroundColor(color);
        }
    }

    /** Draws the view's shape background (a GradientDrawable) with a 1dp border of the colour. */
    public static void setShapeStrokeColor(View view, int color) {
        if (view.getBackground() instanceof GradientDrawable) ((GradientDrawable) view.getBackground().mutate())
                .setStroke(Math.max(1, (int) view.getResources().getDisplayMetrics().density), color);
    }
}
