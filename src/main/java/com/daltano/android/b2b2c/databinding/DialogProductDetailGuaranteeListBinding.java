/*
 * Binds the product-detail guarantee-list dialog layout to a close image, a RecyclerView for the
 * guarantee entries and a confirm text. Inflate creates the layout and passes its root to bind.
 * Bind finds each child by id in a fixed order and throws a NullPointerException naming the first
 * missing id. Callers display getRoot's view and fill the list through guaranteeList.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;

public final class DialogProductDetailGuaranteeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final RecyclerView guaranteeList;

  @NonNull
  public final TextView confirmText;

  public DialogProductDetailGuaranteeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImage, @NonNull RecyclerView guaranteeList,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.guaranteeList = guaranteeList;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductDetailGuaranteeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductDetailGuaranteeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflated root, not the parent, is returned to bind; a true
    // attachToParent adds it manually and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_product_detail_guarantee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductDetailGuaranteeListBinding bind(@NonNull View rootView) {
    // The last id tried stays in this variable, so the exception below names the first child that
    // was missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.rv_guarantee;
      RecyclerView guaranteeList = ViewBindings.findChildViewById(rootView, id);
      if (guaranteeList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new DialogProductDetailGuaranteeListBinding((ConstraintLayout) rootView, closeImage,
          guaranteeList, confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
