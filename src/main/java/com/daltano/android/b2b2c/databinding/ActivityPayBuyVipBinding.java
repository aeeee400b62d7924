/*
 * Exposes 38 views of the activity_pay_buy_vip layout as public final fields, with no variables
 * and no included bindings. Each field name comes from a view id in that layout: snake_case ids
 * such as rl_top become rlTop, and camel-case ids such as btnBack keep their spelling. Renaming an
 * id or changing a view's type in the layout therefore changes the matching field here. The
 * inflate overloads build a new tree from the layout, and the bind overloads wrap an existing one.
 * In both cases the library creates the concrete subclass, which fills every field through the
 * protected constructor.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

public abstract class ActivityPayBuyVipBinding extends ViewDataBinding {
  /**
   * btnBack and btnCommitOrder come from camel-case ids and keep that exact spelling.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnCommitOrder;

  @NonNull
  public final TextView buyConfirmContent;

  @NonNull
  public final LinearLayout buyVipAgreementBg;

  /**
   * The only field whose type is an androidx scroll container; the other layouts here are platform
   * widgets.
   */
  @NonNull
  public final NestedScrollView buyVipSc;

  /**
   * flVip and rlTop are both FrameLayouts despite the different prefixes, so rely on the declared
   * type rather than the name.
   */
  @NonNull
  public final FrameLayout flVip;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBtmAgreement;

  @NonNull
  public final ImageView ivCal;

  @NonNull
  public final ImageView ivGetVip;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final LinearLayout ll;

  /**
   * ll, llEquity, llNoLogin and llPay are LinearLayouts; ll comes from the id ll unchanged.
   */
  @NonNull
  public final LinearLayout llEquity;

  @NonNull
  public final LinearLayout llNoLogin;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final FrameLayout rlTop;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final RelativeLayout rlVip;

  /**
   * An androidx RecyclerView, matched to the id rv.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * tv comes from the id tv unchanged and is a plain TextView.
   */
  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvEquityAmount;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDis;

  @NonNull
  public final TextView tvPriceRmb;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvThriftAmount;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVipMoneyCal;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView vipCardPrice;

  @NonNull
  public final RelativeLayout vipPayAlipay;

  @NonNull
  public final ImageView vipPayAlipaySelector;

  @NonNull
  public final RelativeLayout vipPayWechat;

  /**
   * Keeps the spelling of the id vip_pay_wechat_seletor; its Alipay counterpart is
   * vipPayAlipaySelector.
   */
  @NonNull
  public final ImageView vipPayWechatSeletor;

  /**
   * Parameters follow the alphabetical order of the field names, the same order as the fields
   * above. Many of them share a type, so a subclass that passed two TextViews in swapped positions
   * would still compile but would bind the wrong views.
   */
  protected ActivityPayBuyVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, Button btnCommitOrder, TextView buyConfirmContent,
      LinearLayout buyVipAgreementBg, NestedScrollView buyVipSc, FrameLayout flVip,
      ImageView ivAvatar, ImageView ivBtmAgreement, ImageView ivCal, ImageView ivGetVip,
      ImageView ivIcon1, ImageView ivIcon2, LinearLayout ll, LinearLayout llEquity,
      LinearLayout llNoLogin, LinearLayout llPay, RelativeLayout rlCard, FrameLayout rlTop,
      RelativeLayout rlUserInfo, RelativeLayout rlVip, RecyclerView rv, TextView tv,
      TextView tvEquityAmount, TextView tvPay, TextView tvPrice, TextView tvPriceDis,
      TextView tvPriceRmb, TextView tvPriceText, TextView tvText1, TextView tvThriftAmount,
      TextView tvType, TextView tvVipMoneyCal, TextView tvVipName, TextView vipCardPrice,
      RelativeLayout vipPayAlipay, ImageView vipPayAlipaySelector, RelativeLayout vipPayWechat,
      ImageView vipPayWechatSeletor) {
    // The subclass passes 0 local fields, since nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCommitOrder = btnCommitOrder;
    this.buyConfirmContent = buyConfirmContent;
    this.buyVipAgreementBg = buyVipAgreementBg;
    this.buyVipSc = buyVipSc;
    this.flVip = flVip;
    this.ivAvatar = ivAvatar;
    this.ivBtmAgreement = ivBtmAgreement;
    this.ivCal = ivCal;
    this.ivGetVip = ivGetVip;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ll = ll;
    this.llEquity = llEquity;
    this.llNoLogin = llNoLogin;
    this.llPay = llPay;
    this.rlCard = rlCard;
    this.rlTop = rlTop;
    this.rlUserInfo = rlUserInfo;
    this.rlVip = rlVip;
    this.rv = rv;
    this.tv = tv;
    this.tvEquityAmount = tvEquityAmount;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvPriceDis = tvPriceDis;
    this.tvPriceRmb = tvPriceRmb;
    this.tvPriceText = tvPriceText;
    this.tvText1 = tvText1;
    this.tvThriftAmount = tvThriftAmount;
    this.tvType = tvType;
    this.tvVipMoneyCal = tvVipMoneyCal;
    this.tvVipName = tvVipName;
    this.vipCardPrice = vipCardPrice;
    this.vipPayAlipay = vipPayAlipay;
    this.vipPayAlipaySelector = vipPayAlipaySelector;
    this.vipPayWechat = vipPayWechat;
    this.vipPayWechatSeletor = vipPayWechatSeletor;
  }

  @NonNull
  public static ActivityPayBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the caller attaches the returned
    // view.
    return ViewDataBinding.<ActivityPayBuyVipBinding>inflateInternal(inflater, R.layout.activity_pay_buy_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is neither attached nor given container layout params.
    return ViewDataBinding.<ActivityPayBuyVipBinding>inflateInternal(inflater, R.layout.activity_pay_buy_vip, null, false, component);
  }

  public static ActivityPayBuyVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayBuyVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // activity_pay_buy_vip.
    return (ActivityPayBuyVipBinding)bind(component, view, R.layout.activity_pay_buy_vip);
  }
}
