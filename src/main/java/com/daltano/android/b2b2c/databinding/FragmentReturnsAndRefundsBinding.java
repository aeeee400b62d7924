/*
 * Maps the fragment_returns_and_refunds layout, rooted at a ConstraintLayout, onto typed fields:
 * two edit texts, an image, a SettingItemLayout and several text views, besides the title bar and
 * back icon. inflate creates the tree without attaching it first, optionally adds it to the given
 * parent, and then calls bind. bind looks up twelve ids in source order and returns a fully
 * populated binding only if all are found. Otherwise it throws a NullPointerException carrying the
 * name of the first missing id, so no partially filled binding is ever created.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.SettingItemLayout;
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;

public final class FragmentReturnsAndRefundsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatEditText etTelephone;

  @NonNull
  public final AppCompatEditText etTrackingNo;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RoundedImageView rivSkuCover;

  @NonNull
  public final SettingItemLayout slExpressName;

  @NonNull
  public final TextView tvCommitMessage;

  @NonNull
  public final TextView tvOrderSku;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvSkuNum;

  public FragmentReturnsAndRefundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatEditText etTelephone,
      @NonNull AppCompatEditText etTrackingNo, @NonNull AppCompatImageView ivBack,
      @NonNull RoundedImageView rivSkuCover, @NonNull SettingItemLayout slExpressName,
      @NonNull TextView tvCommitMessage, @NonNull TextView tvOrderSku,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvSkuNum) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.etTelephone = etTelephone;
    this.etTrackingNo = etTrackingNo;
    this.ivBack = ivBack;
    this.rivSkuCover = rivSkuCover;
    this.slExpressName = slExpressName;
    this.tvCommitMessage = tvCommitMessage;
    this.tvOrderSku = tvOrderSku;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvSkuNum = tvSkuNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root that bind received, which is the view to place in a
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentReturnsAndRefundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnsAndRefundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false regardless of attachToParent. Attaching here would make
    // inflate return the parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_returns_and_refunds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnsAndRefundsBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error. If both et_telephone and tv_sku_num are absent, id is
    // R.id.et_telephone when the break happens, so the exception names et_telephone and tv_sku_num
    // is never searched.
    missingId: {
      // cl_order_info is checked first and must exist, but the constructor has no parameter for
      // it, so only its presence matters.
      id = R.id.cl_order_info;
      ConstraintLayout clOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (clOrderInfo == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_telephone;
      AppCompatEditText etTelephone = ViewBindings.findChildViewById(rootView, id);
      if (etTelephone == null) {
        break missingId;
      }

      id = R.id.et_tracking_no;
      AppCompatEditText etTrackingNo = ViewBindings.findChildViewById(rootView, id);
      if (etTrackingNo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.riv_sku_cover;
      RoundedImageView rivSkuCover = ViewBindings.findChildViewById(rootView, id);
      if (rivSkuCover == null) {
        break missingId;
      }

      id = R.id.sl_express_name;
      SettingItemLayout slExpressName = ViewBindings.findChildViewById(rootView, id);
      if (slExpressName == null) {
        break missingId;
      }

      id = R.id.tv_commit_message;
      TextView tvCommitMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitMessage == null) {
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

      id = R.id.tv_sku_num;
      TextView tvSkuNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentReturnsAndRefundsBinding((ConstraintLayout) rootView, clTitle, etTelephone,
          etTrackingNo, ivBack, rivSkuCover, slExpressName, tvCommitMessage, tvOrderSku,
          tvProductName, tvProductPrice, tvSkuNum);
    }
    // id still holds the failing lookup's value here, which getResourceName resolves into a name
    // like <package>:id/et_telephone for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
