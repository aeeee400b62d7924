/*
 * Binds the fragment_after_sales_type layout under a ConstraintLayout root. It covers a title bar
 * with back icon, a product summary (cover image, name, price, order SKU and count texts), and two
 * ConstraintLayout choices named refund only and return and refund. bind checks thirteen IDs in
 * order and throws a NullPointerException naming the first one missing. Three of those IDs,
 * cl_order_info, tv_refund_only and tv_return_and_refund, must be present but get no field, so
 * callers can reach them only through a lookup of their own. inflate builds the tree and delegates
 * to bind.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;

/**
 * 售后类型选择
 */
public final class FragmentAfterSalesTypeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Comes from cl_refund_only; clReturnAndRefund beside it comes from cl_return_and_refund.
     */
    @NonNull
    public final ConstraintLayout clRefundOnly;

    @NonNull
    public final ConstraintLayout clReturnAndRefund;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Typed as the project's RoundedImageView. The layout must declare that class or a subclass
     * under riv_sku_cover, or the typed lookup throws ClassCastException instead of the missing-ID
     * error.
     */
    @NonNull
    public final RoundedImageView rivSkuCover;

    @NonNull
    public final TextView tvOrderSku;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductPrice;

    @NonNull
    public final TextView tvRefundNum;

    @NonNull
    public final TextView tvSkuNum;

    /**
     * Takes the root plus ten child views in the order bind passes them. Three of them are
     * ConstraintLayouts and five are TextViews, so swapping two of the same type compiles
     * silently; keep this order when editing.
     */
    public FragmentAfterSalesTypeBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout clRefundOnly,
                                         @NonNull ConstraintLayout clReturnAndRefund,
                                         @NonNull ConstraintLayout clTitle,
                                         @NonNull AppCompatImageView ivBack,
                                         @NonNull RoundedImageView rivSkuCover,
                                         @NonNull TextView tvOrderSku,
                                         @NonNull TextView tvProductName,
                                         @NonNull TextView tvProductPrice,
                                         @NonNull TextView tvRefundNum,
                                         @NonNull TextView tvSkuNum) {
        this.rootView = rootView;
        this.clRefundOnly = clRefundOnly;
        this.clReturnAndRefund = clReturnAndRefund;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.rivSkuCover = rivSkuCover;
        this.tvOrderSku = tvOrderSku;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvRefundNum = tvRefundNum;
        this.tvSkuNum = tvSkuNum;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAfterSalesTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params; the caller must add getRoot()
        // to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAfterSalesTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent can supply layout params while addView does the
        // attaching; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_after_sales_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAfterSalesTypeBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing ID is reported.
        int id;
        // A failed check breaks out with id still holding that ID, skipping every later lookup.
        // For example, with cl_title and tv_sku_num both absent, the break comes at cl_title, the
        // fourth check, and the thirteenth check, tv_sku_num, never runs.
        missingId:
        {
            // cl_order_info is checked first and only for presence; its absence stops binding even
            // though no field keeps it.
            id = R.id.cl_order_info;
            ConstraintLayout clOrderInfo = ViewBindings.findChildViewById(rootView, id);
            if (clOrderInfo == null) {
                break missingId;
            }

            id = R.id.cl_refund_only;
            ConstraintLayout clRefundOnly = ViewBindings.findChildViewById(rootView, id);
            if (clRefundOnly == null) {
                break missingId;
            }

            id = R.id.cl_return_and_refund;
            ConstraintLayout clReturnAndRefund = ViewBindings.findChildViewById(rootView, id);
            if (clReturnAndRefund == null) {
                break missingId;
            }

            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.riv_sku_cover;
            RoundedImageView rivSkuCover = ViewBindings.findChildViewById(rootView, id);
            if (rivSkuCover == null) {
                break missingId;
            }

            id = R.id.tv_order_sku;
            TextView tvOrderSku = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderSku == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_product_price;
            TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvProductPrice == null) {
                break missingId;
            }

            id = R.id.tv_refund_num;
            TextView tvRefundNum = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundNum == null) {
                break missingId;
            }

            // tv_refund_only and the tv_return_and_refund check after it are presence-only: both
            // must exist, but neither is stored.
            id = R.id.tv_refund_only;
            AppCompatTextView tvRefundOnly = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundOnly == null) {
                break missingId;
            }

            id = R.id.tv_return_and_refund;
            AppCompatTextView tvReturnAndRefund = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnAndRefund == null) {
                break missingId;
            }

            id = R.id.tv_sku_num;
            TextView tvSkuNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSkuNum == null) {
                break missingId;
            }

            // The cast runs after all thirteen checks pass, so a root of any other type throws
            // ClassCastException here.
            return new FragmentAfterSalesTypeBinding((ConstraintLayout) rootView, clRefundOnly,
                    clReturnAndRefund, clTitle, ivBack, rivSkuCover, tvOrderSku, tvProductName,
                    tvProductPrice, tvRefundNum, tvSkuNum);
        }
        // Reached only through a break; getResourceName turns the failing ID into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
