/*
 * Gives typed access to the views of the confirm-order layout. Both inflate overloads end in bind,
 * which resolves each required child in a fixed order and throws on the first absent one. It then
 * hands the found views to the constructor. The constructor also looks up two pay-way views on its
 * own, outside bind's required set. Those two fields can therefore be null, while every other
 * field is known to be non-null when built through bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.SettingItemLayout;

public final class FragmentConfirmOrderBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts the view it receives to ConstraintLayout, so the layout's
   * top element has to be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clNoAddress;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final View lineLlPoints;

  @NonNull
  public final View lineMerDiscount;

  @NonNull
  public final View linePlatformDiscount;

  @NonNull
  public final RecyclerView rvMer;

  /**
   * SettingItemLayout comes from the shared UI components package. findChildViewById is generic,
   * so if the view at this ID has a different class, the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final SettingItemLayout slMerDiscount;

  @NonNull
  public final SettingItemLayout slPlatformDiscount;

  @NonNull
  public final SettingItemLayout slProductTotalPrice;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvAddressStreet;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvRecipientName;

  @NonNull
  public final TextView tvSubmitOrder;

  /** Pay-way title and list, shown once the pre-order has loaded. */
  public final View tvPayWaysTitle;
  public final View rcVwWaysPay;

  /**
   * Keeps the arguments as given. Unlike the other views, the two pay-way views are fetched here,
   * so a caller using this constructor directly still gets them from whatever root it passes.
   */
  public FragmentConfirmOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clNoAddress,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView ivBack,
      @NonNull View lineLlPoints, @NonNull View lineMerDiscount, @NonNull View linePlatformDiscount,
      @NonNull RecyclerView rvMer, @NonNull SettingItemLayout slMerDiscount,
      @NonNull SettingItemLayout slPlatformDiscount,
      @NonNull SettingItemLayout slProductTotalPrice, @NonNull TextView tvAddressDetail,
      @NonNull TextView tvAddressStreet, @NonNull TextView tvPayPrice, @NonNull TextView tvPoints,
      @NonNull TextView tvRecipientName, @NonNull TextView tvSubmitOrder) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clNoAddress = clNoAddress;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.lineLlPoints = lineLlPoints;
    this.lineMerDiscount = lineMerDiscount;
    this.linePlatformDiscount = linePlatformDiscount;
    this.rvMer = rvMer;
    this.slMerDiscount = slMerDiscount;
    this.slPlatformDiscount = slPlatformDiscount;
    this.slProductTotalPrice = slProductTotalPrice;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressStreet = tvAddressStreet;
    this.tvPayPrice = tvPayPrice;
    this.tvPoints = tvPoints;
    this.tvRecipientName = tvRecipientName;
    this.tvSubmitOrder = tvSubmitOrder;
    // findViewById searches the root and everything below it and returns null when nothing
    // matches. A layout without these IDs therefore still binds, leaving the fields null instead
    // of throwing as bind does for required views.
    this.tvPayWaysTitle = rootView.findViewById(R.id.tv_pay_ways_title);
    this.rcVwWaysPay = rootView.findViewById(R.id.rc_vw_ways_pay);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attaching it would return the parent
    // instead of the layout's own root. The parent only supplies layout params, and addView does
    // the attaching.
    View root = inflater.inflate(R.layout.fragment_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmOrderBinding bind(@NonNull View rootView) {
    // Every listed view must exist; otherwise the first missing ID is reported.
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id naming exactly
    // the view that was absent, and the code after the block reports it. Reaching the return means
    // every lookup succeeded.
    missingId: {
      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_no_address;
      ConstraintLayout clNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (clNoAddress == null) {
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

      // iv_check, ll_bottom, ll_points and tv_price_unit must all be present for bind to succeed,
      // but none of them is passed to the constructor.
      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.line_ll_points;
      View lineLlPoints = ViewBindings.findChildViewById(rootView, id);
      if (lineLlPoints == null) {
        break missingId;
      }

      id = R.id.line_mer_discount;
      View lineMerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lineMerDiscount == null) {
        break missingId;
      }

      id = R.id.line_platform_discount;
      View linePlatformDiscount = ViewBindings.findChildViewById(rootView, id);
      if (linePlatformDiscount == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_points;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.rv_mer;
      RecyclerView rvMer = ViewBindings.findChildViewById(rootView, id);
      if (rvMer == null) {
        break missingId;
      }

      id = R.id.sl_mer_discount;
      SettingItemLayout slMerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (slMerDiscount == null) {
        break missingId;
      }

      id = R.id.sl_platform_discount;
      SettingItemLayout slPlatformDiscount = ViewBindings.findChildViewById(rootView, id);
      if (slPlatformDiscount == null) {
        break missingId;
      }

      id = R.id.sl_product_total_price;
      SettingItemLayout slProductTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (slProductTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_address_street;
      TextView tvAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressStreet == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_recipient_name;
      TextView tvRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientName == null) {
        break missingId;
      }

      id = R.id.tv_submit_order;
      TextView tvSubmitOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitOrder == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-ID error.
      return new FragmentConfirmOrderBinding((ConstraintLayout) rootView, clAddress, clNoAddress,
          clTitle, ivBack, lineLlPoints, lineMerDiscount, linePlatformDiscount, rvMer,
          slMerDiscount, slPlatformDiscount, slProductTotalPrice, tvAddressDetail, tvAddressStreet,
          tvPayPrice, tvPoints, tvRecipientName, tvSubmitOrder);
    }
    // Turns the numeric ID into its full resource name. If cl_address were absent, it would be
    // checked first, and the message would end in ":id/cl_address".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
