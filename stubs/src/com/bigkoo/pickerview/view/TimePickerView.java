// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served here: only the members this project calls.
// show() opens a dialog with the platform date (and, when hours are picked, time) pickers; OK hands the date to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    public Calendar start, end, date = Calendar.getInstance();
    public boolean[] type = {true, true, true, false, false, false};
    private AlertDialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        DatePicker datePicker = new DatePicker(context);
        datePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), null);
        if (start != null) datePicker.setMinDate(start.getTimeInMillis());
        if (end != null) datePicker.setMaxDate(end.getTimeInMillis());
        box.addView(datePicker);
        TimePicker timePicker = null;
        if (type.length > 3 && type[3]) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(date.get(Calendar.MINUTE));
            box.addView(timePicker);
        }
        final TimePicker tp = timePicker;
        dialog = new AlertDialog.Builder(context).setView(box)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            tp == null ? 0 : tp.getHour(), tp == null ? 0 : tp.getMinute());
                    date = c;
                    listener.onTimeSelect(c.getTime(), box);
                }).show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
