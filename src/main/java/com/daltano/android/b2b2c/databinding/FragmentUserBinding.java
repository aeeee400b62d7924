/*
 * Gives typed access to the views of the fragment_user layout: ConstraintLayout groups, image
 * views, text views, SettingItemLayout rows, a RoundedImageView and one plain View. inflate builds
 * the tree and passes its root to bind. bind checks 31 ids in a fixed order and throws on the
 * first missing one. Only after every check passes does it call the constructor, which just stores
 * the references.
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
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;

public final class FragmentUserBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout root must be that class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAwaitPay;

  @NonNull
  public final ConstraintLayout clAwaitReply;

  @NonNull
  public final ConstraintLayout clAwaitShipped;

  @NonNull
  public final ConstraintLayout clReceipt;

  @NonNull
  public final ConstraintLayout clRefund;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clUser;

  /**
   * Typed as AppCompatImageView, so the view under iv_back must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llAllOrders;

  /**
   * RoundedImageView comes from the app's own component package. bind casts the found view to it,
   * so the layout must declare this class or a subclass under riv_user_avatar.
   */
  @NonNull
  public final RoundedImageView rivUserAvatar;

  /**
   * The four SettingItemLayout fields are cast the same way, so each of these ids must be declared
   * with that class in the layout.
   */
  @NonNull
  public final SettingItemLayout slAddress;

  @NonNull
  public final SettingItemLayout slBusiness;

  @NonNull
  public final SettingItemLayout slCs;

  @NonNull
  public final SettingItemLayout slSettings;

  @NonNull
  public final TextView tvAwaitPayNum;

  @NonNull
  public final TextView tvAwaitReplyNum;

  @NonNull
  public final TextView tvAwaitShippedNum;

  @NonNull
  public final TextView tvEditInfo;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReceiptNum;

  @NonNull
  public final TextView tvRefundNum;

  @NonNull
  public final TextView tvUnLogin;

  /**
   * Typed only as View, so any view class under view_debug passes bind's check.
   */
  @NonNull
  public final View viewDebug;

  public FragmentUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAwaitPay, @NonNull ConstraintLayout clAwaitReply,
      @NonNull ConstraintLayout clAwaitShipped, @NonNull ConstraintLayout clReceipt,
      @NonNull ConstraintLayout clRefund, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout clUser, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llAllOrders, @NonNull RoundedImageView rivUserAvatar,
      @NonNull SettingItemLayout slAddress, @NonNull SettingItemLayout slBusiness,
      @NonNull SettingItemLayout slCs, @NonNull SettingItemLayout slSettings,
      @NonNull TextView tvAwaitPayNum, @NonNull TextView tvAwaitReplyNum,
      @NonNull TextView tvAwaitShippedNum, @NonNull TextView tvEditInfo,
      @NonNull TextView tvNickname, @NonNull TextView tvReceiptNum, @NonNull TextView tvRefundNum,
      @NonNull TextView tvUnLogin, @NonNull View viewDebug) {
    this.rootView = rootView;
    this.clAwaitPay = clAwaitPay;
    this.clAwaitReply = clAwaitReply;
    this.clAwaitShipped = clAwaitShipped;
    this.clReceipt = clReceipt;
    this.clRefund = clRefund;
    this.clTitle = clTitle;
    this.clUser = clUser;
    this.ivBack = ivBack;
    this.llAllOrders = llAllOrders;
    this.rivUserAvatar = rivUserAvatar;
    this.slAddress = slAddress;
    this.slBusiness = slBusiness;
    this.slCs = slCs;
    this.slSettings = slSettings;
    this.tvAwaitPayNum = tvAwaitPayNum;
    this.tvAwaitReplyNum = tvAwaitReplyNum;
    this.tvAwaitShippedNum = tvAwaitShippedNum;
    this.tvEditInfo = tvEditInfo;
    this.tvNickname = tvNickname;
    this.tvReceiptNum = tvReceiptNum;
    this.tvRefundNum = tvRefundNum;
    this.tvUnLogin = tvUnLogin;
    this.viewDebug = viewDebug;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still uses parent for the root's layout params. attachToParent
    // true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-id exception leaves the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Reports only the first missing id in the listed order. For example, if cl_await_pay through
   * cl_user are found but cl_user_order is missing, the exception names cl_user_order. Later ids
   * are never searched, even if several are absent.
   */
  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this labelled block with id still holding the failing id. The
    // block otherwise ends in a return, so code after it runs only on a miss.
    missingId: {
      id = R.id.cl_await_pay;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to the local's type, so a view of a different class throws ClassCastException rather than
      // reaching the null check.
      ConstraintLayout clAwaitPay = ViewBindings.findChildViewById(rootView, id);
      if (clAwaitPay == null) {
        break missingId;
      }

      id = R.id.cl_await_reply;
      ConstraintLayout clAwaitReply = ViewBindings.findChildViewById(rootView, id);
      if (clAwaitReply == null) {
        break missingId;
      }

      id = R.id.cl_await_shipped;
      ConstraintLayout clAwaitShipped = ViewBindings.findChildViewById(rootView, id);
      if (clAwaitShipped == null) {
        break missingId;
      }

      id = R.id.cl_receipt;
      ConstraintLayout clReceipt = ViewBindings.findChildViewById(rootView, id);
      if (clReceipt == null) {
        break missingId;
      }

      id = R.id.cl_refund;
      ConstraintLayout clRefund = ViewBindings.findChildViewById(rootView, id);
      if (clRefund == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_user;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.cl_user_order;
      ConstraintLayout clUserOrder = ViewBindings.findChildViewById(rootView, id);
      if (clUserOrder == null) {
        break missingId;
      }

      id = R.id.iv_await_pay;
      AppCompatImageView ivAwaitPay = ViewBindings.findChildViewById(rootView, id);
      if (ivAwaitPay == null) {
        break missingId;
      }

      id = R.id.iv_await_reply;
      AppCompatImageView ivAwaitReply = ViewBindings.findChildViewById(rootView, id);
      if (ivAwaitReply == null) {
        break missingId;
      }

      id = R.id.iv_await_shipped;
      AppCompatImageView ivAwaitShipped = ViewBindings.findChildViewById(rootView, id);
      if (ivAwaitShipped == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_receipt;
      AppCompatImageView ivReceipt = ViewBindings.findChildViewById(rootView, id);
      if (ivReceipt == null) {
        break missingId;
      }

      id = R.id.iv_refund;
      AppCompatImageView ivRefund = ViewBindings.findChildViewById(rootView, id);
      if (ivRefund == null) {
        break missingId;
      }

      id = R.id.ll_all_orders;
      LinearLayout llAllOrders = ViewBindings.findChildViewById(rootView, id);
      if (llAllOrders == null) {
        break missingId;
      }

      id = R.id.riv_user_avatar;
      RoundedImageView rivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivUserAvatar == null) {
        break missingId;
      }

      id = R.id.sl_address;
      SettingItemLayout slAddress = ViewBindings.findChildViewById(rootView, id);
      if (slAddress == null) {
        break missingId;
      }

      id = R.id.sl_business;
      SettingItemLayout slBusiness = ViewBindings.findChildViewById(rootView, id);
      if (slBusiness == null) {
        break missingId;
      }

      id = R.id.sl_cs;
      SettingItemLayout slCs = ViewBindings.findChildViewById(rootView, id);
      if (slCs == null) {
        break missingId;
      }

      id = R.id.sl_settings;
      SettingItemLayout slSettings = ViewBindings.findChildViewById(rootView, id);
      if (slSettings == null) {
        break missingId;
      }

      id = R.id.sl_user_express;
      SettingItemLayout slUserExpress = ViewBindings.findChildViewById(rootView, id);
      if (slUserExpress == null) {
        break missingId;
      }

      id = R.id.tv_await_pay_num;
      TextView tvAwaitPayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAwaitPayNum == null) {
        break missingId;
      }

      id = R.id.tv_await_reply_num;
      TextView tvAwaitReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAwaitReplyNum == null) {
        break missingId;
      }

      id = R.id.tv_await_shipped_num;
      TextView tvAwaitShippedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAwaitShippedNum == null) {
        break missingId;
      }

      id = R.id.tv_edit_info;
      TextView tvEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditInfo == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_orders;
      TextView tvOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOrders == null) {
        break missingId;
      }

      id = R.id.tv_receipt_num;
      TextView tvReceiptNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptNum == null) {
        break missingId;
      }

      id = R.id.tv_refund_num;
      TextView tvRefundNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundNum == null) {
        break missingId;
      }

      id = R.id.tv_un_login;
      TextView tvUnLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLogin == null) {
        break missingId;
      }

      id = R.id.view_debug;
      // Accepted as a plain View, so the only requirement is that the id exists somewhere below
      // the root.
      View viewDebug = ViewBindings.findChildViewById(rootView, id);
      if (viewDebug == null) {
        break missingId;
      }

      // Several parameters share a type (seven ConstraintLayouts, eight TextViews), so swapping
      // two of them here would still compile but bind the wrong views. Keep this argument order
      // matched to the constructor.
      return new FragmentUserBinding((ConstraintLayout) rootView, clAwaitPay, clAwaitReply,
          clAwaitShipped, clReceipt, clRefund, clTitle, clUser, ivBack, llAllOrders, rivUserAvatar,
          slAddress, slBusiness, slCs, slSettings, tvAwaitPayNum, tvAwaitReplyNum, tvAwaitShippedNum,
          tvEditInfo, tvNickname, tvReceiptNum, tvRefundNum, tvUnLogin, viewDebug);
    }
    // Looks up the resource name of the id left by the failed check. This call throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the first missing view, for example one
    // ending in id/cl_user_order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
