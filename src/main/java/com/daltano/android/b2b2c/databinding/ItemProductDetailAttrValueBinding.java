/*
 * Binds the item_product_detail_attr_value layout, whose root LinearLayout also serves as the
 * container field. The layout must contain an image and a text child found by id. inflate produces
 * the tree, and bind checks and wraps it.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;

public final class ItemProductDetailAttrValueBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Same object as rootView, because bind passes the cast root into both constructor slots.
     */
    public final LinearLayout container;
    public final RoundedImageView rivAttr;
    public final AppCompatTextView tvAttr;

    public ItemProductDetailAttrValueBinding(LinearLayout rootView, LinearLayout container, RoundedImageView rivAttr, AppCompatTextView tvAttr) {
        this.rootView = rootView;
        this.container = container;
        this.rivAttr = rivAttr;
        this.tvAttr = tvAttr;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProductDetailAttrValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductDetailAttrValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false, so attaching happens only through the explicit addView
        // below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_product_detail_attr_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductDetailAttrValueBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when both children exist.
        LinearLayout linearLayout = (LinearLayout) rootView;
        int id = R.id.riv_attr;
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
        if (roundedImageView != null) {
            id = R.id.tv_attr;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView != null) {
                return new ItemProductDetailAttrValueBinding(linearLayout, linearLayout, roundedImageView, appCompatTextView);
            }
        }
        // If riv_attr is missing, the message names riv_attr and tv_attr is never looked up.
        // Otherwise the message names tv_attr.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
