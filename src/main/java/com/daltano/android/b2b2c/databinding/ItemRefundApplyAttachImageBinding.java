/*
 * Holds the delete icon and image of one refund application attachment cell built from
 * R.layout.item_refund_apply_attach_image, a ConstraintLayout. inflate builds the cell and passes
 * its root to bind, and bind looks up iv_delete and then iv_upload_attach, throwing with the
 * resource name of the first one that is absent. bind returns an instance only when both views
 * were found.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;

public final class ItemRefundApplyAttachImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final RoundedImageView uploadAttachImage;

  public ItemRefundApplyAttachImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteIcon, @NonNull RoundedImageView uploadAttachImage) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.uploadAttachImage = uploadAttachImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundApplyAttachImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundApplyAttachImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below so that the returned
    // view is the cell root, not the parent.
    View root = inflater.inflate(R.layout.item_refund_apply_attach_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundApplyAttachImageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in `id`.
    int id;
    // iv_delete is checked before iv_upload_attach, so when both are missing the message names
    // iv_delete.
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_upload_attach;
      RoundedImageView uploadAttachImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadAttachImage == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ItemRefundApplyAttachImageBinding((ConstraintLayout) rootView, deleteIcon,
          uploadAttachImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
