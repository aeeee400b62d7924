/*
 * Binds the views of the fragment_reply_product layout, rooted at a ConstraintLayout, to final
 * typed fields. inflate builds the tree from the layout resource and hands it to bind. bind
 * resolves eight ids one after another. It either returns a binding holding seven of the found
 * views plus the root, or throws naming the first id it could not find. Callers read the views
 * through the fields and use getRoot as the view to display.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.daltano.android.b2b2c.ui.components.StarRatingView;

public final class FragmentReplyProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvUploadedImages;

  @NonNull
  public final StarRatingView starRatingView;

  @NonNull
  public final TextView tvReplyProduct;

  @NonNull
  public final TextView tvStar;

  public FragmentReplyProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatEditText etComment,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvUploadedImages,
      @NonNull StarRatingView starRatingView, @NonNull TextView tvReplyProduct,
      @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.etComment = etComment;
    this.ivBack = ivBack;
    this.rvUploadedImages = rvUploadedImages;
    this.starRatingView = starRatingView;
    this.tvReplyProduct = tvReplyProduct;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplyProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, so bind gets the layout root rather than the
    // parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_reply_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplyProductBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single failure exit. Each null check breaks out with id left at
    // the view that was missing.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_comment;
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // ratingBar must be found for bind to succeed, yet it is not passed to the constructor, so
      // only its presence is checked.
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rv_uploaded_images;
      RecyclerView rvUploadedImages = ViewBindings.findChildViewById(rootView, id);
      if (rvUploadedImages == null) {
        break missingId;
      }

      id = R.id.starRatingView;
      StarRatingView starRatingView = ViewBindings.findChildViewById(rootView, id);
      if (starRatingView == null) {
        break missingId;
      }

      id = R.id.tv_reply_product;
      TextView tvReplyProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyProduct == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast requires the layout root to
      // be a ConstraintLayout.
      return new FragmentReplyProductBinding((ConstraintLayout) rootView, clTitle, etComment,
          ivBack, rvUploadedImages, starRatingView, tvReplyProduct, tvStar);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, so a missing
    // tv_star yields a message ending in id/tv_star.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
