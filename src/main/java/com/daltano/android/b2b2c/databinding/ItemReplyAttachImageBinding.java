/*
 * Binds the reply attachment tile from R.layout.item_reply_attach_image: a ConstraintLayout root
 * holding a delete icon, an AspectRatioImageView and a LinearLayout. inflate builds the tile and
 * hands its root to bind, which looks up iv_delete, iv_upload_attach and ll_upload_photo in that
 * order and throws on the first absent one. The iv_delete and iv_upload_attach ids also appear in
 * ItemRefundApplyAttachImageBinding, but that class types iv_upload_attach as RoundedImageView, so
 * the two bindings are not interchangeable across layouts.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.AspectRatioImageView;

public final class ItemReplyAttachImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final AspectRatioImageView uploadAttachImage;

  @NonNull
  public final LinearLayout uploadPhotoLayout;

  public ItemReplyAttachImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteIcon, @NonNull AspectRatioImageView uploadAttachImage,
      @NonNull LinearLayout uploadPhotoLayout) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.uploadAttachImage = uploadAttachImage;
    this.uploadPhotoLayout = uploadPhotoLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyAttachImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyAttachImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build its layout params, while attaching is left to the
    // check below so that bind gets the tile root.
    View root = inflater.inflate(R.layout.item_reply_attach_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyAttachImageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in `id`.
    int id;
    // When several views are missing, the message names the earliest in this order, for example
    // iv_delete before ll_upload_photo.
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_upload_attach;
      AspectRatioImageView uploadAttachImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadAttachImage == null) {
        break missingId;
      }

      id = R.id.ll_upload_photo;
      LinearLayout uploadPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoLayout == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires a ConstraintLayout root
      // and otherwise throws ClassCastException.
      return new ItemReplyAttachImageBinding((ConstraintLayout) rootView, deleteIcon,
          uploadAttachImage, uploadPhotoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
