/*
 * Declares the typed handle for the activity_right_money layout: five view references fixed at
 * construction, plus static inflate and bind entry points. The overloads without a component fill
 * in DataBindingUtil's default component and delegate to the ones that take it. Each path passes
 * R.layout.activity_right_money to ViewDataBinding.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

public abstract class ActivityRightMoneyBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so it points at the same view for the
   * binding's whole lifetime.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout llTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final TextView tvRule;

  /**
   * Stores each view exactly as it is handed in; the caller has already resolved and cast them.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityRightMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, FrameLayout llTitle, RecyclerView rv, TextView tvCommonTitle,
      TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.llTitle = llTitle;
    this.rv = rv;
    this.tvCommonTitle = tvCommonTitle;
    this.tvRule = tvRule;
  }

  @NonNull
  public static ActivityRightMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRightMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityRightMoneyBinding>inflateInternal(inflater, R.layout.activity_right_money, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRightMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRightMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityRightMoneyBinding>inflateInternal(inflater, R.layout.activity_right_money, null, false, component);
  }

  public static ActivityRightMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRightMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRightMoneyBinding)bind(component, view, R.layout.activity_right_money);
  }
}
