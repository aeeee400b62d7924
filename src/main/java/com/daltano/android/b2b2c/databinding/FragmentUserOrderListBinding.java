/*
 * Gives typed access to the views of the fragment_user_order_list layout, rooted in a
 * LinearLayout: a title group, a search field with its action text, a back icon, a TabLayout and a
 * ViewPager2. inflate builds the tree and passes the root to bind. bind checks six ids in order
 * and throws on the first missing one before constructing the binding.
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

public final class FragmentUserOrderListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Typed as AppCompatEditText, so the view under et_search_key must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etSearchKey;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * bind only finds the TabLayout and the ViewPager2 and does not connect the two to each other.
   */
  @NonNull
  public final TabLayout tabOrderType;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager2 vpOrderType;

  public FragmentUserOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatEditText etSearchKey,
      @NonNull AppCompatImageView ivBack, @NonNull TabLayout tabOrderType,
      @NonNull TextView tvSearch, @NonNull ViewPager2 vpOrderType) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.etSearchKey = etSearchKey;
    this.ivBack = ivBack;
    this.tabOrderType = tabOrderType;
    this.tvSearch = tvSearch;
    this.vpOrderType = vpOrderType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still uses parent for the root's layout params. attachToParent
    // true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_user_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order written and stops at the first miss. For example, if cl_title and
   * et_search_key are found but iv_back is not, the exception names iv_back and the tab and pager
   * ids are never searched.
   */
  @NonNull
  public static FragmentUserOrderListBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.tab_order_type;
      TabLayout tabOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tabOrderType == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vp_order_type;
      ViewPager2 vpOrderType = ViewBindings.findChildViewById(rootView, id);
      if (vpOrderType == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentUserOrderListBinding((LinearLayout) rootView, clTitle, etSearchKey, ivBack,
          tabOrderType, tvSearch, vpOrderType);
    }
    // Turns the id left by the failed check into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
