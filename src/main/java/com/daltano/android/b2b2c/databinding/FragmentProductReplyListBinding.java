/*
 * Holds the views of the fragment_product_reply_list layout: a title bar, a back icon, a list, a
 * rating view, five reply text views and an included empty-state layout. inflate creates the
 * layout and passes its root to bind. bind finds each required child in order, wraps the
 * empty_view include in ItemEmptyStateBinding, and builds the binding. The first id that cannot be
 * found is named in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.daltano.android.b2b2c.ui.components.StarRatingView;

public final class FragmentProductReplyListBinding implements ViewBinding {
  /**
   * This is the root of the layout. bind casts the root view to LinearLayout, so any other root
   * type fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * This wraps the included view with id empty_view rather than holding that view directly.
   */
  @NonNull
  public final ItemEmptyStateBinding emptyView;

  @NonNull
  public final AppCompatImageView backIcon;

  /**
   * This is filled from the view with id rv_content.
   */
  @NonNull
  public final RecyclerView content;

  @NonNull
  public final StarRatingView starRatingView;

  @NonNull
  public final TextView replyAll;

  @NonNull
  public final TextView replyChance;

  @NonNull
  public final TextView replyGood;

  @NonNull
  public final TextView replyIn;

  @NonNull
  public final TextView replyPoor;

  /**
   * The constructor only stores what bind already resolved and performs no checks of its own.
   */
  public FragmentProductReplyListBinding(@NonNull LinearLayout rootLayout,
      @NonNull ConstraintLayout titleLayout, @NonNull ItemEmptyStateBinding emptyView,
      @NonNull AppCompatImageView backIcon, @NonNull RecyclerView content,
      @NonNull StarRatingView starRatingView, @NonNull TextView replyAll,
      @NonNull TextView replyChance, @NonNull TextView replyGood, @NonNull TextView replyIn,
      @NonNull TextView replyPoor) {
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
    this.emptyView = emptyView;
    this.backIcon = backIcon;
    this.content = content;
    this.starRatingView = starRatingView;
    this.replyAll = replyAll;
    this.replyChance = replyChance;
    this.replyGood = replyGood;
    this.replyIn = replyIn;
    this.replyPoor = replyPoor;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentProductReplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductReplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. If attachToParent is true and parent is
    // null, the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_product_reply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductReplyListBinding bind(@NonNull View rootView) {
    // Every view below is required; the id of the first missing one is reported.
    int id;
    // id always holds the id of the step in progress, so a break leaves the id of the first
    // missing view for the error below. For example, if empty_view is missing, the search stops
    // before iv_back is ever looked up.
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
      // This runs only after the null check, so ItemEmptyStateBinding.bind always gets a view that
      // was found.
      ItemEmptyStateBinding emptyViewBinding = ItemEmptyStateBinding.bind(emptyView);

      id = R.id.iv_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.starRatingView;
      StarRatingView starRatingView = ViewBindings.findChildViewById(rootView, id);
      if (starRatingView == null) {
        break missingId;
      }

      id = R.id.tv_reply_all;
      TextView replyAll = ViewBindings.findChildViewById(rootView, id);
      if (replyAll == null) {
        break missingId;
      }

      id = R.id.tv_reply_chance;
      TextView replyChance = ViewBindings.findChildViewById(rootView, id);
      if (replyChance == null) {
        break missingId;
      }

      id = R.id.tv_reply_good;
      TextView replyGood = ViewBindings.findChildViewById(rootView, id);
      if (replyGood == null) {
        break missingId;
      }

      id = R.id.tv_reply_in;
      TextView replyIn = ViewBindings.findChildViewById(rootView, id);
      if (replyIn == null) {
        break missingId;
      }

      id = R.id.tv_reply_poor;
      TextView replyPoor = ViewBindings.findChildViewById(rootView, id);
      if (replyPoor == null) {
        break missingId;
      }

      // The local results map onto the fields: clTitle becomes titleLayout, emptyViewBinding
      // becomes emptyView, and rvContent becomes content.
      return new FragmentProductReplyListBinding((LinearLayout) rootView, clTitle, emptyViewBinding,
          backIcon, rvContent, starRatingView, replyAll, replyChance, replyGood, replyIn,
          replyPoor);
    }
    // Turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
