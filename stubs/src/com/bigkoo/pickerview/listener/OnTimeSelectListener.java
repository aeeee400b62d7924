// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here: only the members this project calls.
package com.bigkoo.pickerview.listener;

import android.view.View;
import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
