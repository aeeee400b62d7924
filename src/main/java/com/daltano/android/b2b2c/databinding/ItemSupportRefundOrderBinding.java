/*
 * Binds item_support_refund_order, a layout rooted at a ShadowLayout, to six typed children: a
 * RoundedImageView, an AppCompatTextView and four TextViews. inflate creates the views and passes
 * the root to bind. bind checks seven IDs in a fixed order and throws at the first one absent.
 * tv_apply is among those checked but is not exposed, so the layout must still contain it for bind
 * to succeed.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;
import com.lihang.ShadowLayout;

public final class ItemSupportRefundOrderBinding implements ViewBinding {
@NonNull public final ShadowLayout rootView;

@NonNull public final RoundedImageView rivSkuCover;

/**
 * Typed as AppCompatTextView, so the view at tv_mer_name must be that class or a subclass. A plain
 * TextView there fails the assignment in bind with ClassCastException.
 */
@NonNull public final AppCompatTextView tvMerName;

@NonNull public final TextView tvOrderSku;

@NonNull public final TextView tvProductName;

@NonNull public final TextView tvRefundNum;

@NonNull public final TextView tvSkuNum;

public ItemSupportRefundOrderBinding(@NonNull ShadowLayout rootView,
    @NonNull RoundedImageView rivSkuCover, @NonNull AppCompatTextView tvMerName,
    @NonNull TextView tvOrderSku, @NonNull TextView tvProductName, @NonNull TextView tvRefundNum,
    @NonNull TextView tvSkuNum) {
    this.rootView = rootView;
    this.rivSkuCover = rivSkuCover;
    this.tvMerName = tvMerName;
    this.tvOrderSku = tvOrderSku;
    this.tvProductName = tvProductName;
    this.tvRefundNum = tvRefundNum;
    this.tvSkuNum = tvSkuNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportRefundOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back unattached and without container-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportRefundOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root rather than parent, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.item_support_refund_order, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportRefundOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.riv_sku_cover;
      RoundedImageView rivSkuCover = ViewBindings.findChildViewById(rootView, id);
      if (rivSkuCover == null) {
        break missingId;
      }

      // tv_apply is required: if it is missing, bind throws even though no field of this class
      // refers to it.
      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_mer_name;
      AppCompatTextView tvMerName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerName == null) {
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

      id = R.id.tv_refund_num;
      TextView tvRefundNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundNum == null) {
        break missingId;
      }

      id = R.id.tv_sku_num;
      TextView tvSkuNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuNum == null) {
        break missingId;
      }

      // The tv_apply view found above is dropped here. The cast throws ClassCastException if the
      // root is not a ShadowLayout.
      return new ItemSupportRefundOrderBinding((ShadowLayout) rootView, rivSkuCover, tvMerName,
          tvOrderSku, tvProductName, tvRefundNum, tvSkuNum);
    }
    // Reports the first ID that was not found, for example "com.daltano.android.b2b2c:id/tv_apply".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
