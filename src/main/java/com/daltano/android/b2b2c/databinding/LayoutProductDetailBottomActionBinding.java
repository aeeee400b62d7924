/*
 * Binds layout_product_detail_bottom_action, a LinearLayout root with two LinearLayout children
 * and three TextViews. The inflate overloads differ only in the parent used to build layout
 * parameters and in whether the result is added to that parent. Both end in bind, which resolves
 * all five children in order. It returns a binding whose fields are all non-null, or throws for
 * the first missing ID.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;

public final class LayoutProductDetailBottomActionBinding implements ViewBinding {
@NonNull public final LinearLayout rootView;

@NonNull public final LinearLayout llShare;

@NonNull public final LinearLayout llWechatCs;

@NonNull public final TextView tvBuy;

@NonNull public final TextView tvEnd;

@NonNull public final TextView tvNewLaunchReserve;

/**
 * Stores the five children as given, with no checks. Three are TextViews, so their order must
 * match the order bind uses.
 */
public LayoutProductDetailBottomActionBinding(@NonNull LinearLayout rootView,
    @NonNull LinearLayout llShare, @NonNull LinearLayout llWechatCs, @NonNull TextView tvBuy,
    @NonNull TextView tvEnd, @NonNull TextView tvNewLaunchReserve) {
    this.rootView = rootView;
    this.llShare = llShare;
    this.llWechatCs = llWechatCs;
    this.tvBuy = tvBuy;
    this.tvEnd = tvEnd;
    this.tvNewLaunchReserve = tvNewLaunchReserve;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDetailBottomActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back unattached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDetailBottomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root for bind, not the parent;
    // attaching happens on the next lines when asked.
    View root = inflater.inflate(R.layout.layout_product_detail_bottom_action, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductDetailBottomActionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If ll_share is missing, the block exits at once and id stays R.id.ll_share; none of the four
    // later IDs is tried.
    missingId: {
      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_wechat_cs;
      LinearLayout llWechatCs = ViewBindings.findChildViewById(rootView, id);
      if (llWechatCs == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_new_launch_reserve;
      TextView tvNewLaunchReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLaunchReserve == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout,
      // even after all five children were found.
      return new LayoutProductDetailBottomActionBinding((LinearLayout) rootView, llShare,
          llWechatCs, tvBuy, tvEnd, tvNewLaunchReserve);
    }
    // Names the first ID in lookup order that is missing, for example
    // "com.daltano.android.b2b2c:id/tv_buy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
