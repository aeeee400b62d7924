/*
 * Binds the SKU item preview layout to typed view references. inflate loads it and passes the root
 * to bind. bind casts the root and checks its required children by ID in a fixed order. It then
 * returns a holder of the loading indicator, the position text and the pager, or throws naming the
 * first ID it could not find. getRoot returns the cast root that bind passed in.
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

public final class FragmentPreviewSkuItemsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final LocalViewPager vpImageViewer;

  public FragmentPreviewSkuItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loading, @NonNull TextView tvCurrentPosition,
      @NonNull LocalViewPager vpImageViewer) {
    this.rootView = rootView;
    this.loading = loading;
    this.tvCurrentPosition = tvCurrentPosition;
    this.vpImageViewer = vpImageViewer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewSkuItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewSkuItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies fitting layout params while false keeps attaching to the explicit
    // branch, where a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_preview_sku_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewSkuItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is assigned before each search, so a break carries the failing ID out. For example, if
    // tv_current_position is missing, loading is found first, then id becomes
    // R.id.tv_current_position and control skips the return to reach the throw.
    missingId: {
      // Casting before any lookup means a root of the wrong type fails with ClassCastException
      // before any child is checked. This cast root is what the constructor stores as rootView.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      return new FragmentPreviewSkuItemsBinding(root, loading,
          tvCurrentPosition, vpImageViewer);
    }
    // The numeric ID is turned into its package-qualified name, such as
    // package:id/tv_current_position, so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
