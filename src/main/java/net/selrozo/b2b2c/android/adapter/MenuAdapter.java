/*
 * Renders a vertical menu where exactly one entry is marked selected. The mark is a selected
 * state, bold text, a visible underline view and a white background. The adapter remembers the
 * views of the current selection, so a new tap can undo the old mark. Each selection posts a
 * MenuSelectEvent with the position on the default EventBus for other screens to react.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.Menu;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.ui.home.MenuSelectEvent;

import org.greenrobot.eventbus.EventBus;

public class MenuAdapter extends RRecyclerAdapter<Menu> {

    /**
     * Position of the selected entry. It starts at 0, so the first entry is selected before any
     * tap.
     */
    private int currentPosition = 0;
    private View currentLine;
    private View currentView;
    private View lastBgView;

    public MenuAdapter(Context context) {
        super(context, R.layout.menu_list_item);
    }

    @Override
    public void convert(RecyclerHolder holder, Menu entity, int i) {
        View view = holder.getConvertView();
        // Forces each row to full width and content height, whatever params the inflated layout
        // carried.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView textview = (TextView) holder.getView(R.id.tvMenuName);
        View lineView = holder.getView(R.id.menu_item_line);

        if (currentPosition == i) {
            textview.setSelected(true);
            lineView.setVisibility(View.VISIBLE);

            // Only the first bind of the selected position has no remembered views. That bind runs
            // the full selection, so the initial entry gets bold text and white background, and an
            // event for position 0 is posted.
            if (currentView == null || currentLine == null) {
                selectedItem(view, textview, lineView, i);
            }

            // The selected row's views are recaptured on every bind, since recycling may have put
            // this position in a different holder.
            currentView = textview;
            currentLine = lineView;
        } else {
            textview.setSelected(false);
            view.setSelected(false);
            lineView.setVisibility(View.INVISIBLE);
        }

        textview.setText(entity.getMenuName());
        holder.setOnClickListener(R.id.tvMenuName, v -> selectedItem(view, v, lineView, i));
    }

    /**
     * Undoes the old selection's state, typeface, underline and background, then applies all four
     * to the new views. It records them and posts the event, so only one entry looks selected at a
     * time.
     */
    private void selectedItem(View view, View v, View lineView, int i) {
        if (currentView != null) {
            currentView.setSelected(false);
            ((TextView)currentView).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        if (currentLine != null) {
            currentLine.setVisibility(View.INVISIBLE);
        }
        if (lastBgView != null) {
            lastBgView.setBackgroundColor(Color.parseColor("#F7F7F7"));
        }

        view.setBackgroundColor(Color.WHITE);
        v.setSelected(true);
        ((TextView)v).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        lineView.setVisibility(View.VISIBLE);
        currentView = v;
        currentLine = lineView;
        currentPosition = i;
        lastBgView = view;

        EventBus.getDefault().post(new MenuSelectEvent(i));
    }
}
