/*
 * Binds the item_product_detail_attr_value2 layout. inflate builds the tree, and bind looks up
 * four required children in order and stores them with the root. The root ConstraintLayout is
 * stored twice, as rootView and as container, so both fields refer to one view object.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;
import com.quanoto.street.infra.base.ui.components.roundedimageview.RoundedImageView;

public final class ItemProductDetailAttrValue2Binding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivPreview;
    /**
     * Same object as rootView, because bind passes the root cast to ConstraintLayout into both
     * constructor slots.
     */
    public final ConstraintLayout container;
    public final RoundedImageView rivAttr;
    public final TextView tvAttr;
    /**
     * Typed only as View, so a widget of any class carrying the view_selected id satisfies bind.
     */
    public final View viewSelected;

    public ItemProductDetailAttrValue2Binding(ConstraintLayout rootView, AppCompatImageView ivPreview, ConstraintLayout container, RoundedImageView rivAttr, TextView tvAttr, View viewSelected) {
        this.rootView = rootView;
        this.ivPreview = ivPreview;
        this.container = container;
        this.rivAttr = rivAttr;
        this.tvAttr = tvAttr;
        this.viewSelected = viewSelected;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProductDetailAttrValue2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductDetailAttrValue2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so attaching happens only through the addView below.
        // That call needs a non-null parent.
        View root = inflater.inflate(R.layout.item_product_detail_attr_value2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductDetailAttrValue2Binding bind(@NonNull View rootView) {
        int id = R.id.iv_preview;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (appCompatImageView != null) {
            // The cast runs only after iv_preview is found. A missing iv_preview is therefore
            // reported first, and a root of the wrong class fails with ClassCastException only
            // when that child exists.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            id = R.id.riv_attr;
            RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (roundedImageView != null) {
                id = R.id.tv_attr;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = R.id.view_selected;
                    View findChildViewById = ViewBindings.findChildViewById(rootView, id);
                    if (findChildViewById != null) {
                        return new ItemProductDetailAttrValue2Binding(constraintLayout, appCompatImageView, constraintLayout, roundedImageView, textView, findChildViewById);
                    }
                }
            }
        }
        // id holds the last id searched, which is the one whose lookup returned null. For example,
        // a layout lacking tv_attr produces a message naming tv_attr.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
