/*
 * Draws five five-pointed stars in a row, each in a square slot of size pixels with half a size of
 * gap between slots. The first step stars are filled orange and the rest light grey. setSize
 * changes the slot and triggers a new measure; setStep only redraws.
 */
package net.selrozo.b2b2c.android.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Row of five stars, the first `step` of them filled. */
public class StarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int size;
    private int step;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default slot is 14 dp converted to pixels.
        size = (int) (14 * getResources().getDisplayMetrics().density);
    }

    public void setSize(int size) {
        this.size = size;
        requestLayout();
    }

    public void setStep(int step) {
        this.step = step;
        invalidate();
    }

    public int getStep() {
        return step;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are ignored. Width is five slots plus four gaps of size/2 (integer
        // division), e.g. size 42 gives 42*5 + 21*4 = 294 wide and 42 tall.
        setMeasuredDimension(size * 5 + size / 2 * 4, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < 5; i++) {
            // A step of 5 or more fills every star; 0 or less fills none.
            paint.setColor(i < step ? Color.rgb(255, 170, 0) : Color.LTGRAY);
            // Star centres are 1.5 size apart, e.g. size 42 puts star 1 at 63 + 21 = 84 px.
            float cx = i * (size + size / 2f) + size / 2f, cy = size / 2f, r = size / 2f;
            Path p = new Path();
            for (int k = 0; k < 10; k++) {
                // Ten vertices at 36° steps starting straight up (-90°); even vertices sit on
                // radius r and odd ones on 0.4r, which gives the star's points.
                double a = Math.PI / 5 * k - Math.PI / 2;
                float rr = k % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (rr * Math.cos(a)), y = cy + (float) (rr * Math.sin(a));
                if (k == 0) p.moveTo(x, y); else p.lineTo(x, y);
            }
            p.close();
            canvas.drawPath(p, paint);
        }
    }
}
