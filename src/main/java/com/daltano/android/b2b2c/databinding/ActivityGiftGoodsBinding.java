/*
 * Exposes the single RecyclerView of the gift goods layout through a typed field. inflate builds
 * the tree from R.layout.activity_gift_goods, and bind wraps an existing one. Both return the
 * concrete subclass created by ViewDataBinding. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

import com.daltano.android.b2b2c.R;

public abstract class ActivityGiftGoodsBinding extends ViewDataBinding {
  /**
   * Final reference, set once by the constructor.
   */
  @NonNull
  public final RecyclerView mGiftGoodsRv;

  protected ActivityGiftGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mGiftGoodsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mGiftGoodsRv = mGiftGoodsRv;
  }

  @NonNull
  public static ActivityGiftGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGiftGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityGiftGoodsBinding>inflateInternal(inflater, R.layout.activity_gift_goods, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityGiftGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGiftGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityGiftGoodsBinding>inflateInternal(inflater, R.layout.activity_gift_goods, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityGiftGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGiftGoodsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityGiftGoodsBinding)bind(bindingComponent, view, R.layout.activity_gift_goods);
  }
}
