/*
 * Frame layout that derives one dimension from the other using ratio as width divided by height.
 * The ratio is read from index 0 of the RatioLayout styleable, where an absent attribute yields 0.
 * When only the width is exact, the height is forced; when only the height is exact, the width is
 * forced. In every other case, including ratio 0, both measure specs pass through unchanged.
 */
package net.selrozo.b2b2c.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.daltano.android.b2b2c.R;

/**
 * 根据比例自动计算高度的容器
 */

public class RatioLayout extends FrameLayout {

    private float ratio = 1.0f;

    public RatioLayout(Context context) {
        this(context, null);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 初始化 属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioLayout);
        //typedArray里面存储的就是对应的属性的值
        //取值
        ratio = typedArray.getFloat(0, 0f);
        typedArray.recycle();
    }

    /**
     * The new value is used at the next measure pass; this setter does not request one.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int hMode = View.MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        // 约束下的测量
        // 既定宽度  高度随之改变(MATCH_PARENT / 精确的值) 同时指定了比例 需要根据宽度 和 比例 算出高度
        if (wMode == View.MeasureSpec.EXACTLY
                && hMode != View.MeasureSpec.EXACTLY
                && ratio != 0) {
            int width = widthSize; // 既定好的宽度 已知
            // Padding is removed before dividing and added back after, and +.5f rounds to nearest.
            // For example, an exact width of 300 with 10 padding each side and ratio 2 gives 280/2
            // = 140, plus 20, for a height of 160.
            int height = (int) (width / ratio + .5f) + getPaddingTop() + getPaddingBottom();  // 通过宽度  和  比例 算出来的  高度

            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        } else if (wMode != View.MeasureSpec.EXACTLY
                && hMode == View.MeasureSpec.EXACTLY
                && ratio != 0) {

            int height = heightSize;

            // For example, an exact height of 200 with no padding and ratio 1.5 gives an exact
            // width of 300.
            int width = (int) (height * ratio + .5f) + getPaddingLeft() + getPaddingRight();

            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        } else {
            // 无效值
            new RuntimeException("设置比例值，宽高需要一个是精确模式");
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
