/*
 * Abstract typed holder for the buy-VIP coupon layout. It exposes the title bar include, the
 * button container and its text, the recycler view and the SmallTab tab strip as public final
 * fields. Static inflate and bind overloads create instances from
 * R.layout.activity_coupon_buy_vip, and the shorter overloads forward to the longer ones with
 * DataBindingUtil's default component.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.selrozo.b2b2c.android.widget.SmallTab;

public abstract class ActivityCouponBuyVipBinding extends ViewDataBinding {
  /**
   * The title bar has its own binding object rather than a plain view, so it can be invalidated
   * and rebound with this one.
   */
  public final TitleBarBinding include;
  public final RelativeLayout rlBtn;
  public final XRecyclerView rv;
  public final SmallTab tab;
  public final TextView tvBtn;

  protected ActivityCouponBuyVipBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TitleBarBinding include, RelativeLayout rlBtn, XRecyclerView rv, SmallTab tab
      , TextView tvBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Marks the include as contained so its rebinds are driven from this binding.
    setContainedBinding(this.include);
    this.rlBtn = rlBtn;
    this.rv = rv;
    this.tab = tab;
    this.tvBtn = tvBtn;
  }

  public static ActivityCouponBuyVipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityCouponBuyVipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The layout id fixes which layout is inflated, and that is what makes the cast to this type
    // hold.
    return (ActivityCouponBuyVipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon_buy_vip, root, attachToRoot, bindingComponent);
  }
  public static ActivityCouponBuyVipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityCouponBuyVipBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Passes a null parent and false for attaching, so the result is a detached tree.
    return (ActivityCouponBuyVipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon_buy_vip, null, false, bindingComponent);
  }
  public static ActivityCouponBuyVipBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityCouponBuyVipBinding bind(View view, Object bindingComponent) {
    // Binds an existing view of this layout without inflating again.
    return (ActivityCouponBuyVipBinding)bind(bindingComponent, view, R.layout.activity_coupon_buy_vip);
  }
}
