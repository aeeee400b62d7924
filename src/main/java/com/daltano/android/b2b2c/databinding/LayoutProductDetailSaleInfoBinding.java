/*
 * View binding for a LinearLayout-rooted layout with two required child LinearLayouts. inflate
 * creates the view and hands it to bind, which looks up each child by id and throws as soon as one
 * is absent, naming that id.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltano.android.b2b2c.R;

/**
 * Holds the views of the layout_product_detail_sale_info layout (the SKU row and the guarantee row of
 * the product detail screen).
 */
public final class LayoutProductDetailSaleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout skuInfoLayout;

  @NonNull
  public final LinearLayout guaranteeLayout;

  private LayoutProductDetailSaleInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout skuInfoLayout, @NonNull LinearLayout guaranteeLayout) {
    this.rootView = rootView;
    this.skuInfoLayout = skuInfoLayout;
    this.guaranteeLayout = guaranteeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDetailSaleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_product_detail_sale_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductDetailSaleInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out with id still set to the id just searched, so the
    // message names the first absent view.
    missingId: {
      id = R.id.ll_sku_info;
      LinearLayout skuInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (skuInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_guarantee;
      LinearLayout guaranteeLayout = ViewBindings.findChildViewById(rootView, id);
      if (guaranteeLayout == null) {
        break missingId;
      }

      // Requires the layout root itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutProductDetailSaleInfoBinding((LinearLayout) rootView, skuInfoLayout,
          guaranteeLayout);
    }
    // getResourceName gives the full package:type/entry name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
