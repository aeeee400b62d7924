/*
 * Binds R.layout.item_refund_attach_image, a ConstraintLayout cell holding a single
 * RoundedImageView, to the field refundAttachImage. inflate builds the cell and calls bind, which
 * throws with the resource name of iv_refund_attach when that child is absent.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;

public final class ItemRefundAttachImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView refundAttachImage;

  public ItemRefundAttachImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView refundAttachImage) {
    this.rootView = rootView;
    this.refundAttachImage = refundAttachImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundAttachImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundAttachImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done below, so bind always
    // receives the cell root.
    View root = inflater.inflate(R.layout.item_refund_attach_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundAttachImageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in `id`.
    int id;
    // With a single lookup, iv_refund_attach is the only id this exception can ever name.
    missingId: {
      id = R.id.iv_refund_attach;
      RoundedImageView refundAttachImage = ViewBindings.findChildViewById(rootView, id);
      if (refundAttachImage == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type fails with ClassCastException on
      // this cast.
      return new ItemRefundAttachImageBinding((ConstraintLayout) rootView, refundAttachImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
