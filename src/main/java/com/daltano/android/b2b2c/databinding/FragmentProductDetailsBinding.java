/*
 * Holds direct references to the views of the fragment_product_details layout, so callers can
 * reach them without repeated id lookups. Either inflate overload inflates the layout and passes
 * its root to bind. bind looks up each required child in a fixed order, wraps three included
 * sub-layouts in their own binding classes, and passes the results to the constructor. The labeled
 * block in bind stops at the first view it cannot find, and the id recorded at that moment goes
 * into the message of a NullPointerException. Several views must be present for bind to succeed
 * even though no field keeps them.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.daltano.android.b2b2c.R;
import com.daltano.android.b2b2c.ui.components.StarRatingView;
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;
import com.quanoto.street.infra.base.ui.webview.compponents.OriginalWebView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Every field is final and is assigned once by the constructor, which bind calls only after all of
 * its lookups have succeeded.
 */
public final class FragmentProductDetailsBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout. bind casts the root view to CoordinatorLayout, so a
   * layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatImageView userHomeIcon;

  /**
   * This is the binding for the included view with id layout_basic_info. bind builds it from that
   * view instead of storing the view itself.
   */
  @NonNull
  public final LayoutProductDetailBasicInfoBinding basicInfo;

  /**
   * This is built by LayoutProductDetailBottomActionBinding.bind from the view with id
   * layout_bottom.
   */
  @NonNull
  public final LayoutProductDetailBottomActionBinding bottomAction;

  /**
   * This is built from the view with id layout_sku_info, so the field name and the layout id do
   * not match one to one.
   */
  @NonNull
  public final LayoutProductDetailSaleInfoBinding saleInfo;

  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final LinearLayout replyContentLayout;

  @NonNull
  public final LinearLayout replyInfoLayout;

  @NonNull
  public final RoundedImageView userAvatar;

  @NonNull
  public final RecyclerView attachImages;

  @NonNull
  public final StarRatingView starRatingView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView currentBanner;

  @NonNull
  public final AppCompatTextView nickName;

  @NonNull
  public final TextView replyChance;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final TextView replyName;

  @NonNull
  public final AppCompatTextView replyTime;

  @NonNull
  public final AppCompatTextView sku;

  @NonNull
  public final TextView title;

  @NonNull
  public final OriginalWebView webContent;

  public FragmentProductDetailsBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView backIcon,
      @NonNull AppCompatImageView shareIcon, @NonNull AppCompatImageView userHomeIcon,
      @NonNull LayoutProductDetailBasicInfoBinding basicInfo,
      @NonNull LayoutProductDetailBottomActionBinding bottomAction,
      @NonNull LayoutProductDetailSaleInfoBinding saleInfo, @NonNull ConstraintLayout replyLayout,
      @NonNull LinearLayout replyContentLayout, @NonNull LinearLayout replyInfoLayout,
      @NonNull RoundedImageView userAvatar, @NonNull RecyclerView attachImages,
      @NonNull StarRatingView starRatingView, @NonNull Toolbar toolbar, @NonNull TextView comment,
      @NonNull TextView currentBanner, @NonNull AppCompatTextView nickName,
      @NonNull TextView replyChance, @NonNull TextView replyContent, @NonNull TextView replyCount,
      @NonNull TextView replyName, @NonNull AppCompatTextView replyTime,
      @NonNull AppCompatTextView sku, @NonNull TextView title,
      @NonNull OriginalWebView webContent) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.userHomeIcon = userHomeIcon;
    this.basicInfo = basicInfo;
    this.bottomAction = bottomAction;
    this.saleInfo = saleInfo;
    this.replyLayout = replyLayout;
    this.replyContentLayout = replyContentLayout;
    this.replyInfoLayout = replyInfoLayout;
    this.userAvatar = userAvatar;
    this.attachImages = attachImages;
    this.starRatingView = starRatingView;
    this.toolbar = toolbar;
    this.comment = comment;
    this.currentBanner = currentBanner;
    this.nickName = nickName;
    this.replyChance = replyChance;
    this.replyContent = replyContent;
    this.replyCount = replyCount;
    this.replyName = replyName;
    this.replyTime = replyTime;
    this.sku = sku;
    this.title = title;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same view that bind received as rootView, so the binding and the inflated
    // hierarchy share one root.
    return rootLayout;
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout parameters, and
    // attaching happens in the next step with addView. If attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    // Every view below is required; the id of the first missing one is reported.
    int id;
    // Each step writes the id it is about to look up into id and breaks out on null, so after the
    // block id names exactly the first missing view. For example, if app_bar is found but
    // bvp_banner is not, the break happens with id equal to R.id.bvp_banner and none of the later
    // lookups run.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // bvp_banner, cl_header, fl_basic_info and fl_sku_info must each be present for bind to
      // succeed, but none of them is passed to the constructor.
      id = R.id.bvp_banner;
      BannerViewPager bvpBanner = ViewBindings.findChildViewById(rootView, id);
      if (bvpBanner == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.fl_basic_info;
      FrameLayout flBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (flBasicInfo == null) {
        break missingId;
      }

      id = R.id.fl_sku_info;
      FrameLayout flSkuInfo = ViewBindings.findChildViewById(rootView, id);
      if (flSkuInfo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_home;
      AppCompatImageView userHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (userHomeIcon == null) {
        break missingId;
      }

      // An included layout is first found as a plain View and only then handed to its own binding
      // class. The null check comes first so that the nested bind always receives a found view.
      id = R.id.layout_basic_info;
      View layoutBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicInfo == null) {
        break missingId;
      }
      LayoutProductDetailBasicInfoBinding basicInfo = LayoutProductDetailBasicInfoBinding.bind(layoutBasicInfo);

      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      LayoutProductDetailBottomActionBinding bottomAction = LayoutProductDetailBottomActionBinding.bind(layoutBottom);

      id = R.id.layout_sku_info;
      View layoutSkuInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkuInfo == null) {
        break missingId;
      }
      // The view under id layout_sku_info becomes the saleInfo binding.
      LayoutProductDetailSaleInfoBinding saleInfo = LayoutProductDetailSaleInfoBinding.bind(layoutSkuInfo);

      id = R.id.ll_reply;
      ConstraintLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.ll_reply_content;
      LinearLayout replyContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyContentLayout == null) {
        break missingId;
      }

      id = R.id.ll_reply_info;
      LinearLayout replyInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyInfoLayout == null) {
        break missingId;
      }

      id = R.id.riv_user_avatar;
      RoundedImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.rv_attach_images;
      RecyclerView attachImages = ViewBindings.findChildViewById(rootView, id);
      if (attachImages == null) {
        break missingId;
      }

      id = R.id.starRatingView;
      StarRatingView starRatingView = ViewBindings.findChildViewById(rootView, id);
      if (starRatingView == null) {
        break missingId;
      }

      // tab_detail is checked only for presence, and the TabLayout is not kept.
      id = R.id.tab_detail;
      TabLayout tabDetail = ViewBindings.findChildViewById(rootView, id);
      if (tabDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.tv_current_banner;
      TextView currentBanner = ViewBindings.findChildViewById(rootView, id);
      if (currentBanner == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      AppCompatTextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tv_reply_chance;
      TextView replyChance = ViewBindings.findChildViewById(rootView, id);
      if (replyChance == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      TextView replyCount = ViewBindings.findChildViewById(rootView, id);
      if (replyCount == null) {
        break missingId;
      }

      id = R.id.tv_reply_name;
      TextView replyName = ViewBindings.findChildViewById(rootView, id);
      if (replyName == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      AppCompatTextView replyTime = ViewBindings.findChildViewById(rootView, id);
      if (replyTime == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      AppCompatTextView sku = ViewBindings.findChildViewById(rootView, id);
      if (sku == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_content;
      OriginalWebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // This is reached only when every lookup above succeeded. The cast assumes the root of the
      // layout is a CoordinatorLayout.
      return new FragmentProductDetailsBinding((CoordinatorLayout) rootView, appBar, backIcon,
          shareIcon, userHomeIcon, basicInfo, bottomAction, saleInfo, replyLayout,
          replyContentLayout, replyInfoLayout, userAvatar, attachImages, starRatingView, toolbar,
          comment, currentBanner, nickName, replyChance, replyContent, replyCount, replyName,
          replyTime, sku, title, webContent);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // resource name, of the form package:id/entry, which is the readable part of the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
