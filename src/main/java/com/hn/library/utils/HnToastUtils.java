/*
 * Shows short toasts through the application context, so callers need no Activity; the resource
 * overload looks up the text first.
 */
package com.hn.library.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.hn.library.HnBaseApplication;

public class HnToastUtils {
    public static void showToastShort(String msg) {
        Toast.makeText(HnBaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastShort(int resId) {
        showToastShort(HnBaseApplication.getContext().getString(resId));
    }

    public static void showCenterToast(String msg) {
        Toast toast = Toast.makeText(HnBaseApplication.getContext(), msg, Toast.LENGTH_SHORT);
        // Centres the toast with zero x and y offsets.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
