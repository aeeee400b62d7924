/*
 * Binds the fragment_order_detail layout into typed fields: inflate builds the tree and calls
 * bind, which looks up every required id under the root and constructs the binding only when all
 * of them are found. Several rows are SettingItemLayout and the progress row is a
 * HorizontalStepView from a shared components package, while a few text fields are
 * AppCompatTextView rather than plain TextView. bind checks twenty-six ids but the binding keeps
 * twenty-five views besides the root, because ll_order_state must be present for bind to succeed
 * yet is not stored.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.HorizontalStepView;
import com.quanoto.street.infra.base.ui.components.SettingItemLayout;

public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind fills it by casting the view it was given to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvOrderInfo;

  /**
   * The five sl fields share the SettingItemLayout type, so whatever row API they offer comes from
   * that component class, not from this binding.
   */
  @NonNull
  public final SettingItemLayout slDeliveryMethod;

  @NonNull
  public final SettingItemLayout slOrderTime;

  @NonNull
  public final SettingItemLayout slOrderTotalPrice;

  @NonNull
  public final SettingItemLayout slPayStatus;

  @NonNull
  public final SettingItemLayout slPayType;

  /**
   * Typed as the custom HorizontalStepView, so the layout must declare that exact class under id
   * stepView for the lookup in bind to assign without a ClassCastException.
   */
  @NonNull
  public final HorizontalStepView stepView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirmReceipt;

  /**
   * AppCompatTextView rather than TextView, as are tvOrderNo, tvPayPrice and tvUserRemark; the
   * generic lookup in bind casts to the declared type on assignment, so the layout's tag for these
   * ids must be compatible.
   */
  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusTips;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final AppCompatTextView tvPayPrice;

  @NonNull
  public final TextView tvRecipientName;

  @NonNull
  public final TextView tvShippingRecords;

  @NonNull
  public final AppCompatTextView tvUserRemark;

  /**
   * Held as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View viewLinePayType;

  /**
   * Assigns each argument to the field of the same name with no lookup or validation; bind is the
   * only shown caller and it passes views it has already checked.
   */
  public FragmentOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView rvOrderInfo, @NonNull SettingItemLayout slDeliveryMethod,
      @NonNull SettingItemLayout slOrderTime, @NonNull SettingItemLayout slOrderTotalPrice,
      @NonNull SettingItemLayout slPayStatus, @NonNull SettingItemLayout slPayType,
      @NonNull HorizontalStepView stepView, @NonNull TextView tvAddress, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirmReceipt, @NonNull AppCompatTextView tvCopy,
      @NonNull TextView tvDelete, @NonNull AppCompatTextView tvOrderNo,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderStatusTips, @NonNull TextView tvPay,
      @NonNull AppCompatTextView tvPayPrice, @NonNull TextView tvRecipientName,
      @NonNull TextView tvShippingRecords, @NonNull AppCompatTextView tvUserRemark,
      @NonNull View viewLinePayType) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.rvOrderInfo = rvOrderInfo;
    this.slDeliveryMethod = slDeliveryMethod;
    this.slOrderTime = slOrderTime;
    this.slOrderTotalPrice = slOrderTotalPrice;
    this.slPayStatus = slPayStatus;
    this.slPayType = slPayType;
    this.stepView = stepView;
    this.tvAddress = tvAddress;
    this.tvCancel = tvCancel;
    this.tvConfirmReceipt = tvConfirmReceipt;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusTips = tvOrderStatusTips;
    this.tvPay = tvPay;
    this.tvPayPrice = tvPayPrice;
    this.tvRecipientName = tvRecipientName;
    this.tvShippingRecords = tvShippingRecords;
    this.tvUserRemark = tvUserRemark;
    this.viewLinePayType = viewLinePayType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is inflated standalone without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout parameters from it; the
    // explicit addView below then attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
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

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // Looked up as a ConstraintLayout, and a miss aborts binding like any other id, though the
      // found view is not kept in a field.
      id = R.id.ll_order_state;
      ConstraintLayout llOrderState = ViewBindings.findChildViewById(rootView, id);
      if (llOrderState == null) {
        break missingId;
      }

      id = R.id.rv_order_info;
      RecyclerView rvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderInfo == null) {
        break missingId;
      }

      id = R.id.sl_delivery_method;
      SettingItemLayout slDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (slDeliveryMethod == null) {
        break missingId;
      }

      id = R.id.sl_order_time;
      SettingItemLayout slOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (slOrderTime == null) {
        break missingId;
      }

      id = R.id.sl_order_total_price;
      SettingItemLayout slOrderTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (slOrderTotalPrice == null) {
        break missingId;
      }

      id = R.id.sl_pay_status;
      SettingItemLayout slPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (slPayStatus == null) {
        break missingId;
      }

      id = R.id.sl_pay_type;
      SettingItemLayout slPayType = ViewBindings.findChildViewById(rootView, id);
      if (slPayType == null) {
        break missingId;
      }

      // This id is spelled stepView, unlike the snake_case ids around it; R.id names follow the
      // layout's id attribute literally, so renaming either side breaks the lookup.
      id = R.id.stepView;
      HorizontalStepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm_receipt;
      TextView tvConfirmReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmReceipt == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      // The lookup is generic, so the declared local type decides the cast; if the layout used a
      // plain TextView here the assignment would fail.
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      AppCompatTextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_status_tips;
      TextView tvOrderStatusTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusTips == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      AppCompatTextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_recipient_name;
      TextView tvRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientName == null) {
        break missingId;
      }

      id = R.id.tv_shipping_records;
      TextView tvShippingRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingRecords == null) {
        break missingId;
      }

      id = R.id.tv_user_remark;
      AppCompatTextView tvUserRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRemark == null) {
        break missingId;
      }

      id = R.id.view_line_pay_type;
      View viewLinePayType = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePayType == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed; the argument order must follow the
      // constructor's parameters, since neighbours such as slOrderTime and slOrderTotalPrice share
      // a type and a swap would still compile.
      return new FragmentOrderDetailBinding((ConstraintLayout) rootView, clAddress, clTitle, ivBack,
          llBottom, rvOrderInfo, slDeliveryMethod, slOrderTime, slOrderTotalPrice, slPayStatus,
          slPayType, stepView, tvAddress, tvCancel, tvConfirmReceipt, tvCopy, tvDelete, tvOrderNo,
          tvOrderStatus, tvOrderStatusTips, tvPay, tvPayPrice, tvRecipientName, tvShippingRecords,
          tvUserRemark, viewLinePayType);
    }
    // id holds the failed lookup's id; e.g. if cl_address is present but ll_order_state is
    // missing, the exception names ll_order_state even though no field ever holds that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
