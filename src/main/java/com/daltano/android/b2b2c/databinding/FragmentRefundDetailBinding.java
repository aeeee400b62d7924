/*
 * Binds the refund-detail layout, R.layout.fragment_refund_detail, to typed view references.
 * inflate creates the view tree and passes its root to bind. bind finds every required child by
 * ID, then hands them with the root to the constructor. The resulting object exposes each view as
 * a final field and returns the top LinearLayout from getRoot. Lookups run in a fixed order, and
 * the first absent ID ends bind with an exception naming it, so bind never returns a partly filled
 * binding. The class only holds these references and sets no text, images or listeners on them.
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
import com.quanoto.street.infra.base.ui.components.SettingItemLayout;
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;

public final class FragmentRefundDetailBinding implements ViewBinding {
  /**
   * Top of the refund-detail layout, taken from bind's rootView by a cast and returned unchanged
   * by getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Every field below references the view that bind found for its layout ID. A binding built by
   * bind or inflate has all of them non-null.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llAttachImages;

  /**
   * The LinearLayout fields in this group are ViewGroups in the bound tree. Changing the
   * visibility of one also hides or shows everything nested inside it.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llExpressInfo;

  @NonNull
  public final LinearLayout llInStoreTelephone;

  @NonNull
  public final LinearLayout llReceiverInfo;

  @NonNull
  public final RoundedImageView rivSkuCover;

  /**
   * Found by ID only: no adapter or layout manager is set here, so the caller must configure it
   * before it displays items.
   */
  @NonNull
  public final RecyclerView rvAttachImages;

  /**
   * Eleven SettingItemLayout fields follow. Sharing one type, they can be swapped in the
   * constructor call without a compile error, so their order there must match this list.
   */
  @NonNull
  public final SettingItemLayout slAfterSalesType;

  @NonNull
  public final SettingItemLayout slApplyNum;

  @NonNull
  public final SettingItemLayout slApplyTime;

  @NonNull
  public final SettingItemLayout slExplain;

  @NonNull
  public final SettingItemLayout slExpressName;

  @NonNull
  public final SettingItemLayout slInStoreTelephone;

  @NonNull
  public final SettingItemLayout slRefundMethod;

  @NonNull
  public final SettingItemLayout slRefundPrice;

  @NonNull
  public final SettingItemLayout slRefundReason;

  @NonNull
  public final SettingItemLayout slReturnGoodsType;

  @NonNull
  public final SettingItemLayout slTelephone;

  /**
   * AppCompatTextView fields here and TextView fields below match the classes that bind casts to.
   * Changing a view's class in the layout means changing its field, its constructor parameter and
   * its bind local together.
   */
  @NonNull
  public final AppCompatTextView tvCopyOrderNo;

  @NonNull
  public final AppCompatTextView tvCopyReceiverInfo;

  @NonNull
  public final AppCompatTextView tvCopyRefundOrderNo;

  @NonNull
  public final AppCompatTextView tvCopyTrackingNumber;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final TextView tvOrderSku;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final AppCompatTextView tvReceiverAddress;

  @NonNull
  public final AppCompatTextView tvReceiverAndPhone;

  @NonNull
  public final AppCompatTextView tvRefundOrderNo;

  @NonNull
  public final TextView tvRefundPrice;

  @NonNull
  public final TextView tvRefundStatus;

  @NonNull
  public final TextView tvRefundStatusTips;

  @NonNull
  public final TextView tvReturnedGoods;

  @NonNull
  public final TextView tvRevokeRefund;

  @NonNull
  public final AppCompatTextView tvTrackingNumber;

  @NonNull
  public final View viewLineAttachImages;

  /**
   * Stores the root and 38 child references without checking them. It has eleven
   * SettingItemLayout, nine AppCompatTextView and eight TextView parameters, so the positional
   * call in bind must follow this order exactly. A swap within one type still compiles and
   * silently binds the wrong view.
   */
  public FragmentRefundDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llAttachImages, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llExpressInfo, @NonNull LinearLayout llInStoreTelephone,
      @NonNull LinearLayout llReceiverInfo, @NonNull RoundedImageView rivSkuCover,
      @NonNull RecyclerView rvAttachImages, @NonNull SettingItemLayout slAfterSalesType,
      @NonNull SettingItemLayout slApplyNum, @NonNull SettingItemLayout slApplyTime,
      @NonNull SettingItemLayout slExplain, @NonNull SettingItemLayout slExpressName,
      @NonNull SettingItemLayout slInStoreTelephone, @NonNull SettingItemLayout slRefundMethod,
      @NonNull SettingItemLayout slRefundPrice, @NonNull SettingItemLayout slRefundReason,
      @NonNull SettingItemLayout slReturnGoodsType, @NonNull SettingItemLayout slTelephone,
      @NonNull AppCompatTextView tvCopyOrderNo, @NonNull AppCompatTextView tvCopyReceiverInfo,
      @NonNull AppCompatTextView tvCopyRefundOrderNo,
      @NonNull AppCompatTextView tvCopyTrackingNumber, @NonNull AppCompatTextView tvOrderNo,
      @NonNull TextView tvOrderSku, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull AppCompatTextView tvReceiverAddress,
      @NonNull AppCompatTextView tvReceiverAndPhone,
      @NonNull AppCompatTextView tvRefundOrderNo, @NonNull TextView tvRefundPrice,
      @NonNull TextView tvRefundStatus, @NonNull TextView tvRefundStatusTips,
      @NonNull TextView tvReturnedGoods, @NonNull TextView tvRevokeRefund,
      @NonNull AppCompatTextView tvTrackingNumber, @NonNull View viewLineAttachImages) {
    this.rootLayout = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.llAttachImages = llAttachImages;
    this.llBottom = llBottom;
    this.llExpressInfo = llExpressInfo;
    this.llInStoreTelephone = llInStoreTelephone;
    this.llReceiverInfo = llReceiverInfo;
    this.rivSkuCover = rivSkuCover;
    this.rvAttachImages = rvAttachImages;
    this.slAfterSalesType = slAfterSalesType;
    this.slApplyNum = slApplyNum;
    this.slApplyTime = slApplyTime;
    this.slExplain = slExplain;
    this.slExpressName = slExpressName;
    this.slInStoreTelephone = slInStoreTelephone;
    this.slRefundMethod = slRefundMethod;
    this.slRefundPrice = slRefundPrice;
    this.slRefundReason = slRefundReason;
    this.slReturnGoodsType = slReturnGoodsType;
    this.slTelephone = slTelephone;
    this.tvCopyOrderNo = tvCopyOrderNo;
    this.tvCopyReceiverInfo = tvCopyReceiverInfo;
    this.tvCopyRefundOrderNo = tvCopyRefundOrderNo;
    this.tvCopyTrackingNumber = tvCopyTrackingNumber;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderSku = tvOrderSku;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvReceiverAndPhone = tvReceiverAndPhone;
    this.tvRefundOrderNo = tvRefundOrderNo;
    this.tvRefundPrice = tvRefundPrice;
    this.tvRefundStatus = tvRefundStatus;
    this.tvRefundStatusTips = tvRefundStatusTips;
    this.tvReturnedGoods = tvReturnedGoods;
    this.tvRevokeRefund = tvRevokeRefund;
    this.tvTrackingNumber = tvTrackingNumber;
    this.viewLineAttachImages = viewLineAttachImages;
  }

  /**
   * Returns the root LinearLayout given to the constructor. When the binding was built by bind,
   * every field is a descendant of this root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_* attributes have no
   * container to apply to. The caller places getRoot into a hierarchy itself.
   */
  @NonNull
  public static FragmentRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the inflater can create matching layout params. attachToRoot stays false
    // so the call returns the layout's own root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_refund_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added to it here
    // by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in the order below. The first missing one ends the method with
   * an exception; if all are found, it returns a binding over rootView.
   */
  @NonNull
  public static FragmentRefundDetailBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, which after a break is the one that was not found.
    int id;
    // Every break leaves this block, skipping the constructor call at its end, and falls through
    // to the shared throw after it.
    missingId: {
      id = R.id.cl_title;
      // findChildViewById searches only rootView's descendants and is generic. The local's
      // declared type picks the cast, so a view of another class under this ID throws
      // ClassCastException here rather than yielding null.
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_attach_images;
      LinearLayout llAttachImages = ViewBindings.findChildViewById(rootView, id);
      if (llAttachImages == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_express_info;
      LinearLayout llExpressInfo = ViewBindings.findChildViewById(rootView, id);
      if (llExpressInfo == null) {
        break missingId;
      }

      id = R.id.ll_in_store_telephone;
      LinearLayout llInStoreTelephone = ViewBindings.findChildViewById(rootView, id);
      if (llInStoreTelephone == null) {
        break missingId;
      }

      id = R.id.ll_receiver_info;
      LinearLayout llReceiverInfo = ViewBindings.findChildViewById(rootView, id);
      if (llReceiverInfo == null) {
        break missingId;
      }

      // Resolved as a ConstraintLayout and required: its absence stops bind, though the
      // constructor has no parameter for it.
      id = R.id.ll_refund_status;
      ConstraintLayout llRefundStatus = ViewBindings.findChildViewById(rootView, id);
      if (llRefundStatus == null) {
        break missingId;
      }

      id = R.id.riv_sku_cover;
      RoundedImageView rivSkuCover = ViewBindings.findChildViewById(rootView, id);
      if (rivSkuCover == null) {
        break missingId;
      }

      id = R.id.rv_attach_images;
      RecyclerView rvAttachImages = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachImages == null) {
        break missingId;
      }

      id = R.id.sl_after_sales_Type;
      SettingItemLayout slAfterSalesType = ViewBindings.findChildViewById(rootView, id);
      if (slAfterSalesType == null) {
        break missingId;
      }

      id = R.id.sl_apply_num;
      SettingItemLayout slApplyNum = ViewBindings.findChildViewById(rootView, id);
      if (slApplyNum == null) {
        break missingId;
      }

      id = R.id.sl_apply_time;
      SettingItemLayout slApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (slApplyTime == null) {
        break missingId;
      }

      id = R.id.sl_explain;
      SettingItemLayout slExplain = ViewBindings.findChildViewById(rootView, id);
      if (slExplain == null) {
        break missingId;
      }

      id = R.id.sl_express_name;
      SettingItemLayout slExpressName = ViewBindings.findChildViewById(rootView, id);
      if (slExpressName == null) {
        break missingId;
      }

      id = R.id.sl_in_store_telephone;
      SettingItemLayout slInStoreTelephone = ViewBindings.findChildViewById(rootView, id);
      if (slInStoreTelephone == null) {
        break missingId;
      }

      id = R.id.sl_refund_method;
      SettingItemLayout slRefundMethod = ViewBindings.findChildViewById(rootView, id);
      if (slRefundMethod == null) {
        break missingId;
      }

      id = R.id.sl_refund_price;
      SettingItemLayout slRefundPrice = ViewBindings.findChildViewById(rootView, id);
      if (slRefundPrice == null) {
        break missingId;
      }

      id = R.id.sl_refund_reason;
      SettingItemLayout slRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (slRefundReason == null) {
        break missingId;
      }

      id = R.id.sl_return_goods_Type;
      SettingItemLayout slReturnGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (slReturnGoodsType == null) {
        break missingId;
      }

      id = R.id.sl_telephone;
      SettingItemLayout slTelephone = ViewBindings.findChildViewById(rootView, id);
      if (slTelephone == null) {
        break missingId;
      }

      // Order matters for the error. For example, if tv_copy_order_no and tv_tracking_number are
      // both absent, the break happens here first, so id holds tv_copy_order_no and only that name
      // appears in the exception.
      id = R.id.tv_copy_order_no;
      AppCompatTextView tvCopyOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_copy_receiver_info;
      AppCompatTextView tvCopyReceiverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyReceiverInfo == null) {
        break missingId;
      }

      id = R.id.tv_copy_refund_order_no;
      AppCompatTextView tvCopyRefundOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRefundOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_copy_tracking_number;
      AppCompatTextView tvCopyTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTrackingNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      AppCompatTextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_sku;
      TextView tvOrderSku = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSku == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_receiver_address;
      AppCompatTextView tvReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverAddress == null) {
        break missingId;
      }

      id = R.id.tv_receiver_and_phone;
      AppCompatTextView tvReceiverAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverAndPhone == null) {
        break missingId;
      }

      id = R.id.tv_refund_order_no;
      AppCompatTextView tvRefundOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_refund_price;
      TextView tvRefundPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundPrice == null) {
        break missingId;
      }

      id = R.id.tv_refund_status;
      TextView tvRefundStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundStatus == null) {
        break missingId;
      }

      id = R.id.tv_refund_status_tips;
      TextView tvRefundStatusTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundStatusTips == null) {
        break missingId;
      }

      id = R.id.tv_returned_goods;
      TextView tvReturnedGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnedGoods == null) {
        break missingId;
      }

      id = R.id.tv_revoke_refund;
      TextView tvRevokeRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRevokeRefund == null) {
        break missingId;
      }

      id = R.id.tv_tracking_number;
      AppCompatTextView tvTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingNumber == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means every earlier check found its view.
      id = R.id.view_line_attach_images;
      View viewLineAttachImages = ViewBindings.findChildViewById(rootView, id);
      if (viewLineAttachImages == null) {
        break missingId;
      }

      // The root is never matched by findChildViewById, so it is cast directly. A layout whose top
      // element isn't a LinearLayout raises ClassCastException at this line.
      return new FragmentRefundDetailBinding((LinearLayout) rootView, clTitle, ivBack,
          llAttachImages, llBottom, llExpressInfo, llInStoreTelephone, llReceiverInfo, rivSkuCover,
          rvAttachImages, slAfterSalesType, slApplyNum, slApplyTime, slExplain, slExpressName,
          slInStoreTelephone, slRefundMethod, slRefundPrice, slRefundReason, slReturnGoodsType,
          slTelephone, tvCopyOrderNo, tvCopyReceiverInfo, tvCopyRefundOrderNo, tvCopyTrackingNumber,
          tvOrderNo, tvOrderSku, tvProductName, tvProductPrice, tvReceiverAddress,
          tvReceiverAndPhone, tvRefundOrderNo, tvRefundPrice, tvRefundStatus, tvRefundStatusTips,
          tvReturnedGoods, tvRevokeRefund, tvTrackingNumber, viewLineAttachImages);
    }
    // getResourceName turns the numeric ID kept in id into its full resource name (package, type
    // and entry), which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent ID is reported, and it is reported as a NullPointerException. A caller
    // handling a layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
