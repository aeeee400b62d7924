/*
 * Abstract data-binding class for the title_bar layout, exposing an ImageView and a TextView. It
 * is used on its own through the static inflate and bind methods. It is also the included title
 * bar of other bindings, which wrap it as a contained binding.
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

import com.daltano.android.b2b2c.R;

/** Binding for R.layout.title_bar: each view with an id is a final field. */
public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvCommonTitle;

  protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, TextView tvCommonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvCommonTitle = tvCommonTitle;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, R.layout.title_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  public static TitleBarBinding bind(@NonNull View view) {
    // The view must come from R.layout.title_bar, as that id is passed to the lookup.
    return (TitleBarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.title_bar);
  }
}
