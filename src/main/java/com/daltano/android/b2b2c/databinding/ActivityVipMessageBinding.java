/*
 * Declares the typed handle for the activity_vip_message layout: an included title bar binding, an
 * XRecyclerView and a TextView, all fixed at construction. Static inflate and bind overloads pass
 * the layout id to ViewDataBinding. The overloads without a component fill in DataBindingUtil's
 * default one.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class ActivityVipMessageBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarBinding include;

  @NonNull
  public final XRecyclerView rv;

  @NonNull
  public final TextView tvNoData;

  protected ActivityVipMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding include, XRecyclerView rv, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Registers the title bar binding as contained in this one, so its rebinds are driven through
    // this binding rather than scheduled on their own.
    setContainedBinding(this.include);
    this.rv = rv;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivityVipMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipMessageBinding>inflateInternal(inflater, R.layout.activity_vip_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityVipMessageBinding>inflateInternal(inflater, R.layout.activity_vip_message, null, false, component);
  }

  public static ActivityVipMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVipMessageBinding)bind(component, view, R.layout.activity_vip_message);
  }
}
