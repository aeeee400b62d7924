/*
 * Binds the item_preview_sku_item layout, whose root is a LinearLayout, and keeps only that root.
 * bind still checks that iv_cover, tv_price and tv_sku exist, in that order, and throws naming the
 * first one missing. inflate creates the layout and passes it through bind.
 */
package com.daltano.android.b2b2c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltano.android.b2b2c.R;

public final class ItemPreviewSkuItemBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public ItemPreviewSkuItemBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Bind an existing view to a binding object */
    @NonNull
    public static ItemPreviewSkuItemBinding bind(@NonNull View rootView) {
        // id keeps the last attempted lookup, so the exception after the block names the view that
        // was not found, for example R.id.tv_price when only iv_cover exists.
        int id;
        missingId:
        {
            id = R.id.iv_cover;
            AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover != null) {
                id = R.id.tv_price;
                AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
                if (tvPrice != null) {
                    id = R.id.tv_sku;
                    AppCompatTextView tvSku = ViewBindings.findChildViewById(rootView, id);
                    if (tvSku != null) {
                        // The three child views are checked but not stored, so callers reach them
                        // only through the root; the root must be a LinearLayout or the cast
                        // throws.
                        return new ItemPreviewSkuItemBinding((LinearLayout) rootView);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemPreviewSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPreviewSkuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The view is attached by addView only when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_preview_sku_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
