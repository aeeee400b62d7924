/*
 * Gives typed, non-null access to the ShadowLayout root of the item_status_order layout and to
 * thirteen views beneath it. Both inflate overloads build the layout and then call bind. bind also
 * accepts a view that was inflated elsewhere. It looks up every child by ID before the constructor
 * runs, so a returned instance never holds a missing view. A missing child, or a root of another
 * type, makes bind throw instead of returning.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.lihang.ShadowLayout;

public final class ItemStatusOrderBinding implements ViewBinding {
/**
 * The cast in bind fixes this type, so the layout's root element must stay a ShadowLayout or a
 * subclass of it.
 */
@NonNull public final ShadowLayout rootView;

@NonNull public final AppCompatImageView ivArrow;

@NonNull public final LinearLayout llStateTips;

@NonNull public final RecyclerView rvOrderInfo;

@NonNull public final TextView tvCancel;

@NonNull public final TextView tvDelete;

@NonNull public final TextView tvGoDetail;

@NonNull public final TextView tvMerName;

@NonNull public final TextView tvOrderStatus;

@NonNull public final TextView tvOrderStatus2;

@NonNull public final TextView tvOrderTips;

@NonNull public final TextView tvPay;

@NonNull public final TextView tvTotalNumAnd;

@NonNull public final TextView tvTotalPrice;

/**
 * Only stores the references and checks neither null nor that the views sit under rootView.
 * Callers who build it directly instead of through bind must pass views that belong together, in
 * this parameter order.
 */
public ItemStatusOrderBinding(@NonNull ShadowLayout rootView, @NonNull AppCompatImageView ivArrow,
    @NonNull LinearLayout llStateTips, @NonNull RecyclerView rvOrderInfo,
    @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvGoDetail,
    @NonNull TextView tvMerName, @NonNull TextView tvOrderStatus,
    @NonNull TextView tvOrderStatus2, @NonNull TextView tvOrderTips, @NonNull TextView tvPay,
    @NonNull TextView tvTotalNumAnd, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llStateTips = llStateTips;
    this.rvOrderInfo = rvOrderInfo;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvGoDetail = tvGoDetail;
    this.tvMerName = tvMerName;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatus2 = tvOrderStatus2;
    this.tvOrderTips = tvOrderTips;
    this.tvPay = tvPay;
    this.tvTotalNumAnd = tvTotalNumAnd;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same ShadowLayout that bind received; every other field is a view found beneath
    // it.
    return rootView;
  }

  @NonNull
  public static ItemStatusOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build the root's XML layout parameters for, so
    // they are dropped and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than parent,
    // while a non-null parent still supplies matching layout parameters. Attaching is done
    // separately below, and bind always gets the right view.
    View root = inflater.inflate(R.layout.item_status_order, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: a failed lookup breaks past the return to the throw below, leaving id at the
    // failing ID. If both tv_cancel and tv_pay are missing, only tv_cancel is reported, because
    // lookups stop at the first null.
    missingId: {
      id = R.id.iv_arrow;
      // findChildViewById searches only below rootView, so the root's own ID never satisfies a
      // lookup. If rootView is not a ViewGroup, every lookup returns null and iv_arrow is the ID
      // reported.
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_state_tips;
      LinearLayout llStateTips = ViewBindings.findChildViewById(rootView, id);
      if (llStateTips == null) {
        break missingId;
      }

      id = R.id.rv_order_info;
      RecyclerView rvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_go_detail;
      TextView tvGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDetail == null) {
        break missingId;
      }

      id = R.id.tv_mer_name;
      TextView tvMerName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerName == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_status2;
      TextView tvOrderStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_order_tips;
      TextView tvOrderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTips == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_total_num_and;
      TextView tvTotalNumAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumAnd == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Even when every child was found, the cast throws ClassCastException if the root is not a
      // ShadowLayout.
      return new ItemStatusOrderBinding((ShadowLayout) rootView, ivArrow, llStateTips, rvOrderInfo,
          tvCancel, tvDelete, tvGoDetail, tvMerName, tvOrderStatus, tvOrderStatus2, tvOrderTips,
          tvPay, tvTotalNumAnd, tvTotalPrice);
    }
    // This line is reached only through a break, so id still holds the first ID that was not
    // found. The name comes out in the form "com.daltano.android.b2b2c:id/tv_pay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
