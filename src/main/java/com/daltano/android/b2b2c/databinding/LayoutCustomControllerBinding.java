/*
 * Checks that the layout_custom_controller layout, rooted at a LinearLayout, contains six required
 * controls. Four carry IDs from the media3 UI library: duration, play/pause, position and a
 * DefaultTimeBar. Two carry app IDs: fullscreen toggle and mute. bind checks each one and throws
 * at the first missing, but the binding keeps only the root, so callers must look up the controls
 * themselves through getRoot.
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
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCustomControllerBinding implements ViewBinding {
@NonNull public final LinearLayout rootView;

public LayoutCustomControllerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The app's R is written out in full because the imported R in this file is the media3 UI one,
    // where the short name would resolve.
    View root = inflater.inflate(com.daltano.android.b2b2c.R.layout.layout_custom_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomControllerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The first four IDs come from media3's R, so the layout must declare exactly those IDs; app
      // IDs spelled the same would not match.
      id = androidx.media3.ui.R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_play_pause;
      // The view at exo_play_pause must be an AppCompatImageView or a subclass, or this assignment
      // throws ClassCastException.
      AppCompatImageView exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = com.daltano.android.b2b2c.R.id.iv_fullscreen_toggle;
      AppCompatImageView ivFullscreenToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreenToggle == null) {
        break missingId;
      }

      id = com.daltano.android.b2b2c.R.id.iv_switch_mute;
      AppCompatImageView ivSwitchMute = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchMute == null) {
        break missingId;
      }

      // Only the root is kept; the six views found above act solely as a presence check.
      return new LayoutCustomControllerBinding((LinearLayout) rootView);
    }
    // Reached only through a break, so id holds the failing lookup and the message names it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
