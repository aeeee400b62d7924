/*
 * Binds the refund order row from R.layout.item_refund_order, whose root is a ShadowLayout, to
 * eleven typed view fields. inflate builds the row and passes its root to bind, which checks
 * thirteen child ids in order and throws on the first absent one. Two of those ids,
 * ll_refund_status and tv_refund_no_tag, must be present for bind to succeed, but they are held
 * only in locals and get no field. All fields are final and set once by the constructor.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;
import com.lihang.ShadowLayout;

public final class ItemRefundOrderBinding implements ViewBinding {
  /**
   * Root of the row and the view getRoot returns; bind casts its argument to ShadowLayout, so
   * another root type fails there with ClassCastException.
   */
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final RoundedImageView skuCover;

  @NonNull
  public final TextView applyNum;

  @NonNull
  public final TextView applyPrice;

  @NonNull
  public final TextView orderSku;

  @NonNull
  public final TextView productName;

  @NonNull
  public final AppCompatTextView refundNo;

  @NonNull
  public final TextView refundStatus;

  @NonNull
  public final TextView refundTips;

  @NonNull
  public final AppCompatTextView refundType;

  @NonNull
  public final TextView returnedGoods;

  @NonNull
  public final TextView revokeRefund;

  /**
   * Parameters follow the same order bind passes them. Every view except skuCover is a TextView or
   * a subtype of it, so swapping two text arguments still compiles but binds the wrong views.
   */
  public ItemRefundOrderBinding(@NonNull ShadowLayout rootView,
      @NonNull RoundedImageView skuCover, @NonNull TextView applyNum, @NonNull TextView applyPrice,
      @NonNull TextView orderSku, @NonNull TextView productName, @NonNull AppCompatTextView refundNo,
      @NonNull TextView refundStatus, @NonNull TextView refundTips,
      @NonNull AppCompatTextView refundType, @NonNull TextView returnedGoods,
      @NonNull TextView revokeRefund) {
    this.rootView = rootView;
    this.skuCover = skuCover;
    this.applyNum = applyNum;
    this.applyPrice = applyPrice;
    this.orderSku = orderSku;
    this.productName = productName;
    this.refundNo = refundNo;
    this.refundStatus = refundStatus;
    this.refundTips = refundTips;
    this.refundType = refundType;
    this.returnedGoods = returnedGoods;
    this.revokeRefund = revokeRefund;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below so that the returned view is
    // the row root.
    View root = inflater.inflate(R.layout.item_refund_order, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundOrderBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in `id`.
    int id;
    missingId: {
      // This lookup comes first, so when both ll_refund_status and a later id are missing, the
      // message names ll_refund_status. The view is only checked for presence.
      id = R.id.ll_refund_status;
      LinearLayout llRefundStatus = ViewBindings.findChildViewById(rootView, id);
      if (llRefundStatus == null) {
        break missingId;
      }

      id = R.id.riv_sku_cover;
      RoundedImageView skuCover = ViewBindings.findChildViewById(rootView, id);
      if (skuCover == null) {
        break missingId;
      }

      id = R.id.tv_apply_num;
      TextView applyNum = ViewBindings.findChildViewById(rootView, id);
      if (applyNum == null) {
        break missingId;
      }

      id = R.id.tv_apply_price;
      TextView applyPrice = ViewBindings.findChildViewById(rootView, id);
      if (applyPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_sku;
      TextView orderSku = ViewBindings.findChildViewById(rootView, id);
      if (orderSku == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.tv_refund_no;
      AppCompatTextView refundNo = ViewBindings.findChildViewById(rootView, id);
      if (refundNo == null) {
        break missingId;
      }

      // Required like the others but stored nowhere, so removing tv_refund_no_tag from the layout
      // makes bind throw even though no field exposes it.
      id = R.id.tv_refund_no_tag;
      AppCompatTextView tvRefundNoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundNoTag == null) {
        break missingId;
      }

      id = R.id.tv_refund_status;
      TextView refundStatus = ViewBindings.findChildViewById(rootView, id);
      if (refundStatus == null) {
        break missingId;
      }

      id = R.id.tv_refund_tips;
      TextView refundTips = ViewBindings.findChildViewById(rootView, id);
      if (refundTips == null) {
        break missingId;
      }

      id = R.id.tv_refund_type;
      AppCompatTextView refundType = ViewBindings.findChildViewById(rootView, id);
      if (refundType == null) {
        break missingId;
      }

      id = R.id.tv_returned_goods;
      TextView returnedGoods = ViewBindings.findChildViewById(rootView, id);
      if (returnedGoods == null) {
        break missingId;
      }

      id = R.id.tv_revoke_refund;
      TextView revokeRefund = ViewBindings.findChildViewById(rootView, id);
      if (revokeRefund == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the two presence-only views are not
      // passed to the constructor.
      return new ItemRefundOrderBinding((ShadowLayout) rootView, skuCover, applyNum, applyPrice,
          orderSku, productName, refundNo, refundStatus, refundTips, refundType, returnedGoods,
          revokeRefund);
    }
    // For example, a layout lacking tv_revoke_refund passes the twelve earlier checks, breaks with
    // id set to R.id.tv_revoke_refund, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
