/*
 * Binds the fragment_pay_cashier layout: inflate builds the tree and hands it to bind, which
 * checks twelve ids under a ConstraintLayout root before building the binding. Three payment rows
 * share the SettingItemLayout type, alongside a ConstraintLayout, an AppCompatImageView and three
 * TextViews. Four ids, cl_pay_info, ll_content, tv_pay_method and tv_price_unit, are required for
 * bind to succeed but are not kept, so the binding holds eight views besides the root.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.SettingItemLayout;

public final class FragmentPayCashierBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * slAliPay, slBalancePay and slWechatPay share a type, so the compiler cannot catch two of them
   * swapped in the constructor call; the argument order in bind is what ties each field to its id.
   */
  @NonNull
  public final SettingItemLayout slAliPay;

  @NonNull
  public final SettingItemLayout slBalancePay;

  @NonNull
  public final SettingItemLayout slWechatPay;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores each argument in its field without checks; bind verifies every view exists before
   * calling this.
   */
  public FragmentPayCashierBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView ivBack,
      @NonNull SettingItemLayout slAliPay, @NonNull SettingItemLayout slBalancePay,
      @NonNull SettingItemLayout slWechatPay, @NonNull TextView tvPayNow,
      @NonNull TextView tvPayPrice, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.slAliPay = slAliPay;
    this.slBalancePay = slBalancePay;
    this.slWechatPay = slWechatPay;
    this.tvPayNow = tvPayNow;
    this.tvPayPrice = tvPayPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayCashierBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is inflated standalone, without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses the parent for layout parameters; addView
    // below does the attaching, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pay_cashier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayCashierBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Found only to prove it exists; like ll_content, tv_pay_method and tv_price_unit, a miss
      // aborts binding even though no field keeps the view.
      id = R.id.cl_pay_info;
      ConstraintLayout clPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPayInfo == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.sl_ali_pay;
      SettingItemLayout slAliPay = ViewBindings.findChildViewById(rootView, id);
      if (slAliPay == null) {
        break missingId;
      }

      id = R.id.sl_balance_pay;
      SettingItemLayout slBalancePay = ViewBindings.findChildViewById(rootView, id);
      if (slBalancePay == null) {
        break missingId;
      }

      id = R.id.sl_wechat_pay;
      SettingItemLayout slWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (slWechatPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_pay_now;
      TextView tvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs once all twelve lookups pass; the cast requires the top view to be a
      // ConstraintLayout.
      return new FragmentPayCashierBinding((ConstraintLayout) rootView, clTitle, ivBack, slAliPay,
          slBalancePay, slWechatPay, tvPayNow, tvPayPrice, tvTime);
    }
    // id names the lookup that broke out; e.g. a layout lacking tv_price_unit fails here with that
    // id's resource name, even though the binding exposes no view for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
