/*
 * Binds layout_product_detail_basic_info, a ConstraintLayout root, to thirteen fields: a
 * LinearLayout, a SeekBar and eleven TextViews. inflate produces the view tree and passes its root
 * to bind. bind resolves fifteen IDs in a fixed order and either builds the binding from them or
 * throws for the first absent one. ll_price and tv_price_unit are among the fifteen but have no
 * field, so the layout must keep them for bind to succeed; callers reach them only through
 * getRoot.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;

public final class LayoutProductDetailBasicInfoBinding implements ViewBinding {
@NonNull public final ConstraintLayout rootView;

@NonNull public final LinearLayout llOriginalPrice;

/**
 * A plain android.widget.SeekBar. The view at seek_progress must be a SeekBar or a subclass, or
 * bind fails with ClassCastException.
 */
@NonNull public final SeekBar seekProgress;

@NonNull public final TextView tvEndTime;

@NonNull public final TextView tvNewLaunchTag;

@NonNull public final TextView tvOriginalPrice;

@NonNull public final TextView tvOriginalText;

@NonNull public final TextView tvPriceTag;

@NonNull public final TextView tvProductIntro;

@NonNull public final TextView tvProductName;

@NonNull public final TextView tvProductPrice;

@NonNull public final TextView tvSold;

@NonNull public final TextView tvSupportUserNum;

@NonNull public final TextView tvTotalSales;

/**
 * Takes the thirteen children in the order bind passes them. Every parameter from tvEndTime on is
 * a TextView, so a swapped argument would compile and bind the wrong text.
 */
public LayoutProductDetailBasicInfoBinding(@NonNull ConstraintLayout rootView,
    @NonNull LinearLayout llOriginalPrice, @NonNull SeekBar seekProgress,
    @NonNull TextView tvEndTime, @NonNull TextView tvNewLaunchTag,
    @NonNull TextView tvOriginalPrice, @NonNull TextView tvOriginalText,
    @NonNull TextView tvPriceTag, @NonNull TextView tvProductIntro,
    @NonNull TextView tvProductName, @NonNull TextView tvProductPrice, @NonNull TextView tvSold,
    @NonNull TextView tvSupportUserNum, @NonNull TextView tvTotalSales) {
    this.rootView = rootView;
    this.llOriginalPrice = llOriginalPrice;
    this.seekProgress = seekProgress;
    this.tvEndTime = tvEndTime;
    this.tvNewLaunchTag = tvNewLaunchTag;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalText = tvOriginalText;
    this.tvPriceTag = tvPriceTag;
    this.tvProductIntro = tvProductIntro;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvSold = tvSold;
    this.tvSupportUserNum = tvSupportUserNum;
    this.tvTotalSales = tvTotalSales;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDetailBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are dropped and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDetailBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind needs. A
    // given parent still shapes the layout parameters.
    View root = inflater.inflate(R.layout.layout_product_detail_basic_info, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductDetailBasicInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If ll_original_price exists but ll_price does not, the break leaves id at R.id.ll_price, and
    // seek_progress and every later ID are never checked.
    missingId: {
      id = R.id.ll_original_price;
      LinearLayout llOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOriginalPrice == null) {
        break missingId;
      }

      // ll_price is looked up only to confirm it exists; a layout without it makes bind throw even
      // though nothing of it is stored.
      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.seek_progress;
      SeekBar seekProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekProgress == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_new_launch_tag;
      TextView tvNewLaunchTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLaunchTag == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_text;
      TextView tvOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalText == null) {
        break missingId;
      }

      id = R.id.tv_price_tag;
      TextView tvPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTag == null) {
        break missingId;
      }

      // tv_price_unit is likewise required but not stored; it sits between tv_price_tag and
      // tv_product_intro in the check order.
      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_product_intro;
      TextView tvProductIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIntro == null) {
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

      id = R.id.tv_sold;
      TextView tvSold = ViewBindings.findChildViewById(rootView, id);
      if (tvSold == null) {
        break missingId;
      }

      id = R.id.tv_support_user_num;
      TextView tvSupportUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportUserNum == null) {
        break missingId;
      }

      id = R.id.tv_total_sales;
      TextView tvTotalSales = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSales == null) {
        break missingId;
      }

      // ll_price and tv_price_unit are not passed on. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutProductDetailBasicInfoBinding((ConstraintLayout) rootView,
          llOriginalPrice, seekProgress, tvEndTime, tvNewLaunchTag, tvOriginalPrice,
          tvOriginalText, tvPriceTag, tvProductIntro, tvProductName, tvProductPrice, tvSold,
          tvSupportUserNum, tvTotalSales);
    }
    // id still holds the failing lookup, so the message names it, for example
    // "com.daltano.android.b2b2c:id/tv_price_unit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
