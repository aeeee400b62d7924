/*
 * Binds the pay result screen's layout to typed view references. inflate loads the layout and
 * passes its root to bind, which looks up each required child by ID in a fixed order. bind then
 * either builds a holder whose final public fields keep those views, or throws naming the first ID
 * it could not find. The fields cover the title bar, the result image and texts, four setting rows
 * for order time, order number, price and pay type, a divider line and two action texts. getRoot
 * returns the same root that bind received, so callers attach that view and reach its children
 * through the fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.SettingItemLayout;

public final class FragmentPayResultBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as a ConstraintLayout; getRoot returns exactly this object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final View createTimeLine;

  @NonNull
  public final TextView lookOrderText;

  @NonNull
  public final AppCompatImageView payResultImage;

  @NonNull
  public final TextView payResultText;

  @NonNull
  public final TextView payResultTipsText;

  @NonNull
  public final SettingItemLayout orderCreateTimeItem;

  @NonNull
  public final SettingItemLayout orderNoItem;

  @NonNull
  public final SettingItemLayout payPriceItem;

  @NonNull
  public final SettingItemLayout payTypeItem;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userCenterText;

  /**
   * Parameters come in a different order from the field declarations: the image and setting rows
   * come before the texts, and the divider line comes last. A direct caller must follow this
   * signature, not the field list.
   */
  public FragmentPayResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView payResultImage,
      @NonNull SettingItemLayout orderCreateTimeItem, @NonNull SettingItemLayout orderNoItem,
      @NonNull SettingItemLayout payPriceItem, @NonNull SettingItemLayout payTypeItem,
      @NonNull TextView lookOrderText, @NonNull TextView payResultText,
      @NonNull TextView payResultTipsText, @NonNull TextView titleText,
      @NonNull TextView userCenterText, @NonNull View createTimeLine) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.createTimeLine = createTimeLine;
    this.lookOrderText = lookOrderText;
    this.payResultImage = payResultImage;
    this.payResultText = payResultText;
    this.payResultTipsText = payResultTipsText;
    this.orderCreateTimeItem = orderCreateTimeItem;
    this.orderNoItem = orderNoItem;
    this.payPriceItem = payPriceItem;
    this.payTypeItem = payTypeItem;
    this.titleText = titleText;
    this.userCenterText = userCenterText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the inflated root gets no layout params shaped
    // by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false keeps the
    // view detached so that attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.fragment_pay_result, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayResultBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out leaves id holding the ID
    // that failed. For example, if tv_title is absent, the earlier checks from cl_title through
    // tv_pay_result_tips pass. id then becomes R.id.tv_title, and control skips the return and
    // reaches the throw. Because the order is fixed, only the first missing view is reported, even
    // when several are absent.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_pay_result;
      AppCompatImageView payResultImage = ViewBindings.findChildViewById(rootView, id);
      if (payResultImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.sl_order_create_time;
      SettingItemLayout orderCreateTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (orderCreateTimeItem == null) {
        break missingId;
      }

      id = R.id.sl_order_no;
      SettingItemLayout orderNoItem = ViewBindings.findChildViewById(rootView, id);
      if (orderNoItem == null) {
        break missingId;
      }

      id = R.id.sl_pay_price;
      SettingItemLayout payPriceItem = ViewBindings.findChildViewById(rootView, id);
      if (payPriceItem == null) {
        break missingId;
      }

      id = R.id.sl_pay_type;
      SettingItemLayout payTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (payTypeItem == null) {
        break missingId;
      }

      id = R.id.tv_look_order;
      TextView lookOrderText = ViewBindings.findChildViewById(rootView, id);
      if (lookOrderText == null) {
        break missingId;
      }

      id = R.id.tv_pay_result;
      TextView payResultText = ViewBindings.findChildViewById(rootView, id);
      if (payResultText == null) {
        break missingId;
      }

      id = R.id.tv_pay_result_tips;
      TextView payResultTipsText = ViewBindings.findChildViewById(rootView, id);
      if (payResultTipsText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_user_center;
      TextView userCenterText = ViewBindings.findChildViewById(rootView, id);
      if (userCenterText == null) {
        break missingId;
      }

      id = R.id.view_line_create_time;
      View createTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (createTimeLine == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. It runs only after every child
      // has been found, so a missing child is reported before a wrong root type could raise
      // ClassCastException.
      return new FragmentPayResultBinding((ConstraintLayout) rootView, clTitle, payResultImage,
          orderCreateTimeItem, orderNoItem, payPriceItem, payTypeItem, lookOrderText,
          payResultText, payResultTipsText, titleText, userCenterText, createTimeLine);
    }
    // getResourceName turns the numeric ID into its package-qualified name, of the form
    // package:id/tv_title, so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
