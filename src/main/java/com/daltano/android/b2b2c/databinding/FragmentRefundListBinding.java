/*
 * Holds typed references to the views of the fragment_refund_list layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and passes it to bind. bind checks
 * every required id in a fixed order and fails fast on the first one that is absent. The resulting
 * object has only final fields and exposes the found views through them and through getRoot.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.daltano.android.b2b2c.R;

public final class FragmentRefundListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatEditText etSearchKey;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TabLayout tabRefundType;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager2 vpRefundType;

  public FragmentRefundListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatEditText etSearchKey,
      @NonNull AppCompatImageView ivBack, @NonNull TabLayout tabRefundType,
      @NonNull TextView tvSearch, @NonNull ViewPager2 vpRefundType) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.etSearchKey = etSearchKey;
    this.ivBack = ivBack;
    this.tabRefundType = tabRefundType;
    this.tvSearch = tvSearch;
    this.vpRefundType = vpRefundType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToParent false lets the parent's layout params
    // shape the root without adding it. Attaching is left to the next step, so bind always
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.fragment_refund_list, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so a null parent combined with true fails here
      // with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. On any break, the id of the first missing
    // view is still in id and the later lookups are skipped.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_search_key;
      AppCompatEditText etSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // ll_search must be present, and a missing one makes bind throw, though no field keeps it.
      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tab_refund_type;
      TabLayout tabRefundType = ViewBindings.findChildViewById(rootView, id);
      if (tabRefundType == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vp_refund_type;
      ViewPager2 vpRefundType = ViewBindings.findChildViewById(rootView, id);
      if (vpRefundType == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root view of another type throws
      // ClassCastException here.
      return new FragmentRefundListBinding((LinearLayout) rootView, clTitle, etSearchKey, ivBack,
          tabRefundType, tvSearch, vpRefundType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
