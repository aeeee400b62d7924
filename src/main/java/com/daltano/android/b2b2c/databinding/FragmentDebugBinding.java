/*
 * Gives typed access to the views of the debug layout: a save button, the title bar, the back icon
 * and an environment radio group. bind checks that the group and its three radio buttons all
 * exist. It stores the group, so the selected button is read through it, and throws on the first
 * absent ID. Both inflate overloads end in bind.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;

public final class FragmentDebugBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Selection is read through this group. The three radio buttons are required by bind but are not
   * stored individually.
   */
  @NonNull
  public final RadioGroup radioGroupEnv;

  public FragmentDebugBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSave,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView ivBack,
      @NonNull RadioGroup radioGroupEnv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.radioGroupEnv = radioGroupEnv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, because with attaching it would return the parent
   * instead of the layout root. addView attaches when asked.
   */
  @NonNull
  public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugBinding bind(@NonNull View rootView) {
    // Every listed view must exist; otherwise the first missing ID is reported.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the absent view.
    // The lookups run in the order of the IDs' names, which is not the order of the layout tree.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.radioDev;
      RadioButton radioDev = ViewBindings.findChildViewById(rootView, id);
      if (radioDev == null) {
        break missingId;
      }

      id = R.id.radioGroupEnv;
      RadioGroup radioGroupEnv = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupEnv == null) {
        break missingId;
      }

      id = R.id.radioOnline;
      RadioButton radioOnline = ViewBindings.findChildViewById(rootView, id);
      if (radioOnline == null) {
        break missingId;
      }

      id = R.id.radioTest;
      RadioButton radioTest = ViewBindings.findChildViewById(rootView, id);
      if (radioTest == null) {
        break missingId;
      }

      // The root is cast only after all children have been found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentDebugBinding((ConstraintLayout) rootView, btnSave, clTitle, ivBack,
          radioGroupEnv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
