/*
 * Draws a full grey ring, a red arc running clockwise from 12 o'clock for progress over
 * maxProgress, and the progress value with its unit centred inside. Setters store the value and
 * invalidate, and onDraw sizes everything from the smaller side of the view.
 */
package net.selrozo.b2b2c.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.math.BigDecimal;

/** Ring filled to progress/max, with "progress unit" written in the middle. */
public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double progress;
    private double maxProgress = 100;
    private String unit = "";

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(double progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMaxProgress(double maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 6dp stroke, with the oval inset by the same amount so the ring stays inside the
        // square.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF(stroke, stroke, size - stroke, size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(255, 74, 66));
        // The ratio is capped at 1, and a maximum of 0 or less gives no arc; for example, 30 of
        // 120 sweeps 90 degrees from the top at -90.
        float sweep = maxProgress <= 0 ? 0 : (float) (360 * Math.min(1, progress / maxProgress));
        canvas.drawArc(oval, -90, sweep, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 5);
        paint.setColor(Color.DKGRAY);
        // stripTrailingZeros drops needless decimals, so 30.0 shows as 30 and 2.50 as 2.5, with
        // the unit appended directly after.
        String text = BigDecimal.valueOf(progress).stripTrailingZeros().toPlainString() + unit;
        // Moving the baseline by half of descent plus ascent centres the text vertically on the
        // middle of the view.
        canvas.drawText(text, size / 2, size / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
