package net.selrozo.b2b2c.android.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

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
}
