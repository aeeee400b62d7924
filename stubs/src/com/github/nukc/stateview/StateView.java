// Stand-in for the nukc StateView library, which is not served here: only the members this project calls.
package com.github.nukc.stateview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A view laid over a content view: showLoading() covers the content with a spinner (or the layout set
 * with setLoadingResource), showContent() shows the content again.
 */
public class StateView extends FrameLayout {
    private int loadingResource;
    private View loadingView;

    public StateView(Context context) {
        super(context);
        setVisibility(GONE);
        setClickable(true);
    }

    public static StateView inject(Activity activity) {
        return inject((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    /** A frame takes the state view over its content; any other view (a list lays out only its own items) has it beside it, in its parent. */
    public static StateView inject(View view) {
        ViewGroup parent = view instanceof FrameLayout ? (ViewGroup) view : (ViewGroup) view.getParent();
        if (!(parent instanceof FrameLayout) && parent.getParent() instanceof ViewGroup && !(view instanceof ViewGroup)) {
            parent = (ViewGroup) parent.getParent();
        }
        StateView stateView = new StateView(view.getContext());
        parent.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return stateView;
    }

    public void setLoadingResource(int layoutRes) {
        loadingResource = layoutRes;
        if (loadingView != null) {
            removeView(loadingView);
            loadingView = null;
        }
    }

    public void showLoading() {
        if (loadingView == null) {
            if (loadingResource != 0) {
                loadingView = inflate(getContext(), loadingResource, null);
            } else {
                loadingView = new ProgressBar(getContext());
            }
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        bringToFront();
        setVisibility(VISIBLE);
    }

    public void showContent() {
        setVisibility(GONE);
    }
}
