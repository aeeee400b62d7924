/*
 * Binds the item_order_detail_info layout, a ConstraintLayout holding a SKU cover image and text
 * views for product name, price, SKU, quantity and refund details. Both inflate overloads route
 * through bind. bind finds each child by id, one after another, and builds the binding only when
 * all seven are present; otherwise it throws naming the missing id. Every child it finds is kept
 * on the binding, so callers reach each view directly through it.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;

public final class ItemOrderDetailInfoBinding implements ViewBinding {

    public final ConstraintLayout constraintLayout;

    public final RoundedImageView skuCover;

    public final TextView applyNum;

    public final TextView orderSku;

    public final TextView productName;

    public final TextView productPrice;

    public final TextView requestRefund;

    public final TextView skuNum;

    public ItemOrderDetailInfoBinding(ConstraintLayout constraintLayout, RoundedImageView skuCover,
                                      TextView applyNum, TextView orderSku, TextView productName,
                                      TextView productPrice, TextView requestRefund, TextView skuNum) {
        this.constraintLayout = constraintLayout;
        this.skuCover = skuCover;
        this.applyNum = applyNum;
        this.orderSku = orderSku;
        this.productName = productName;
        this.productPrice = productPrice;
        this.requestRefund = requestRefund;
        this.skuNum = skuNum;
    }

    @NonNull
    @Override
    public View getRoot() {
        return constraintLayout;
    }

    /** Bind an existing view to a binding object */
    @NonNull
    public static ItemOrderDetailInfoBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; when a lookup returns null, the block is exited with
        // this id still set.
        int id;
        missingId:
        {
            // The lookups run in a fixed order, and each one runs only if the previous view was
            // found; a child of the wrong class throws a ClassCastException at its assignment.
            id = R.id.riv_sku_cover;
            RoundedImageView skuCover = ViewBindings.findChildViewById(rootView, id);
            if (skuCover != null) {
                id = R.id.tv_apply_num;
                TextView applyNum = ViewBindings.findChildViewById(rootView, id);
                if (applyNum != null) {
                    id = R.id.tv_order_sku;
                    TextView orderSku = ViewBindings.findChildViewById(rootView, id);
                    if (orderSku != null) {
                        id = R.id.tv_product_name;
                        TextView productName = ViewBindings.findChildViewById(rootView, id);
                        if (productName != null) {
                            id = R.id.tv_product_price;
                            TextView productPrice = ViewBindings.findChildViewById(rootView, id);
                            if (productPrice != null) {
                                id = R.id.tv_request_refund;
                                TextView requestRefund = ViewBindings.findChildViewById(rootView, id);
                                if (requestRefund != null) {
                                    id = R.id.tv_sku_num;
                                    TextView skuNum = ViewBindings.findChildViewById(rootView, id);
                                    if (skuNum != null) {
                                        // All seven children were found; the root is cast to
                                        // ConstraintLayout, which throws a ClassCastException for
                                        // any other root type.
                                        return new ItemOrderDetailInfoBinding((ConstraintLayout) rootView, skuCover,
                                                applyNum, orderSku, productName, productPrice, requestRefund, skuNum);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // For example, if tv_product_price is absent, id remains R.id.tv_product_price, the
            // later lookups are skipped, and the exception below names that view.
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed and nothing is attached, so the returned root has no parent and must
        // be added by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Nothing is attached during inflation; the parent, if given, only supplies layout params.
        // The root is added afterwards when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_order_detail_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
