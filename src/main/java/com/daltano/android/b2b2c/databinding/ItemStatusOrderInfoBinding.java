/*
 * Binds the item_status_order_info layout, whose root is a ConstraintLayout, to six typed
 * children: one RoundedImageView and five TextViews. inflate builds the views and hands the root
 * to bind, which resolves every required child before the constructor runs, so an instance built
 * that way holds no null field. bind also requires ll_num to be present but keeps no field for it.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;

public final class ItemStatusOrderInfoBinding implements ViewBinding {
@NonNull public final ConstraintLayout rootView;

@NonNull public final RoundedImageView rivSkuCover;

@NonNull public final TextView tvApplyNum;

@NonNull public final TextView tvProductName;

@NonNull public final TextView tvProductPrice;

@NonNull public final TextView tvSku;

@NonNull public final TextView tvSkuNum;

public ItemStatusOrderInfoBinding(@NonNull ConstraintLayout rootView,
    @NonNull RoundedImageView rivSkuCover, @NonNull TextView tvApplyNum,
    @NonNull TextView tvProductName, @NonNull TextView tvProductPrice, @NonNull TextView tvSku,
    @NonNull TextView tvSkuNum) {
    // The constructor assigns in parameter order, and bind passes the views in that same order.
    // Five of them are TextViews, so swapping two arguments would still compile and bind the wrong
    // text.
    this.rootView = rootView;
    this.rivSkuCover = rivSkuCover;
    this.tvApplyNum = tvApplyNum;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvSku = tvSku;
    this.tvSkuNum = tvSkuNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, not parent; a non-null
    // parent still gives the root layout parameters for that container.
    View root = inflater.inflate(R.layout.item_status_order_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusOrderInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // ll_num is checked first. If it is absent, bind throws at once, even when all six exposed
      // views exist.
      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.riv_sku_cover;
      RoundedImageView rivSkuCover = ViewBindings.findChildViewById(rootView, id);
      if (rivSkuCover == null) {
        break missingId;
      }

      id = R.id.tv_apply_num;
      TextView tvApplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNum == null) {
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

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tv_sku_num;
      TextView tvSkuNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuNum == null) {
        break missingId;
      }

      // The ll_num view found above is not passed on. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemStatusOrderInfoBinding((ConstraintLayout) rootView, rivSkuCover, tvApplyNum,
          tvProductName, tvProductPrice, tvSku, tvSkuNum);
    }
    // id names the ID that failed, for example "com.daltano.android.b2b2c:id/ll_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
