/*
 * Binds the item_pre_order_sku layout, a ConstraintLayout with a SKU cover image and text views
 * for title, selection info, quantity, price and delivery tips. bind finds all six children by id
 * in order and builds a binding that keeps each of them. The first missing child ends the search
 * and is reported by resource name in a NullPointerException. The inflate overloads create the
 * layout and return it through bind.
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

public final class ItemPreOrderSkuBinding implements ViewBinding {

    /**
     * The fields are final and set only by the constructor; bind passes it views it has already
     * found to be non-null.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final RoundedImageView skuCover;
    @NonNull
    public final TextView deliveryTips;
    @NonNull
    public final TextView productPrice;
    @NonNull
    public final TextView productTitle;
    @NonNull
    public final TextView selectInfo;
    @NonNull
    public final TextView selectNum;

    public ItemPreOrderSkuBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull RoundedImageView skuCover, @NonNull TextView deliveryTips,
            @NonNull TextView productPrice, @NonNull TextView productTitle,
            @NonNull TextView selectInfo, @NonNull TextView selectNum) {
        this.constraintLayout = constraintLayout;
        this.skuCover = skuCover;
        this.deliveryTips = deliveryTips;
        this.productPrice = productPrice;
        this.productTitle = productTitle;
        this.selectInfo = selectInfo;
        this.selectNum = selectNum;
    }

    @NonNull
    @Override
    public View getRoot() {
        return constraintLayout;
    }

    /** Bind an existing view to a binding object */
    @NonNull
    public static ItemPreOrderSkuBinding bind(@NonNull View rootView) {
        // id keeps the id of the current lookup so the message after the block can name the view
        // that was missing.
        int id;
        missingId:
        {
            id = R.id.riv_sku_cover;
            // findChildViewById returns null when no view under rootView has the id; a view of
            // another class throws a ClassCastException at the assignment.
            RoundedImageView skuCover = ViewBindings.findChildViewById(rootView, id);
            if (skuCover != null) {
                id = R.id.tv_delivery_tips;
                TextView deliveryTips = ViewBindings.findChildViewById(rootView, id);
                if (deliveryTips != null) {
                    id = R.id.tv_product_price;
                    TextView productPrice = ViewBindings.findChildViewById(rootView, id);
                    if (productPrice != null) {
                        id = R.id.tv_product_title;
                        TextView productTitle = ViewBindings.findChildViewById(rootView, id);
                        if (productTitle != null) {
                            id = R.id.tv_select_info;
                            TextView selectInfo = ViewBindings.findChildViewById(rootView, id);
                            if (selectInfo != null) {
                                id = R.id.tv_select_num;
                                TextView selectNum = ViewBindings.findChildViewById(rootView, id);
                                if (selectNum != null) {
                                    // All six children were found; the cast throws a
                                    // ClassCastException if the root is not a ConstraintLayout.
                                    return new ItemPreOrderSkuBinding((ConstraintLayout) rootView, skuCover,
                                            deliveryTips, productPrice, productTitle, selectInfo, selectNum);
                                }
                            }
                        }
                    }
                }
            }
            // For example, if tv_delivery_tips is absent, id still equals R.id.tv_delivery_tips,
            // so the message names it and the four lookups after it are skipped.
            break missingId;
        }
        // getResourceName expands the numeric id into its package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemPreOrderSkuBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the caller must add the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPreOrderSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The view is inflated unattached; a given parent is used only for layout params.
        View root = inflater.inflate(R.layout.item_pre_order_sku, parent, false);
        // This needs a non-null parent whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
