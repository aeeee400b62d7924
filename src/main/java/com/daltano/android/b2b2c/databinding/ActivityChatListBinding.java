/*
 * Holds the views of the chat-list layout that have ids. These are the included title bar binding,
 * six ImageViews, six RelativeLayouts and fifteen TextViews, and there are no variables. The title
 * bar is registered as a child binding, so its rebinding runs through this one. Apart from that,
 * the class stores views and offers factories: inflate builds a new view tree for
 * R.layout.activity_chat_list, and bind attaches to an already inflated one. Callers fill texts
 * and icons directly through the public fields.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

/** Binding for R.layout.activity_chat_list: each view with an id is a final field. */
public abstract class ActivityChatListBinding extends ViewDataBinding {
  /**
   * Binding of the included title bar, not a plain view; its views are reached through this
   * object.
   */
  @NonNull
  public final TitleBarBinding include;

  @NonNull
  public final ImageView ivMessageAssets;

  @NonNull
  public final ImageView ivMessageCart;

  @NonNull
  public final ImageView ivMessageOrder;

  @NonNull
  public final ImageView ivMessagePay;

  @NonNull
  public final ImageView ivMessageService;

  @NonNull
  public final ImageView ivMessageVip;

  @NonNull
  public final RelativeLayout rlAssets;

  @NonNull
  public final RelativeLayout rlBonus;

  @NonNull
  public final RelativeLayout rlCart;

  @NonNull
  public final RelativeLayout rlOrder;

  @NonNull
  public final RelativeLayout rlService;

  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final TextView tvAssetsMessage;

  @NonNull
  public final TextView tvAssetsNum;

  @NonNull
  public final TextView tvCartMessage;

  @NonNull
  public final TextView tvCartNum;

  @NonNull
  public final TextView tvOrderMessage;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPayMessage;

  @NonNull
  public final TextView tvPayNum;

  @NonNull
  public final TextView tvTextAssets;

  @NonNull
  public final TextView tvTextCart;

  @NonNull
  public final TextView tvTextOrder;

  @NonNull
  public final TextView tvTextPay;

  @NonNull
  public final TextView tvTextVip;

  @NonNull
  public final TextView tvVipMessage;

  @NonNull
  public final TextView tvVipNum;

  /**
   * Takes the twenty-eight views in alphabetical field order, not in their order in the layout. A
   * concrete subclass must pass them in this exact order, or views of the same type would land in
   * the wrong fields with no error.
   */
  protected ActivityChatListBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBarBinding include, ImageView ivMessageAssets, ImageView ivMessageCart, ImageView ivMessageOrder, ImageView ivMessagePay, ImageView ivMessageService, ImageView ivMessageVip, RelativeLayout rlAssets, RelativeLayout rlBonus, RelativeLayout rlCart, RelativeLayout rlOrder, RelativeLayout rlService, RelativeLayout rlVip, TextView tvAssetsMessage, TextView tvAssetsNum, TextView tvCartMessage, TextView tvCartNum, TextView tvOrderMessage, TextView tvOrderNum, TextView tvPayMessage, TextView tvPayNum, TextView tvTextAssets, TextView tvTextCart, TextView tvTextOrder, TextView tvTextPay, TextView tvTextVip, TextView tvVipMessage, TextView tvVipNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Links the title bar binding to this one, so rebind requests from the included layout go
    // through this binding.
    setContainedBinding(this.include);
    this.ivMessageAssets = ivMessageAssets;
    this.ivMessageCart = ivMessageCart;
    this.ivMessageOrder = ivMessageOrder;
    this.ivMessagePay = ivMessagePay;
    this.ivMessageService = ivMessageService;
    this.ivMessageVip = ivMessageVip;
    this.rlAssets = rlAssets;
    this.rlBonus = rlBonus;
    this.rlCart = rlCart;
    this.rlOrder = rlOrder;
    this.rlService = rlService;
    this.rlVip = rlVip;
    this.tvAssetsMessage = tvAssetsMessage;
    this.tvAssetsNum = tvAssetsNum;
    this.tvCartMessage = tvCartMessage;
    this.tvCartNum = tvCartNum;
    this.tvOrderMessage = tvOrderMessage;
    this.tvOrderNum = tvOrderNum;
    this.tvPayMessage = tvPayMessage;
    this.tvPayNum = tvPayNum;
    this.tvTextAssets = tvTextAssets;
    this.tvTextCart = tvTextCart;
    this.tvTextOrder = tvTextOrder;
    this.tvTextPay = tvTextPay;
    this.tvTextVip = tvTextVip;
    this.tvVipMessage = tvVipMessage;
    this.tvVipNum = tvVipNum;
  }

  @NonNull
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The library inflates the layout and returns the binding registered for this layout id.
    return ViewDataBinding.<ActivityChatListBinding>inflateInternal(inflater, R.layout.activity_chat_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and attachToRoot false, the view is returned detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityChatListBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated activity_chat_list layout.
    return (ActivityChatListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_chat_list);
  }
}
