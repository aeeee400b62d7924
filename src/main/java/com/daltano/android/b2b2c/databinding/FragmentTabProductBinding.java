/*
 * Gives typed access to the views of the fragment_tab_product layout, whose root is a
 * LinearLayout. inflate builds the tree and hands the root to bind. bind looks up six ids in
 * order, throws on the first missing one, and then constructs the binding. The empty_view child is
 * stored as a nested ItemEmptyStateBinding rather than as a bare view.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;

public final class FragmentTabProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Nested binding made by ItemEmptyStateBinding.bind from the empty_view child, so views inside
   * that child are reached through this object.
   */
  @NonNull
  public final ItemEmptyStateBinding emptyView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvInCrowdfunding;

  @NonNull
  public final RecyclerView rvPrevious;

  @NonNull
  public final TextView tvPrevious;

  public FragmentTabProductBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ItemEmptyStateBinding emptyView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvInCrowdfunding,
      @NonNull RecyclerView rvPrevious, @NonNull TextView tvPrevious) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.rvInCrowdfunding = rvInCrowdfunding;
    this.rvPrevious = rvPrevious;
    this.tvPrevious = tvPrevious;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still uses parent for the root's layout params. attachToParent
    // true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_tab_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order written. For example, if cl_title is found but empty_view is not, the
   * exception names empty_view and refresh_layout is never searched.
   */
  @NonNull
  public static FragmentTabProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs as soon as empty_view is found, before the remaining ids are checked.
      // Any exception it throws propagates from here instead of taking the missing-id path below.
      ItemEmptyStateBinding binding_emptyView = ItemEmptyStateBinding.bind(emptyView);

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_in_crowdfunding;
      RecyclerView rvInCrowdfunding = ViewBindings.findChildViewById(rootView, id);
      if (rvInCrowdfunding == null) {
        break missingId;
      }

      id = R.id.rv_previous;
      RecyclerView rvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (rvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentTabProductBinding((LinearLayout) rootView, clTitle, binding_emptyView,
          refreshLayout, rvInCrowdfunding, rvPrevious, tvPrevious);
    }
    // Converts the id left over from the failed check into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
