/*
 * Gives typed access to the views of the fragment_logistics_info layout: inflate builds the view
 * tree and hands it to bind, which looks up each required child by id and either returns a binding
 * holding all of them or throws naming the first id it could not find. The fields are final and
 * set once in the constructor, so a binding stays tied to the one tree it was built from. getRoot
 * returns that tree's top view, which bind requires to be a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;

public final class FragmentLogisticsInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivExpLogo;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvExpCompany;

  @NonNull
  public final TextView tvExpressNumber;

  /**
   * Stores the given views as they are, with no lookups or checks; bind is the path that proves
   * each one exists before calling this.
   */
  public FragmentLogisticsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivExpLogo, @NonNull RecyclerView rvContent,
      @NonNull TextView tvCopy, @NonNull TextView tvExpCompany, @NonNull TextView tvExpressNumber) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivExpLogo = ivExpLogo;
    this.rvContent = rvContent;
    this.tvCopy = tvCopy;
    this.tvExpCompany = tvExpCompany;
    this.tvExpressNumber = tvExpressNumber;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the root take layout parameters from
    // the parent without being added yet; attaching, when asked, happens just below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_logistics_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogisticsInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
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

      id = R.id.iv_exp_logo;
      AppCompatImageView ivExpLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivExpLogo == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_exp_company;
      TextView tvExpCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvExpCompany == null) {
        break missingId;
      }

      id = R.id.tv_express_number;
      TextView tvExpressNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNumber == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout's top view to
      // be a ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new FragmentLogisticsInfoBinding((ConstraintLayout) rootView, clTitle, ivBack,
          ivExpLogo, rvContent, tvCopy, tvExpCompany, tvExpressNumber);
    }
    // Control arrives here only through a break, with id still holding the lookup that failed;
    // e.g. if iv_back and tv_copy are both absent, iv_back is checked first, so its resource name
    // is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
