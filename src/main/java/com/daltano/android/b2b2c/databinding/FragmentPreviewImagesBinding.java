/*
 * Binds the image preview layout to typed view references. inflate loads it and passes the root to
 * bind, which casts the root, then finds the progress bar, the position text, the save text and
 * the pager by ID. bind returns a holder of final fields, or throws with the first ID it could not
 * find. container and rootView always point to the same view, because bind passes the one cast
 * root for both.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.LocalViewPager;

public final class FragmentPreviewImagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvSaveImage;

  @NonNull
  public final LocalViewPager vpImageViewer;

  public FragmentPreviewImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ProgressBar loading,
      @NonNull TextView tvCurrentPosition, @NonNull TextView tvSaveImage,
      @NonNull LocalViewPager vpImageViewer) {
    this.rootView = rootView;
    this.container = container;
    this.loading = loading;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvSaveImage = tvSaveImage;
    this.vpImageViewer = vpImageViewer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false defers attaching to the branch below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_preview_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewImagesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each search first records its ID in id. For example, if tv_save_image is absent, loading and
    // tv_current_position pass, id becomes R.id.tv_save_image, and the break skips to the throw.
    missingId: {
      // The root doubles as container, so this cast runs before any lookup. A root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_current_position;
      TextView tvCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tv_save_image;
      TextView tvSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImage == null) {
        break missingId;
      }

      id = R.id.vp_image_viewer;
      LocalViewPager vpImageViewer = ViewBindings.findChildViewById(rootView, id);
      if (vpImageViewer == null) {
        break missingId;
      }

      return new FragmentPreviewImagesBinding((ConstraintLayout) rootView, container, loading,
          tvCurrentPosition, tvSaveImage, vpImageViewer);
    }
    // getResourceName gives the package-qualified name, such as package:id/tv_save_image, so the
    // message names the failing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
