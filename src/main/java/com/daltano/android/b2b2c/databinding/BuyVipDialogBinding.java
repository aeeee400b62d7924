/*
 * Holds typed references to the views of the buy_vip_dialog layout and offers static inflate and
 * bind entry points for it. The constructor receives every view already resolved and stores each
 * one in a public final field, so no reference changes for the life of the binding. This class
 * declares no bound variables. Entry points without a component use DataBindingUtil's default one
 * and delegate to the deprecated overloads that take it, which hand R.layout.buy_vip_dialog to
 * ViewDataBinding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;
import com.ruffian.library.widget.RLinearLayout;

import net.selrozo.b2b2c.android.widget.SmallTab;

public abstract class BuyVipDialogBinding extends ViewDataBinding {
  /**
   * calNotVip is a LinearLayout while calVip is a RelativeLayout, so code that handles both must
   * go through a common supertype such as ViewGroup.
   */
  @NonNull
  public final LinearLayout calNotVip;

  @NonNull
  public final RelativeLayout calVip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseCalVip;

  @NonNull
  public final ImageView ivRightHelp;

  @NonNull
  public final ImageView ivSuccessClose;

  @NonNull
  public final ImageView ivVipHeader;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineBottomRight;

  @NonNull
  public final LinearLayout llCenter;

  /**
   * This is an RLinearLayout from com.ruffian.library.widget, not the platform LinearLayout.
   */
  @NonNull
  public final RLinearLayout llContent;

  @NonNull
  public final LinearLayout llRightAll;

  @NonNull
  public final LinearLayout llSuccessVip;

  /**
   * Declared as a LinearLayout despite its rl prefix, so casting it to RelativeLayout would throw.
   */
  @NonNull
  public final LinearLayout rlBottom;

  /**
   * These are two separate RecyclerViews; each needs its own adapter and layout manager before it
   * shows any items.
   */
  @NonNull
  public final RecyclerView rvCalVip;

  @NonNull
  public final RecyclerView rvNoVip;

  /**
   * SmallTab is the widget from net.selrozo.b2b2c.android.widget.
   */
  @NonNull
  public final SmallTab tabNoVip;

  /**
   * Both buttons are plain TextViews, and this class sets no click handling on them.
   */
  @NonNull
  public final TextView tvBtnNoVip;

  @NonNull
  public final TextView tvBtnVip;

  @NonNull
  public final TextView tvCancelRight;

  @NonNull
  public final TextView tvConfirmRight;

  @NonNull
  public final TextView tvDataCalVip;

  @NonNull
  public final TextView tvDataSuccessVip;

  @NonNull
  public final TextView tvDiscountCalVip;

  @NonNull
  public final TextView tvDiscountMoneyCalVip;

  @NonNull
  public final TextView tvMoneyNoVip;

  @NonNull
  public final TextView tvNameCalVip;

  @NonNull
  public final TextView tvNameNoVip;

  @NonNull
  public final TextView tvNameSuccessVip;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvRedRight;

  @NonNull
  public final TextView tvShoppingCalVip;

  @NonNull
  public final TextView tvShoppingMoneyCalVip;

  @NonNull
  public final TextView tvSuccessBtn;

  @NonNull
  public final TextView tvSuccessContent;

  @NonNull
  public final TextView tvSuccessTimes;

  @NonNull
  public final TextView tvTextOne;

  @NonNull
  public final TextView tvTextTwo;

  @NonNull
  public final TextView tvTitleNoVip;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final TextView tvWhite;

  @NonNull
  public final TextView tvWhiteRight;

  /**
   * The views arrive in the same alphabetical order as the fields. Many parameters share a type,
   * TextView above all, so passing them in the wrong order still compiles but silently swaps
   * views.
   */
  protected BuyVipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout calNotVip, RelativeLayout calVip, ImageView ivClose, ImageView ivCloseCalVip,
      ImageView ivRightHelp, ImageView ivSuccessClose, ImageView ivVipHeader,
      View lineBottomRight, LinearLayout llCenter, RLinearLayout llContent, LinearLayout llRightAll,
      LinearLayout llSuccessVip, LinearLayout rlBottom, RecyclerView rvCalVip,
      RecyclerView rvNoVip, SmallTab tabNoVip, TextView tvBtnNoVip, TextView tvBtnVip,
      TextView tvCancelRight, TextView tvConfirmRight, TextView tvDataCalVip,
      TextView tvDataSuccessVip, TextView tvDiscountCalVip, TextView tvDiscountMoneyCalVip,
      TextView tvMoneyNoVip, TextView tvNameCalVip, TextView tvNameNoVip,
      TextView tvNameSuccessVip, TextView tvRed, TextView tvRedRight, TextView tvShoppingCalVip,
      TextView tvShoppingMoneyCalVip, TextView tvSuccessBtn, TextView tvSuccessContent,
      TextView tvSuccessTimes, TextView tvTextOne, TextView tvTextTwo, TextView tvTitleNoVip,
      TextView tvTitleRight, TextView tvWhite, TextView tvWhiteRight) {
    // _localFieldCount tells ViewDataBinding how many observed fields to make room for.
    super(_bindingComponent, _root, _localFieldCount);
    this.calNotVip = calNotVip;
    this.calVip = calVip;
    this.ivClose = ivClose;
    this.ivCloseCalVip = ivCloseCalVip;
    this.ivRightHelp = ivRightHelp;
    this.ivSuccessClose = ivSuccessClose;
    this.ivVipHeader = ivVipHeader;
    this.lineBottomRight = lineBottomRight;
    this.llCenter = llCenter;
    this.llContent = llContent;
    this.llRightAll = llRightAll;
    this.llSuccessVip = llSuccessVip;
    this.rlBottom = rlBottom;
    this.rvCalVip = rvCalVip;
    this.rvNoVip = rvNoVip;
    this.tabNoVip = tabNoVip;
    this.tvBtnNoVip = tvBtnNoVip;
    this.tvBtnVip = tvBtnVip;
    this.tvCancelRight = tvCancelRight;
    this.tvConfirmRight = tvConfirmRight;
    this.tvDataCalVip = tvDataCalVip;
    this.tvDataSuccessVip = tvDataSuccessVip;
    this.tvDiscountCalVip = tvDiscountCalVip;
    this.tvDiscountMoneyCalVip = tvDiscountMoneyCalVip;
    this.tvMoneyNoVip = tvMoneyNoVip;
    this.tvNameCalVip = tvNameCalVip;
    this.tvNameNoVip = tvNameNoVip;
    this.tvNameSuccessVip = tvNameSuccessVip;
    this.tvRed = tvRed;
    this.tvRedRight = tvRedRight;
    this.tvShoppingCalVip = tvShoppingCalVip;
    this.tvShoppingMoneyCalVip = tvShoppingMoneyCalVip;
    this.tvSuccessBtn = tvSuccessBtn;
    this.tvSuccessContent = tvSuccessContent;
    this.tvSuccessTimes = tvSuccessTimes;
    this.tvTextOne = tvTextOne;
    this.tvTextTwo = tvTextTwo;
    this.tvTitleNoVip = tvTitleNoVip;
    this.tvTitleRight = tvTitleRight;
    this.tvWhite = tvWhite;
    this.tvWhiteRight = tvWhiteRight;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only lends layout
   * parameters.
   */
  @NonNull
  public static BuyVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BuyVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BuyVipDialogBinding>inflateInternal(inflater, R.layout.buy_vip_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BuyVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BuyVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false, so the dialog's root view comes back detached and the
    // caller decides where it goes.
    return ViewDataBinding.<BuyVipDialogBinding>inflateInternal(inflater, R.layout.buy_vip_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from buy_vip_dialog, using the default component.
   */
  public static BuyVipDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuyVipDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the result is
    // cast to this type.
    return (BuyVipDialogBinding)bind(component, view, R.layout.buy_vip_dialog);
  }
}
