/*
 * Draws a progress gauge as a 270-degree arc: first a pale full track, then a red arc scaled to
 * progress over maxProgress, then two centred lines of text. Each setter stores its value and
 * calls invalidate, and the next onDraw reads the fields again; nothing is cached between draws.
 */
package net.selrozo.b2b2c.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** 270-degree arc filled to progress/max, with two lines of text inside. */
public class ArcProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private int maxProgress = 100;
    private String firstText = "", secondText = "";
    private float firstTextSize, secondTextSize;

    public ArcProgressBar(Context context) {
        this(context, null);
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both text sizes default to 11dp converted to pixels; the size setters also take pixels.
        firstTextSize = secondTextSize = 11 * getResources().getDisplayMetrics().density;
    }

    public void setProgress(int progress) { this.progress = progress; invalidate(); }
    public void setMaxProgress(int maxProgress) { this.maxProgress = maxProgress; invalidate(); }
    public void setFirstText(String text) { firstText = text == null ? "" : text; invalidate(); }
    public void setSecondText(String text) { secondText = text == null ? "" : text; invalidate(); }
    public void setFirstTextSize(float size) { firstTextSize = size; invalidate(); }
    public void setSecondTextSize(float size) { secondTextSize = size; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 4 * getResources().getDisplayMetrics().density;
        // The gauge fits the smaller side, measured from the top-left corner, and the oval is
        // inset by one stroke width so the stroke stays inside the view.
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF(stroke, stroke, size - stroke, size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.rgb(255, 200, 200));
        // Angles run clockwise from 3 o'clock, so 135 starts at lower left and a 270-degree sweep
        // ends at lower right, leaving the gap at the bottom.
        canvas.drawArc(oval, 135, 270, false, paint);
        paint.setColor(Color.rgb(255, 74, 66));
        // Progress is capped at the maximum, and a maximum of 0 or less draws no arc; for example,
        // 50 of 100 sweeps 135 degrees.
        canvas.drawArc(oval, 135, maxProgress <= 0 ? 0 : 270f * Math.min(progress, maxProgress) / maxProgress, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(firstTextSize);
        // The text keeps the red left on the paint by the progress arc; the first baseline sits at
        // the centre and the second 1.2 of its own size lower.
        canvas.drawText(firstText, size / 2, size / 2, paint);
        paint.setTextSize(secondTextSize);
        canvas.drawText(secondText, size / 2, size / 2 + secondTextSize * 1.2f, paint);
    }
}
