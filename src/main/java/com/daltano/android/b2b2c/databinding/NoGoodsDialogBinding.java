/*
 * Abstract data-binding class for the no_goods_dialog layout, with a LinearLayout, a RecyclerView
 * and a TextView as fields. The static inflate and bind methods pass the layout id and
 * DataBindingUtil's default component to the ViewDataBinding base, which creates the concrete
 * subclass.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.R;

/** Binding for R.layout.no_goods_dialog: each view with an id is a final field. */
public abstract class NoGoodsDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvClose;

  protected NoGoodsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llContent, RecyclerView rv, TextView tvClose) {
    // There is no included layout here, so nothing is registered as a contained binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.rv = rv;
    this.tvClose = tvClose;
  }

  @NonNull
  public static NoGoodsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NoGoodsDialogBinding>inflateInternal(inflater, R.layout.no_goods_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoGoodsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static NoGoodsDialogBinding bind(@NonNull View view) {
    return (NoGoodsDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.no_goods_dialog);
  }
}
