// Stand-in for XPopup (com.lxj.xpopup), which is not served here: only the members this project calls.
// show() lays the popup over the activity's content view (a dimmed full-size layer holding the popup's
// layout); dismiss() takes it away again.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LifecycleOwner;
import com.lxj.xpopup.XPopup;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    /** Created when first shown, resumed while shown, destroyed on dismiss. */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public PopupInfo popupInfo = new PopupInfo();
    protected View popupImplView;
    private boolean created;
    private final DefaultLifecycleObserver hostObserver = new DefaultLifecycleObserver() {
        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            dismiss();
        }
    };

    /** The window holder of the popup; dismissing it dismisses the popup. */
    public final PopupDialog dialog = new PopupDialog();

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    public class PopupDialog {
        public void dismiss() {
            BasePopupView.this.dismiss();
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public Activity getActivity() {
        return findActivity(getContext());
    }

    /** The layout of the popup's own content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Where the content sits inside the dimmed layer. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Largest width / height of the popup's content; 0 leaves it as the layout says. */
    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** Places the content inside the layer before each show (attached popups move it to their view). */
    protected void placeContent(FrameLayout.LayoutParams lp) {
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public boolean isShow() {
        return getParent() != null;
    }

    /**
     * isDismissOnBackPressed is never read, so the back key never dismisses a popup in this stub,
     * while XPopup dismisses on back by default.
     */
    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return this;
        }
        if (!created) {
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(popupImplView.getLayoutParams());
            lp.gravity = getPopupGravity();
            if (getMaxWidth() > 0 && (lp.width < 0 || lp.width > getMaxWidth())) {
                lp.width = getMaxWidth();
            }
            if (getMaxHeight() > 0 && (lp.height < 0 || lp.height > getMaxHeight())) {
                lp.height = getMaxHeight();
            }
            addView(popupImplView, lp);
            popupImplView.setClickable(true);
            setBackgroundColor(popupInfo.hasShadowBg ? XPopup.getShadowBgColor() : 0);
            setOnClickListener(v -> {
                if (popupInfo.isDismissOnTouchOutside) {
                    dismiss();
                }
            });
            created = true;
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated();
            }
        }
        placeContent((FrameLayout.LayoutParams) popupImplView.getLayoutParams());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The popup becomes a child of the activity's content view; XPopup by default shows it in
        // a dialog window of its own.
        content.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (popupInfo.hostLifecycle != null) {
            popupInfo.hostLifecycle.addObserver(hostObserver);
        }
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        onShow();
        if (popupInfo.customAnimator != null) {
            popupInfo.customAnimator.targetView = popupImplView;
            popupInfo.customAnimator.initAnimator();
            popupInfo.customAnimator.animateShow();
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow();
        }
        if (popupInfo.callback != null) {
            popupInfo.callback.onShow(this);
        }
        return this;
    }

    /** Dismisses the popup after the given time. */
    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, delay);
    }

    public void dismiss() {
        if (!isShow()) {
            return;
        }
        if (popupInfo.customAnimator != null) {
            // The view is removed right after animateDismiss() starts, so no dismiss animation is
            // seen; XPopup waits for the animation before it removes the popup.
            popupInfo.customAnimator.animateDismiss();
        }
        ((ViewGroup) getParent()).removeView(this);
        if (popupInfo.hostLifecycle != null) {
            popupInfo.hostLifecycle.removeObserver(hostObserver);
        }
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss();
        }
        if (popupInfo.callback != null) {
            popupInfo.callback.onDismiss(this);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
