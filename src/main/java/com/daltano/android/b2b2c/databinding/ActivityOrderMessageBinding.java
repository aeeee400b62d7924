/*
 * Exposes the views of the activity_order_message layout as typed fields: an included title bar
 * binding, an XRecyclerView list and a no-data text view. The inflate overloads build a new view
 * tree from that layout, and the bind overloads wrap a tree that already exists. Both routes go
 * through the Data Binding library, which creates the concrete subclass and passes the found views
 * into the protected constructor.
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

public abstract class ActivityOrderMessageBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarBinding include;

  @NonNull
  public final XRecyclerView rv;

  @NonNull
  public final TextView tvNoData;

  protected ActivityOrderMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding include, XRecyclerView rv, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Registers the included title bar as a child of this binding, so the title bar's pending work
    // is run from this binding's rebind and not on its own.
    setContainedBinding(this.include);
    this.rv = rv;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivityOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent held by DataBindingUtil, which may be null
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned root view to a hierarchy itself.
    return ViewDataBinding.<ActivityOrderMessageBinding>inflateInternal(inflater, R.layout.activity_order_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityOrderMessageBinding>inflateInternal(inflater, R.layout.activity_order_message, null, false, component);
  }

  public static ActivityOrderMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from
    // activity_order_message.
    return (ActivityOrderMessageBinding)bind(component, view, R.layout.activity_order_message);
  }
}
