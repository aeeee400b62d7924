/*
 * ViewPager that records the last disallow-intercept request passing through it. While a gesture
 * has more than one pointer and interception is disallowed, each event is dispatched with
 * interception temporarily allowed. The request is then set back to disallowed.
 */
package net.selrozo.b2b2c.android.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 多点触摸时临时恢复父View拦截的 ViewPager
 */

public class MultiTouchViewPager extends ViewPager {

    private boolean mIsDisallowIntercept = false; // 通过一个变量 记住我们的请求


    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    // 这里是子View请求是否允许父View拦截事件时 父View所做的处理
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // 记住之前的状态
        mIsDisallowIntercept=disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 判断多点触摸
        if (ev.getPointerCount() > 1 && mIsDisallowIntercept) {
            // 多点触摸且之前请求了不拦截: 分发期间临时允许拦截
            requestDisallowInterceptTouchEvent(false);
            // These requests go through the override above, so the recorded flag returns to true
            // after dispatch, matching the state before the event.
            boolean dispatchTouchEvent = super
                    .dispatchTouchEvent(ev);
            // 重置之前的状态
            requestDisallowInterceptTouchEvent(true);
            return dispatchTouchEvent;

        } else {
            return super.dispatchTouchEvent(ev);
        }
    }
}
