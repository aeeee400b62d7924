/*
 * render throws away all child views and rebuilds one column per entry of mStepInfos, using mStep
 * and the three colour fields. Every setter calls render, so any change shows at once. Subclasses
 * that change a protected field must call render themselves.
 */
package net.selrozo.b2b2c.android.ui.stepView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal step indicator: one column per StepInfo (icon, title, process text). Steps up to the
 * current one show their done icon and colour, later ones their pending icon and colour.
 */
public class StepView extends LinearLayout {
    /**
     * Holds a copy of the caller's list; setStepInfos replaces its contents, and null leaves it
     * empty.
     */
    protected final List<StepInfo> mStepInfos = new ArrayList<>();
    /**
     * The default 0 marks the first step done before setStep is called; a negative value marks
     * none.
     */
    protected int mStep;
    protected int mProgressColor = Color.parseColor("#FF4A42");
    protected int mProgressTextColor = Color.parseColor("#333333");
    protected int mProgressDisColor = Color.parseColor("#999999");

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStepInfos(List<StepInfo> stepInfos) {
        mStepInfos.clear();
        if (stepInfos != null) mStepInfos.addAll(stepInfos);
        render();
    }

    /** Marks steps 0..step as done. */
    public void setStep(int step) {
        mStep = step;
        render();
    }

    public int getStep() {
        return mStep;
    }

    protected void render() {
        removeAllViews();
        for (int i = 0; i < mStepInfos.size(); i++) {
            StepInfo info = mStepInfos.get(i);
            // For example, with mStep 1 and three steps, steps 0 and 1 are done and step 2 is
            // pending.
            boolean done = i <= mStep;
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView icon = new ImageView(getContext());
            int res = done ? info.drawableId : info.disDrawableId;
            // A resource id of 0 leaves the icon empty.
            if (res != 0) icon.setImageResource(res);
            column.addView(icon);
            TextView des = new TextView(getContext());
            des.setText(info.des);
            des.setTextColor(done ? mProgressTextColor : mProgressDisColor);
            // The selected state follows done, so state-list drawables on the title can change
            // with it.
            des.setSelected(done);
            column.addView(des);
            // The process line appears only when the step has process text.
            if (info.process != null) {
                TextView process = new TextView(getContext());
                process.setText(info.process);
                // Done process text uses mProgressColor, while done titles use mProgressTextColor;
                // both use mProgressDisColor when pending.
                process.setTextColor(done ? mProgressColor : mProgressDisColor);
                column.addView(process);
            }
            // Width 0 with weight 1 gives every column an equal share of the row.
            addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
