/*
 * RecyclerView whose dispatchTouchEvent reports every touch as handled without calling super, so
 * neither the list nor its item views process touches.
 */
package net.selrozo.b2b2c.android.widget;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不可滚动的recyclerView
 *
 */
public class NoScrollRecyclerView extends RecyclerView {

    public NoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //true表示消费事件，false表示不消费事件，由自己来处理事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return true; //自己来消费掉触摸事件
    }
}
