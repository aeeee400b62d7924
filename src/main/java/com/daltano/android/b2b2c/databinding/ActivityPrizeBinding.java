/*
 * Exposes four views of the activity_prize layout as public final fields: a RecyclerView, two
 * TextViews and a LinearLayout. The field names start with m because the view ids themselves do,
 * as in R.id.mStatus. The inflate overloads build a new tree from the layout, and the bind
 * overloads wrap an existing one. The library then creates the concrete subclass that fills the
 * fields.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

public abstract class ActivityPrizeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mPrizeRv;

  @NonNull
  public final TextView mPrizeTime;

  @NonNull
  public final TextView mStatus;

  @NonNull
  public final LinearLayout mTitleBg;

  /**
   * Parameters are in alphabetical order of field name; the subclass passes slots 3, 4, 1 and 2 in
   * that order.
   */
  protected ActivityPrizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mPrizeRv, TextView mPrizeTime, TextView mStatus, LinearLayout mTitleBg) {
    // No local fields are observed for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.mPrizeRv = mPrizeRv;
    this.mPrizeTime = mPrizeTime;
    this.mStatus = mStatus;
    this.mTitleBg = mTitleBg;
  }

  @NonNull
  public static ActivityPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the caller attaches the returned
    // view.
    return ViewDataBinding.<ActivityPrizeBinding>inflateInternal(inflater, R.layout.activity_prize, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is neither attached nor given container layout params.
    return ViewDataBinding.<ActivityPrizeBinding>inflateInternal(inflater, R.layout.activity_prize, null, false, component);
  }

  public static ActivityPrizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from activity_prize.
    return (ActivityPrizeBinding)bind(component, view, R.layout.activity_prize);
  }
}
