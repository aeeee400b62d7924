/*
 * Binds one cell of R.layout.item_share_scene, a ConstraintLayout holding an icon and a text
 * label. inflate builds the cell and passes its root to bind, which requires iv_share_scene and
 * then tv_share_scene and throws naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;

public final class ItemShareSceneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView shareSceneIcon;

  @NonNull
  public final TextView shareSceneText;

  public ItemShareSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView shareSceneIcon, @NonNull TextView shareSceneText) {
    this.rootView = rootView;
    this.shareSceneIcon = shareSceneIcon;
    this.shareSceneText = shareSceneText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and attaching is done by hand below, so the
    // returned view is the cell root.
    View root = inflater.inflate(R.layout.item_share_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareSceneBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still in `id`.
    int id;
    // iv_share_scene is looked up before tv_share_scene, so a layout lacking both reports
    // iv_share_scene.
    missingId: {
      id = R.id.iv_share_scene;
      AppCompatImageView shareSceneIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareSceneIcon == null) {
        break missingId;
      }

      id = R.id.tv_share_scene;
      TextView shareSceneText = ViewBindings.findChildViewById(rootView, id);
      if (shareSceneText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here after both lookups
      // succeed.
      return new ItemShareSceneBinding((ConstraintLayout) rootView, shareSceneIcon, shareSceneText);
    }
    // The message uses the full resource name from getResourceName instead of the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
