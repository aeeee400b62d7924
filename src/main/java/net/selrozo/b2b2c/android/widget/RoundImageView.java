/*
 * Clips the image's drawing to a rounded rectangle the size of the view, rebuilding the path on
 * each draw so it follows size changes.
 */
package net.selrozo.b2b2c.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** ImageView clipped to rounded corners (radius in px; 8dp by default). */
public class RoundImageView extends AppCompatImageView {
    private final Path path = new Path();
    private float radius;

    public RoundImageView(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * This radius is in raw pixels and replaces the 8dp default set by the chained constructor.
     */
    public RoundImageView(Context context, int radius) {
        this(context, (AttributeSet) null);
        this.radius = radius;
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // Saving and restoring limits the clip to the image drawing, so later drawing on the
        // canvas is not clipped.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
