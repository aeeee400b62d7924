/*
 * Binds a shipping record row from R.layout.item_shipping_record, whose root is a
 * ConstraintLayout, to six typed view fields. inflate builds the row and passes its root to bind,
 * which checks eight child ids in order and throws on the first missing one. Two of those eight,
 * iv_delivery and tv_go_detail, are kept only in locals, so the layout must contain them even
 * though no field exposes them.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;

public final class ItemShippingRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * riv_sku_cover, tv_order_sku and tv_product_name are the same ids that ItemRefundOrderBinding
   * looks up, but each lookup searches only under its own root, so the two rows stay separate.
   */
  @NonNull
  public final RoundedImageView skuCover;

  @NonNull
  public final AppCompatTextView deliveryType;

  @NonNull
  public final AppCompatTextView expressNumber;

  @NonNull
  public final TextView invoiceNum;

  @NonNull
  public final TextView orderSku;

  @NonNull
  public final TextView productName;

  public ItemShippingRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView skuCover, @NonNull AppCompatTextView deliveryType,
      @NonNull AppCompatTextView expressNumber, @NonNull TextView invoiceNum,
      @NonNull TextView orderSku, @NonNull TextView productName) {
    this.rootView = rootView;
    this.skuCover = skuCover;
    this.deliveryType = deliveryType;
    this.expressNumber = expressNumber;
    this.invoiceNum = invoiceNum;
    this.orderSku = orderSku;
    this.productName = productName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below so that bind receives the
    // row root, not the parent.
    View root = inflater.inflate(R.layout.item_shipping_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingRecordBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in `id`.
    int id;
    missingId: {
      // Checked only for presence and then dropped; because it comes first, a layout missing it
      // and any later id reports iv_delivery.
      id = R.id.iv_delivery;
      AppCompatImageView ivDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivDelivery == null) {
        break missingId;
      }

      id = R.id.riv_sku_cover;
      RoundedImageView skuCover = ViewBindings.findChildViewById(rootView, id);
      if (skuCover == null) {
        break missingId;
      }

      id = R.id.tv_delivery_type;
      AppCompatTextView deliveryType = ViewBindings.findChildViewById(rootView, id);
      if (deliveryType == null) {
        break missingId;
      }

      id = R.id.tv_express_number;
      AppCompatTextView expressNumber = ViewBindings.findChildViewById(rootView, id);
      if (expressNumber == null) {
        break missingId;
      }

      // Also presence-only: a layout without tv_go_detail makes bind throw here, even though
      // nothing in this class reads it.
      id = R.id.tv_go_detail;
      TextView tvGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDetail == null) {
        break missingId;
      }

      id = R.id.tv_invoice_num;
      TextView invoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNum == null) {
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

      // Reached only after all eight lookups succeed; only six of the found views are passed, and
      // the cast requires a ConstraintLayout root.
      return new ItemShippingRecordBinding((ConstraintLayout) rootView, skuCover, deliveryType,
          expressNumber, invoiceNum, orderSku, productName);
    }
    // For example, if only tv_product_name is absent, the seven earlier checks pass, id stays
    // R.id.tv_product_name, and its full name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
