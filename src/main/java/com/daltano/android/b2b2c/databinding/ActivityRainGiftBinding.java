/*
 * Exposes the views of the activity_rain_gift layout as typed fields: an included title bar
 * binding, a LinearLayout and two TextViews. The inflate overloads build a new tree from that
 * layout, and the bind overloads wrap an existing one. The Data Binding library creates the
 * concrete subclass, which passes the views into the protected constructor. The title bar is
 * registered as a child binding there, so it rebinds together with this one.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

public abstract class ActivityRainGiftBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarBinding include;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  protected ActivityRainGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding include, LinearLayout llTime, TextView tvNum, TextView tvTime) {
    // The subclass passes the number of locally observed fields, which covers the included title
    // bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Registers the title bar as a child binding, so its pending work runs from this binding's
    // rebind instead of on its own.
    setContainedBinding(this.include);
    this.llTime = llTime;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityRainGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRainGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the caller attaches the returned
    // view.
    return ViewDataBinding.<ActivityRainGiftBinding>inflateInternal(inflater, R.layout.activity_rain_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRainGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRainGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is neither attached nor given container layout params.
    return ViewDataBinding.<ActivityRainGiftBinding>inflateInternal(inflater, R.layout.activity_rain_gift, null, false, component);
  }

  public static ActivityRainGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRainGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // activity_rain_gift.
    return (ActivityRainGiftBinding)bind(component, view, R.layout.activity_rain_gift);
  }
}
