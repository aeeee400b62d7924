/*
 * Gives typed access to the views of the coupon goods search screen and carries one listener
 * variable, onSortClick. Callers get an instance through inflate or through bind. inflate builds
 * the view tree from R.layout.activity_coupon_search_goods, and bind wraps a tree that already
 * exists. Both routes end in ViewDataBinding, which creates the concrete subclass and hands every
 * view to the constructor below. The subclass's setter stores the listener, and getOnSortClick
 * reads it back.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.selrozo.b2b2c.android.widget.CountDownLayout;

/**
 * Subclasses must implement setOnSortClick. Every view field is final and filled once in the
 * constructor, so each reference points at the view of the tree this binding was made for.
 */
public abstract class ActivityCouponSearchGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSale;

  @NonNull
  public final TextView btnScreen;

  @NonNull
  public final TextView btnSort;

  @NonNull
  public final CountDownLayout countdown;

  @NonNull
  public final EditText etSearchText;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivPriceDown;

  @NonNull
  public final ImageView ivPriceUp;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final XRecyclerView rv;

  @NonNull
  public final ImageView titleBarSearch;

  @NonNull
  public final TextView tvCouponCenter;

  @NonNull
  public final TextView tvCouponTip;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyTip;

  @NonNull
  public final TextView tvN;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchAgain;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipTwo;

  @Bindable
  protected OnClickListener mOnSortClick;

  /**
   * Parameters follow alphabetical field order rather than layout order, so a subclass must pass
   * each view in exactly this position. _localFieldCount tells the base class how many observed
   * fields the subclass tracks.
   */
  protected ActivityCouponSearchGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnSale, TextView btnScreen, TextView btnSort,
      CountDownLayout countdown, EditText etSearchText, ImageView ivClear, ImageView ivPriceDown,
      ImageView ivPriceUp, LinearLayout llBottom, LinearLayout llEmpty, LinearLayout llSort,
      LinearLayout llTip, RelativeLayout rlPrice, XRecyclerView rv, ImageView titleBarSearch,
      TextView tvCouponCenter, TextView tvCouponTip, TextView tvMoney, TextView tvMoneyTip,
      TextView tvN, TextView tvName, TextView tvPrice, TextView tvSearch, TextView tvSearchAgain,
      TextView tvTip, TextView tvTipTwo) {
    // Java requires this call before any field is assigned. It passes the component, the root and
    // the observed field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSale = btnSale;
    this.btnScreen = btnScreen;
    this.btnSort = btnSort;
    this.countdown = countdown;
    this.etSearchText = etSearchText;
    this.ivClear = ivClear;
    this.ivPriceDown = ivPriceDown;
    this.ivPriceUp = ivPriceUp;
    this.llBottom = llBottom;
    this.llEmpty = llEmpty;
    this.llSort = llSort;
    this.llTip = llTip;
    this.rlPrice = rlPrice;
    this.rv = rv;
    this.titleBarSearch = titleBarSearch;
    this.tvCouponCenter = tvCouponCenter;
    this.tvCouponTip = tvCouponTip;
    this.tvMoney = tvMoney;
    this.tvMoneyTip = tvMoneyTip;
    this.tvN = tvN;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSearch = tvSearch;
    this.tvSearchAgain = tvSearchAgain;
    this.tvTip = tvTip;
    this.tvTipTwo = tvTipTwo;
  }

  /**
   * Implemented by the concrete subclass, which stores the listener in mOnSortClick. Passing null
   * clears it.
   */
  public abstract void setOnSortClick(@Nullable OnClickListener onSortClick);

  @Nullable
  public OnClickListener getOnSortClick() {
    return mOnSortClick;
  }

  @NonNull
  public static ActivityCouponSearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponSearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attach false builds the tree without a parent, so layout params of the
    // layout's root element are not resolved against one.
    return ViewDataBinding.<ActivityCouponSearchGoodsBinding>inflateInternal(inflater, R.layout.activity_coupon_search_goods, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCouponSearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponSearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityCouponSearchGoodsBinding>inflateInternal(inflater, R.layout.activity_coupon_search_goods, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCouponSearchGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponSearchGoodsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id is passed so ViewDataBinding can pick the matching binding class. The cast
    // holds only when the view came from activity_coupon_search_goods.
    return (ActivityCouponSearchGoodsBinding)bind(bindingComponent, view, R.layout.activity_coupon_search_goods);
  }
}
