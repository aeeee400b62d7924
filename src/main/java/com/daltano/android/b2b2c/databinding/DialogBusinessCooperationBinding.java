/*
 * Binds the business-cooperation dialog layout to typed view references. Inflate builds the view
 * tree from the layout resource and passes its root to bind. Bind looks up each required child by
 * id and either returns a binding holding the root and four of those views, or throws naming the
 * first id it could not find. Callers show getRoot's view and reach children through the public
 * fields.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;

public final class DialogBusinessCooperationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView qrCodeImage;

  @NonNull
  public final TextView copyEmailText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView saveQrCodeText;

  public DialogBusinessCooperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView qrCodeImage, @NonNull TextView copyEmailText,
      @NonNull TextView emailText, @NonNull TextView saveQrCodeText) {
    this.rootView = rootView;
    this.qrCodeImage = qrCodeImage;
    this.copyEmailText = copyEmailText;
    this.emailText = emailText;
    this.saveQrCodeText = saveQrCodeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBusinessCooperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusinessCooperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attachment is
    // always false here so the call returns the layout's own root, which bind needs; attaching
    // happens below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_business_cooperation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusinessCooperationBinding bind(@NonNull View rootView) {
    // Holds the most recently tried id; a failed lookup breaks out with id still set, so the
    // message names exactly the missing view. Ids are checked in the order below, and only the
    // first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_qr_code;
      AppCompatImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      // ll_email, tv_content and tv_title must exist for binding to succeed even though no field
      // keeps them.
      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_copy_email;
      TextView copyEmailText = ViewBindings.findChildViewById(rootView, id);
      if (copyEmailText == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.tv_save_qr_code;
      TextView saveQrCodeText = ViewBindings.findChildViewById(rootView, id);
      if (saveQrCodeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogBusinessCooperationBinding((ConstraintLayout) rootView, qrCodeImage,
          copyEmailText, emailText, saveQrCodeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
