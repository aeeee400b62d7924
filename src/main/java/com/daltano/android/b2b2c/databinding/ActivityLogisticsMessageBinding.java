/*
 * Abstract data-binding class for the activity_logistics_message layout, exposing its included
 * title bar, an XRecyclerView and a TextView as fields. Callers go through the static inflate and
 * bind methods, which hand the layout id and DataBindingUtil's default component to the
 * ViewDataBinding base to build the concrete subclass.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.TextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import com.daltano.android.b2b2c.R;

/** Binding for R.layout.activity_logistics_message: each view with an id is a final field. */
public abstract class ActivityLogisticsMessageBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarBinding include;

  @NonNull
  public final XRecyclerView rv;

  @NonNull
  public final TextView tvNoData;

  protected ActivityLogisticsMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBarBinding include, XRecyclerView rv, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Links the title bar as a contained binding, so its rebind requests are routed through this
    // one.
    setContainedBinding(this.include);
    this.rv = rv;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivityLogisticsMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityLogisticsMessageBinding>inflateInternal(inflater, R.layout.activity_logistics_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLogisticsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  public static ActivityLogisticsMessageBinding bind(@NonNull View view) {
    return (ActivityLogisticsMessageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_logistics_message);
  }
}
