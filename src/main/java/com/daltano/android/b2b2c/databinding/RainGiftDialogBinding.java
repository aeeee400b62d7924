/*
 * Abstract data-binding class for the rain_gift_dialog layout, exposing two ImageViews, a
 * RecyclerView and six TextViews as fields. Instances come from the static inflate and bind
 * methods, which hand the layout id and DataBindingUtil's default component to the ViewDataBinding
 * base to build the concrete subclass.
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
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.R;

/** Binding for R.layout.rain_gift_dialog: each view with an id is a final field. */
public abstract class RainGiftDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBoom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvContentOne;

  @NonNull
  public final TextView tvContentTwo;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in field name order, so the subclass must pass each view in this order,
   * whatever slot it came from.
   */
  protected RainGiftDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBoom, ImageView ivClose, RecyclerView rv, TextView tvContentOne, TextView tvContentTwo, TextView tvEmpty, TextView tvLeftBtn, TextView tvRightBtn, TextView tvTitle) {
    // There is no include in this layout, so no contained binding is registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBoom = ivBoom;
    this.ivClose = ivClose;
    this.rv = rv;
    this.tvContentOne = tvContentOne;
    this.tvContentTwo = tvContentTwo;
    this.tvEmpty = tvEmpty;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RainGiftDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RainGiftDialogBinding>inflateInternal(inflater, R.layout.rain_gift_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RainGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  public static RainGiftDialogBinding bind(@NonNull View view) {
    // Expects a view inflated from R.layout.rain_gift_dialog, since that layout id is passed for
    // the lookup.
    return (RainGiftDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rain_gift_dialog);
  }
}
