/*
 * Gives typed access to the views of the fragment_tab_home layout so callers do not repeat id
 * lookups. inflate builds the view tree from the resource and passes its root to bind. bind checks
 * a fixed list of ids in order and throws on the first one it cannot find. When every check
 * passes, bind calls the constructor, which stores the found views and then runs plain
 * findViewById for a second group of title-bar views that bind never checks. An instance only
 * holds references into the one tree it was built from.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentTabHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to ConstraintLayout, so a layout whose
   * root is any other class fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProductInfo;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final LinearLayout llOriginalPrice;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final SeekBar seekProgress;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNewProductPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvOriginalText;

  @NonNull
  public final TextView tvProductIntro;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTotalSales;

  /** Title bar views the home page recolours while its content scrolls. */
  public final View titleBar;
  /**
   * Like titleBar, this is resolved with findViewById on rootView, which matches rootView itself
   * or any descendant. It is left null when the layout has no such id, because nothing checks it.
   */
  public final View redLine;
  public final View searchLayout;
  public final TextView btnDrawer;
  public final TextView btnKsxt;
  public final TextView btnKfzx;
  public final ImageView ivKsxt;
  public final ImageView ivSearch;
  public final TextView tvSearchHint;

  /**
   * Receives the views bind has already verified, then fills the nine title-bar fields by
   * searching from the given rootView. Constructing this directly with a different root changes
   * what those nine fields point to.
   */
  public FragmentTabHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProductInfo, @NonNull ConstraintLayout clTitle,
      @NonNull LinearLayout llOriginalPrice, @NonNull NestedScrollView nsvContent,
      @NonNull SeekBar seekProgress, @NonNull TextView tvEndTime,
      @NonNull TextView tvNewProductPrice, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvOriginalText, @NonNull TextView tvProductIntro,
      @NonNull TextView tvProductName, @NonNull TextView tvTotalSales) {
    this.rootView = rootView;
    this.clProductInfo = clProductInfo;
    this.clTitle = clTitle;
    this.llOriginalPrice = llOriginalPrice;
    this.nsvContent = nsvContent;
    this.seekProgress = seekProgress;
    this.tvEndTime = tvEndTime;
    this.tvNewProductPrice = tvNewProductPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalText = tvOriginalText;
    this.tvProductIntro = tvProductIntro;
    this.tvProductName = tvProductName;
    this.tvTotalSales = tvTotalSales;
    // Unlike the checks in bind, these nine lookups are unguarded: a missing id leaves the field
    // null, so callers must null-check them. findViewById's generic result is cast on assignment,
    // so an id that belongs to a different view class throws ClassCastException here.
    this.titleBar = rootView.findViewById(R.id.title_bar);
    this.redLine = rootView.findViewById(R.id.red_line);
    this.searchLayout = rootView.findViewById(R.id.search_layout);
    this.btnDrawer = rootView.findViewById(R.id.btn_drawer);
    this.btnKsxt = rootView.findViewById(R.id.btn_ksxt);
    this.btnKfzx = rootView.findViewById(R.id.btn_kfzx);
    this.ivKsxt = rootView.findViewById(R.id.iv_ksxt);
    this.ivSearch = rootView.findViewById(R.id.iv_search);
    this.tvSearchHint = rootView.findViewById(R.id.tv_search_hint);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached to
   * anything.
   */
  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets the inflater use parent to build the root's layout
    // params. The attach is done by hand so the returned binding wraps the layout's own root
    // rather than the parent. If attachToParent is true, parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_tab_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if it throws for a missing id, the inflated root stays added
    // to parent.
    return bind(root);
  }

  /**
   * Requires every id below in a fixed order, and the first absent one decides the error. For
   * example, if bvp_products and cl_product_info are found but cl_title is not, id still holds
   * R.id.cl_title when the block is left, and the exception names cl_title.
   */
  @NonNull
  public static FragmentTabHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labelled block with id still set to the id that failed.
    // The block only ends normally through the return at its bottom, so reaching the code after it
    // always means a view was missing.
    missingId: {
      id = R.id.bvp_products;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. Its generic result is cast to the declared local type, so a view of another class
      // throws ClassCastException instead of returning null.
      BannerViewPager bvpProducts = ViewBindings.findChildViewById(rootView, id);
      if (bvpProducts == null) {
        break missingId;
      }

      id = R.id.cl_product_info;
      ConstraintLayout clProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (clProductInfo == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_brand_logo;
      AppCompatImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.ll_original_price;
      LinearLayout llOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOriginalPrice == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.seek_progress;
      SeekBar seekProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekProgress == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_new_product_price;
      TextView tvNewProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_text;
      TextView tvOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalText == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_product_intro;
      TextView tvProductIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIntro == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_tag;
      TextView tvProductTag = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTag == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      id = R.id.tv_total_sales;
      TextView tvTotalSales = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSales == null) {
        break missingId;
      }

      // The title-bar fields are resolved inside the constructor after these arguments are stored.
      return new FragmentTabHomeBinding((ConstraintLayout) rootView, clProductInfo, clTitle,
          llOriginalPrice, nsvContent, seekProgress, tvEndTime, tvNewProductPrice, tvOriginalPrice,
          tvOriginalText, tvProductIntro, tvProductName, tvTotalSales);
    }
    // getResourceName turns the numeric id into its full resource name, which ends in id/ and the
    // id's name, for the message. It throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first missing view, so for the cl_title
    // example above it ends in id/cl_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
